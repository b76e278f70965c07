// Stand-in for the ad SDK's obfuscated paid-value listener, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public interface j1_2 {
    void n(s8_2 value);
}
