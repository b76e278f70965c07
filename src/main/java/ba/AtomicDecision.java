/*
 * Settles one shared value per instance. Callers of a compute a proposal with computeDecision, and
 * the first to install it by compare-and-set wins. Every caller, losers included, then gets the
 * winning value and passes it to onDecided.
 */
package ba;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicDecision<T> extends l_2 {
    private volatile Object _consensus = DecisionSentinels.noDecision;

    public static final AtomicReferenceFieldUpdater consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(AtomicDecision.class, Object.class, "_consensus");

    @Override
    public final Object a(Object decision) {

        Object current = _consensus;
        if (current == DecisionSentinels.noDecision) {
            Object proposal = computeDecision((T) decision);
            // Rechecked after computing because another thread may have decided in the meantime. A
            // lost compare-and-set likewise reads back the winner, so a computed proposal can be
            // discarded.
            current = _consensus;
            if (current == DecisionSentinels.noDecision) {
                if (consensusUpdater.compareAndSet(this, DecisionSentinels.noDecision, proposal)) {
                    current = proposal;
                } else {
                    current = _consensus;
                }
            }
        }
        onDecided((T) decision, current);
        return current;
    }

    public abstract Object computeDecision(T decision);

    public abstract void onDecided(T decision, Object result);
}
