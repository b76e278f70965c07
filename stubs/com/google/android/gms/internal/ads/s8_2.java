// Stand-in for the ad SDK's obfuscated paid value, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

public class s8_2 {
}
