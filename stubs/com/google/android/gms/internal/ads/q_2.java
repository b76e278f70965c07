// Stand-in for the ad SDK's obfuscated web view holder, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class q_2 {
    public WebView n_3;
}
