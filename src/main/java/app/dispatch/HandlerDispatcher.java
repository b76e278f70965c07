/*
 * Runs posted Runnables on an Android Handler's thread. Each instance built with isImmediate false
 * creates, in its constructor, a companion over the same handler and name flagged immediate, and F
 * returns that companion; an immediate instance returns itself. E always asks for dispatch on a
 * non-immediate instance, and on an immediate one only when d_2.c is false for the calling
 * thread's looper and the handler's looper. Equality and hashing go by handler identity, so the
 * two paired instances compare equal.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import l9.f_2;

import x.d_2;

import z9.v0_2;

public final class HandlerDispatcher extends DispatcherBase {
    public final Handler handler;
    public final String name;
    public final boolean isImmediate;
    private volatile HandlerDispatcher _immediate;
    public final HandlerDispatcher immediate;

    @Override
    public v0_2 F() {
        return this.immediate;
    }

    public HandlerDispatcher(Handler handler, String name, boolean isImmediate) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.isImmediate = isImmediate;
        // An immediate instance serves as its own immediate dispatcher.
        _immediate = isImmediate ? this : null;
        // The nested instance is built with isImmediate true, so its _immediate is already itself
        // here and its construction stops without creating another.
        HandlerDispatcher dispatcher = _immediate;
        if (dispatcher == null) {
            dispatcher = new HandlerDispatcher(handler, name, true);
            _immediate = dispatcher;
        }
        this.immediate = dispatcher;
    }

    @Override
    public void D(f_2 context, Runnable runnable) {
        // The context is not consulted; every runnable goes onto the handler's queue.
        this.handler.post(runnable);
    }

    @Override
    public boolean E(f_2 context) {
        return !this.isImmediate || !d_2.c(Looper.myLooper(), this.handler.getLooper());
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof HandlerDispatcher) && ((HandlerDispatcher) other).handler == this.handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public String toString() {
        // A non-null G() wins; otherwise a name "main" on the immediate instance gives
        // "main.immediate", and a null name falls back to the handler's own toString.
        String text = G();
        if (text == null) {
            String str = this.name;
            if (str == null) {
                str = this.handler.toString();
            }
            if (this.isImmediate) {
                str = str + ".immediate";
            }
            text = str;
        }
        return text;
    }
}
