// Stand-in for the ad SDK's obfuscated counter, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class r0_2 {
    public r0_2(int size) {
    }
}
