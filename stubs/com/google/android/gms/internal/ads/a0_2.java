// Stand-in for the ad SDK's obfuscated ad loader, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class a0_2 {
    public Object q;
}
