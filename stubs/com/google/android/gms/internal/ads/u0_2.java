// Stand-in for the ad SDK's obfuscated video player event listener, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class u0_2 implements t0_2 {
    public void c(String event, String... params) {
    }
}
