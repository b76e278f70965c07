// Stand-in for the ad SDK's obfuscated ad load result sink, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import ads.AdLoadResult;

public class q3_2 {
    public Sink d;

    public interface Sink {
        void s(AdLoadResult result);
    }
}
