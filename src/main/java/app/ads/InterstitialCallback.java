package app.ads;

import android.util.Log;

import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;

import g3.j_2;

/**
 * Callback attached to each loaded interstitial; it clears the shared ad once shown and starts a
 * new load once dismissed.
 */
public class InterstitialCallback extends j_2 {

    public final InterstitialAdManager.InterstitialLoadCallback interstitialAdOwner;

    public InterstitialCallback(InterstitialAdManager.InterstitialLoadCallback interstitialAdOwner) {
        this.interstitialAdOwner = interstitialAdOwner;
    }

    @Override
    public void a() {
        Log.d("AdmobUtils", "The ad was dismissed.");

        // A listener set by showInterstitial has its result activity finished after dismissal; the
        // cast assumes every listener is a ResultActivity.ResultCallback.
        if (InterstitialAdManager.interstitialListener != null) {
            ((ResultActivity.ResultCallback) InterstitialAdManager.interstitialListener).activity.finish();
        }

        InterstitialAdManager.loadInterstitialAd(interstitialAdOwner.activity); // Tải quảng cáo mới
    }

    @Override
    public void b(g3.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
        // The unshown ad is dropped, and the result activity is finished as on a dismissal.
        InterstitialAdManager.interstitialAd = null;
        a();
    }

    @Override
    public void c() {
        InterstitialAdManager.interstitialAd = null; // Xóa tham chiếu khi quảng cáo được hiển thị
        Log.d("TAG", "The ad was shown.");
    }
}
