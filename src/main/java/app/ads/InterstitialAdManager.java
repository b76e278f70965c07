/*
 * Keeps at most one loaded interstitial in the static interstitialAd slot.
 * InterstitialLoadCallback fills it on a load and nulls it on a failure, InterstitialHelper shows
 * it, and InterstitialCallback clears it once shown. Nothing is requested while
 * QrScanApplication.adsEnabled is false.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.ixletra.qrscanner.qrcodebarcode.QrScanApplication;

import g3.k_2;

public class InterstitialAdManager {

    public static p3.a_2 interstitialAd;
    public static InterstitialHelper.InterstitialListener interstitialListener;
    public t3.b_2 nativeAd;


    static class InterstitialLoadCallback extends p3.b_2 {

        final Activity activity;

        InterstitialLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void a(k_2 loadAdError) {
            Log.i("AdmobUtils", loadAdError.b);
            interstitialAd = null;

        }

        @Override
        public void b(Object interstitialAdObject) {
            interstitialAd = (p3.a_2) interstitialAdObject;
            Log.i("AdmobUtils", "onAdLoaded");
            // The show callback keeps this loader so that a dismissal can request the next ad with
            // the same activity.
            interstitialAd.b(new InterstitialCallback(this));
        }
    }

    public static void loadInterstitialAd(Activity activity) {

        if (!QrScanApplication.adsEnabled) {
            return;
        }
        Log.d("TAG", "loadInterstitialAd");
        p3.a_2.a(activity, "ca-app-pub-0000000000000000/0000000000", AdRequestFactory.buildAdRequest(activity), new InterstitialLoadCallback(activity));
    }

}
