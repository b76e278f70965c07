// Stand-in for the ad SDK's obfuscated listener dispatch helper, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class p0_2 {
    /** Runs the action on the listener held by the reference, if one is set. */
    public static <T> void b(AtomicReference<T> reference, Action<? super T> action) {
        T listener = reference.get();
        if (listener != null) {
            action.a(listener);
        }
    }

    public interface Action<T> {
        void a(T listener);
    }
}
