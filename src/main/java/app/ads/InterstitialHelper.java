/*
 * Shows the stored interstitial if one is loaded, and otherwise finishes the listener's activity
 * at once. Either way the caller's activity closes, now or when the ad is dismissed.
 */
package app.ads;

import android.app.Activity;

import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;

public class InterstitialHelper {

    public interface InterstitialListener {
    }

    private static boolean showInterstitialAdMob(Activity activity) {

        if (InterstitialAdManager.interstitialAd != null) {
            InterstitialAdManager.interstitialAd.d(activity);
            return true;
        }
        return false;
    }

    public static void showInterstitial(Activity activity, InterstitialListener listener) {

        // Stored before showing so the dismiss callback can later finish the same activity.
        InterstitialAdManager.interstitialListener = listener;

        boolean isShown = showInterstitialAdMob(activity);

        if (!isShown && listener != null) {
            // no ad to show: close the activity right away
            ((ResultActivity.ResultCallback) listener).activity.finish();
        }
    }
}
