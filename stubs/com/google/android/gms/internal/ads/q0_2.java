// Stand-in for the ad SDK's obfuscated settable future, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class q0_2<T> {
}
