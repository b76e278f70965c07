// Stand-in for app measurement's script scope, named as app/dratatra/TypedHolder writes it.
package measurement;

public class Scope {
    /** A copy of this scope; a stand-in scope holds nothing, so a new one is its copy. */
    @Override
    public Scope clone() {
        return new Scope();
    }
}
