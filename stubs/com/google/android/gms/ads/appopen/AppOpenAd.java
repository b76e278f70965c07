// Stand-in for the ad SDK's app-open ad and its load callback: every load answers "no ad".
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import g3.e_2;
import g3.j_2;
import g3.k_2;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, e_2 request, AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad(new k_2("No ad config."));
    }

    public abstract void setFullScreenContentCallback(j_2 callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(k_2 error);
    }
}
