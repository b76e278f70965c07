// Stand-in for the ad SDK's obfuscated ad loader, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class y2_2 {
    public Holder d_4;

    public static class Holder {
        public Object q;
    }
}
