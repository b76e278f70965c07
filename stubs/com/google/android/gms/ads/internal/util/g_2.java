// Stand-in for the ad SDK's obfuscated ads utility, named as app/dratatra/TypedHolder writes it.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import offline.OfflinePingScheduler;

public class g_2 {
    public static OfflinePingScheduler b(Context context) {
        return null;
    }
}
