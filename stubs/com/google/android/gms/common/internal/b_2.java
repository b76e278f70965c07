// Stand-in for Play services' obfuscated preconditions, named as ads/DispatchRunnable writes them.
package com.google.android.gms.common.internal;

public final class b_2 {
    public static void d(String value) {
    }
}
