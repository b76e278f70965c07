/*
 * Logs native banner load failures, using the error's toString, and logs successful loads. It
 * keeps no state and takes no other action.
 */
package app.ads;

import android.util.Log;

import g3.k_2;

public class NativeBannerAdListener extends g3.b_2  {

    public NativeBannerAdListener(InterstitialAdManager adManager) {

    }

    @Override
    public void c(k_2 loadAdError) {
        Log.d("TAG", "loadNativeBanner onAdFailedToLoad "+loadAdError.toString());
    }

    @Override
    public void f() {
        Log.d("TAG", "loadNativeBanner onAdLoaded");
    }
}
