// Stand-in for the ad SDK's obfuscated JavaScript engine slot, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import ads.JsEngine;

public class r_2 {
    public final Object a = new Object();
    public int g;
    public JsEngine f;
}
