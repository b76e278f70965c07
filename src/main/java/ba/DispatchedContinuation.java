/*
 * Wraps a continuation together with a dispatcher. e(result) hands this object to the dispatcher,
 * queues it on the thread's running event loop, or resumes the wrapped continuation in place
 * inside a new loop. Deferred states wait in cachedValue, which h() hands out once before
 * resetting it to undefinedMarker. countOrElement is folded from the context at construction and
 * used to swap context state around each in-place resume.
 */
package ba;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import z9.b0_2;
import z9.c1_2;
import z9.d0_2;
import z9.x0_2;
import z9.z_2;

public final class DispatchedContinuation<T> extends z_2<T> implements n9.d_2, l9.d_2<T> {

    public final z9.s_2 dispatcher;
    public final l9.d_2<T> continuation;
    public Object cachedValue;
    public final Object countOrElement;

    private volatile Object _reusableCancellableContinuation;

    public DispatchedContinuation(z9.s_2 dispatcher, l9.d_2<? super T> continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = (l9.d_2<T>) continuation;
        this.cachedValue = CancellableResume.undefinedMarker;
        // The fold starts from 0 and applies p_2.b_4. The result is passed to p_2.b on in-place
        // resumes here and in CancellableResume.
        Object initialCount = this.getContext().fold(0, p_2.b_4);

        x.d_2.d(initialCount);
        this.countOrElement = initialCount;
        this._reusableCancellableContinuation = null;
    }

    @Override
    public l9.d_2<T> b() {
        return this;
    }

    @Override
    public n9.d_2 c() {
        l9.d_2<T> delegate = this.continuation;
        return delegate instanceof n9.d_2 ? (n9.d_2) delegate : null;
    }

    @Override
    public l9.f_2 getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void e(Object result) {
        l9.f_2 context = this.continuation.getContext();
        // Unlike CancellableResume, no cancellation handler goes into the state, and p is set to 0
        // rather than 1.
        Object state = d.a_2.i(result, null);

        if (this.dispatcher.E(context)) {
            this.cachedValue = state;
            this.p = 0;
            this.dispatcher.D(context, this);
        } else {
            d0_2 eventLoop = c1_2.a();
            if (eventLoop.J()) {
                // an event loop is already running: queue instead of resuming in place
                this.cachedValue = state;
                this.p = 0;
                eventLoop.H(this);
            } else {
                eventLoop.I(true);

                try {
                    l9.f_2 currentContext = this.getContext();
                    Object oldValue = p_2.b(currentContext, this.countOrElement);

                    try {
                        this.continuation.e(result);
                    } finally {
                        // Restored in finally, so the context state is reset even when the
                        // continuation throws.
                        p_2.a(currentContext, oldValue);
                    }

                    // Drains the queued tasks, so work posted by the resumed code runs before
                    // F(true) is called.
                    while (eventLoop.K()) {
                    }
                } catch (Throwable exception) {
                    try {
                        this.g(exception, null);
                    } catch (Throwable rethrown) {
                        eventLoop.F(true);
                        throw rethrown;
                    }
                }

                eventLoop.F(true);
            }
        }
    }

    @Override
    public Object h() {
        // A take-once read: a second call with no new store in between returns undefinedMarker.
        Object value = this.cachedValue;
        this.cachedValue = CancellableResume.undefinedMarker;
        return value;
    }

    public final void cancelReusable() {
        // wait while the slot is claimed by a resuming thread
        while (this._reusableCancellableContinuation == CancellableResume.reusableClaimed) {
        }
        Object reusable = this._reusableCancellableContinuation;

        // Only a z9.d_2 in the slot is acted on. Null or any other value leaves nothing to cancel.
        z9.d_2 cancellable = reusable instanceof z9.d_2 ? (z9.d_2) reusable : null;
        if (cancellable != null) {

            b0_2 handle = cancellable.q;
            if (handle != null) {
                handle.d();
                cancellable.q = x0_2.n;
            }
        }

    }

    @Override
    public void a(Object result, Throwable cause) {
        // Only z9.n_2 results get the cause passed to b.c. Any other result is ignored.
        if (result instanceof z9.n_2) {
            ((z9.n_2) result).b.c(cause);
        }

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DispatchedContinuation[");
        builder.append(this.dispatcher);
        builder.append(", ");
        builder.append(d.l_2.d(this.continuation));
        builder.append(']');
        return builder.toString();
    }

    static {
        AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    }
}
