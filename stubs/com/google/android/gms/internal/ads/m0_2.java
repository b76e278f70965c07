// Stand-in for the ad SDK's obfuscated crash reporter holder, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class m0_2 {
    public Object e;
    public Object f;

    public void d(Throwable error, String where) {
    }
}
