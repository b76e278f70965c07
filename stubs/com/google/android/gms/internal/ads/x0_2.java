// Stand-in for the ad SDK's obfuscated ad web view, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import ads.JsEventTarget;

import java.util.Map;

public interface x0_2 extends JsEventTarget {
    void G0();

    y0_2 W0();

    void b(String name, Map params);
}
