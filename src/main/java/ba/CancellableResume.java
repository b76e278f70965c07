/*
 * Resumes a continuation: a DispatchedContinuation goes through its dispatcher or the thread's
 * event loop, and any other continuation gets a plain e(result). The dispatched path turns the
 * result and onCancellation into a state through d.a_2.i. It then dispatches when dispatcher.E
 * returns true, queues on an event loop that is already running, or else resumes in place inside a
 * newly entered loop that drains its queue before leaving. The two markers are compared by
 * identity in DispatchedContinuation.
 */
package ba;

import java.util.concurrent.CancellationException;

import z9.c1_2;
import z9.d0_2;
import z9.e1_2;
import z9.n0_2;

public final class CancellableResume {

    public static final x5.f_2 undefinedMarker = new x5.f_2("UNDEFINED", 2);
    public static final x5.f_2 reusableClaimed = new x5.f_2("REUSABLE_CLAIMED", 2);

    public static final <T> void resumeCancellable(l9.d_2<? super T> continuation, Object result, r9.b_2<? super Throwable, j9.e_2> onCancellation) {
        if (continuation instanceof DispatchedContinuation) {

            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;

            Object state = d.a_2.i(result, onCancellation);
            // cachedValue is set before handing off, so h() returns this state once when the
            // continuation runs and then resets it to undefinedMarker.
            if (dispatched.dispatcher.E(dispatched.getContext())) {
                dispatched.cachedValue = state;
                dispatched.p = 1;
                dispatched.dispatcher.D(dispatched.getContext(), dispatched);
            } else {
                d0_2 eventLoop = c1_2.a();
                if (eventLoop.J()) {
                    dispatched.cachedValue = state;
                    dispatched.p = 1;
                    eventLoop.H(dispatched);
                } else {
                    // I(true) is paired with F(true), which runs on both the normal path and the
                    // rethrow path.
                    eventLoop.I(true);
                    try {
                        n0_2 job = (n0_2) dispatched.getContext().get(n0_2.b_2.n);
                        int cancelled;
                        // a cancelled job resumes the continuation with its cancellation cause
                        if (job != null && !job.a()) {
                            CancellationException cause = job.s();

                            if (state instanceof z9.n_2) {
                                ((z9.n_2) state).b.c(cause);
                            }
                            dispatched.e(n.a_2.b(cause));
                            cancelled = 1;
                        } else {
                            cancelled = 0;
                        }

                        // Resumes in place only when there is no job, or the job's a() returned
                        // true.
                        if (cancelled == 0) {
                            l9.d_2 cont = dispatched.continuation;
                            Object countOrElement = dispatched.countOrElement;
                            l9.f_2 context = cont.getContext();
                            // The context state is swapped in around the call. It is restored in
                            // finally unless an undispatched completion exists whose O() returns
                            // false.
                            Object oldValue = p_2.b(context, countOrElement);
                            e1_2 undispatchedCompletion = oldValue != p_2.a_5 ? z9.q_2.a(cont, context, oldValue) : null;
                            try {
                                dispatched.continuation.e(result);
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.O()) {
                                    p_2.a(context, oldValue);
                                }
                            }
                        }
                        while (eventLoop.K()) ;
                    } catch (Throwable e) {
                        try {
                            // A failure in the resumed code or in the drain goes to g. If g itself
                            // throws, F(true) still runs before the exception escapes.
                            dispatched.g(e, null);
                        } catch (Throwable rethrown) {
                            eventLoop.F(true);
                            throw rethrown;
                        }
                    }
                    // Reached only after the drain loop has emptied the queue, so work queued by
                    // the resumed code runs on this thread first.
                    eventLoop.F(true);
                }
            }
        }
        else {
            continuation.e(result);
        }
    }

    public static void resumeCancellable(l9.d_2 continuation, Object result, r9.b_2 onCancellation, int mask) {

        resumeCancellable(continuation, result, null);
    }
}
