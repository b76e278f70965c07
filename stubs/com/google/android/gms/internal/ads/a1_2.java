// Stand-in for the ad SDK's obfuscated ad web view implementation, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public abstract class a1_2 implements x0_2 {
    public y0_2 z;
}
