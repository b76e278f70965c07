// Stand-in for the ad SDK's obfuscated future helpers, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import ads.ObservableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class m4_2 {
    public static ObservableFuture s(q0_2<?> future, long timeout, TimeUnit unit, ScheduledExecutorService executor) {
        return null;
    }
}
