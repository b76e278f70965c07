// Stand-in for the ad SDK's obfuscated ad web view client, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public interface y0_2 {
    void a(Uri uri);

    void n();
}
