/*
 * Abstract v0_2 subclass; both constructors call only the no-argument super constructor.
 */
package app.dispatch;

import w.g_2;

import z9.v0_2;

public abstract class DispatcherBase extends v0_2 {
    public DispatcherBase() {
        super();
    }

    public DispatcherBase(g_2 marker) {
        super();
    }
}
