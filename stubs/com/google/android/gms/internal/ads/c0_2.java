// Stand-in for the ad SDK's obfuscated exception reporter, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class c0_2 {
    public static c0_2 b(Object context, Object versionInfo) {
        return null;
    }

    public void a(Throwable error, String where) {
    }

    public void d(Thread thread, Throwable error) {
    }
}
