// Stand-in for the ad SDK's obfuscated session logger, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class d_2 {
}
