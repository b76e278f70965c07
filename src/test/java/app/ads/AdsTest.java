/*
 * Robolectric tests of the interstitial flow on a ResultActivity opened with the content "hello".
 * LoadedAd records the callback the manager attaches and the activity it is shown in. Each test
 * can then fire that callback by hand and check whether the activity finishes and whether
 * InterstitialAdManager still holds the ad.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;

import g3.j_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** A loaded interstitial, as the ad SDK would hand it over. */
    static class LoadedAd extends p3.a_2 {
        j_2 callback;
        Activity shownIn;

        @Override
        public void b(j_2 callback) {
            this.callback = callback;
        }

        @Override
        public void d(Activity activity) {
            shownIn = activity;
        }
    }

    private static ResultActivity result() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("QR_INFO", "hello").putExtra("IS_SCAN", false);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @After
    public void dropTheAd() {
        // interstitialAd is static, so it is cleared after each test to keep one test's ad out of
        // the next.
        InterstitialAdManager.interstitialAd = null;
    }

    @Test
    public void failedInterstitialLoadLeavesNoAdSoShowFinishesAtOnce() {
        ResultActivity activity = result();
        InterstitialAdManager.interstitialAd = new LoadedAd();
        InterstitialAdManager.loadInterstitialAd(activity);
        // The test expects the load under Robolectric to drop even the ad set just before it.
        assertNull(InterstitialAdManager.interstitialAd);
        InterstitialHelper.showInterstitial(activity, new ResultActivity.ResultCallback(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsALoadedInterstitialAndItsDismissalFinishes() {
        ResultActivity activity = result();
        LoadedAd ad = new LoadedAd();
        // Hands the ad over as if the SDK had loaded it.
        new InterstitialAdManager.InterstitialLoadCallback(activity).b(ad);
        // A full back press, down then up; the ad must be shown in this activity and the activity
        // kept open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertSame(activity, ad.shownIn);
        assertFalse(activity.isFinishing());
        // The test expects this first callback to release the stored ad and the later one to
        // finish the activity.
        ad.callback.c();
        assertNull(InterstitialAdManager.interstitialAd);
        ad.callback.a();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInterstitialThatFailsToShowFinishesAndIsDropped() {
        ResultActivity activity = result();
        LoadedAd ad = new LoadedAd();
        new InterstitialAdManager.InterstitialLoadCallback(activity).b(ad);
        InterstitialHelper.showInterstitial(activity, new ResultActivity.ResultCallback(activity));
        // Reporting a show failure must both finish the activity and drop the ad.
        ad.callback.b(null);
        assertTrue(activity.isFinishing());
        assertNull(InterstitialAdManager.interstitialAd);
    }
}
