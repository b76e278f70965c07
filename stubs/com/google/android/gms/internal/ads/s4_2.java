// Stand-in for the ad SDK's obfuscated combined future, named as the decompiled files write it.
package com.google.android.gms.internal.ads;

import java.util.List;

public class s4_2 {
    public static s4_2 q(List<?> futures) {
        return null;
    }
}
