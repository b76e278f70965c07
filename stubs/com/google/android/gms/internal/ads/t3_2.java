// Stand-in for the ad SDK's obfuscated ad state, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class t3_2 {
    public Object q;
}
