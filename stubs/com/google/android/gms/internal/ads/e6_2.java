// Stand-in for the ad SDK's obfuscated loaded callback, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public interface e6_2 {
    void b(boolean success);
}
