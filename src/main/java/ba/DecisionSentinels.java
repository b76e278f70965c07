/*
 * Holds the NO_DECISION marker that AtomicDecision uses for its undecided state.
 */
package ba;

public final class DecisionSentinels {
    public static final Object noDecision = new x5.f_2("NO_DECISION", 2);
}
