// Stand-in for the ad SDK's obfuscated video player listener, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public interface t0_2 {
}
