// Stand-in for the ad SDK's obfuscated media item wrapper, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import ads.MediaItem;

public class h_2 {
    public h_2(MediaItem item) {
    }
}
