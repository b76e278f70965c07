// Stand-in for the Kotlin coroutine library's coroutine dispatcher, named as the decompiled files write it.
package z9;

import l9.f_2;

public abstract class s_2 {
    public abstract void D(f_2 context, Runnable block);

    public abstract boolean E(f_2 context);
}
