// Stand-in for the ad SDK's obfuscated ad event holder, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class c_2 {
    public Object g;
}
