// Stand-in for the ad SDK's obfuscated future that runs a task once the combined futures complete, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class a6_2<V> {
    public a6_2(s4_2 futures, boolean allMustSucceed, Executor executor, Object task) {
    }
}
