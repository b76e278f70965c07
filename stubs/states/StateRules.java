// Stand-in for Play Core's pack status rules, named as app/dratatra/TypedHolder writes them.
package states;

public final class StateRules {
    public static boolean canTransition(int from, int to) {
        return false;
    }
}
