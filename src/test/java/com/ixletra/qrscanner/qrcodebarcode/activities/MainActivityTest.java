/*
 * Exercises the main screen under Robolectric: the three-page pager and its bottom navigation, the
 * about icon on each page, the back-press flow and the rate menu. Before the rated flag is set,
 * back shows the rating dialog. Both three and five stars set the flag and finish the activity,
 * and five stars also starts a review intent aimed at the store package when that package is
 * installed. Once the flag is set, back shows an exit sheet instead. Camera permission is granted
 * before each activity is built.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixletra.qrscanner.qrcodebarcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rating.RateDialog;
import storage.SettingsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean rated(MainActivity activity) {
        return activity.getSharedPreferences("doc_pref_app", 0).getBoolean("rated", false);
    }

    /** Back before "rated" shows the rating dialog; picking stars answers through its listeners. */
    private static void rate(MainActivity activity, float stars) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ((RatingBar) content.getChildAt(0)).setRating(stars);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startsOnScanAndNavigationMovesThePager() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Page 1 is where the three-page pager starts. Navigation children 0, 1 and 2 then select
        // pages 0, 1 and 2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getItemCount());
        ViewGroup navigation = activity.bottomNavigation;
        navigation.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        navigation.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        navigation.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        // After a re-creation (a rotation) the highlighted item still matches the restored page.
        navigation.getChildAt(2).performClick();
        MainActivity recreated = controller.recreate().get();
        assertEquals(2, ((ViewPager2) recreated.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, recreated.bottomNavigation.currentSelectedItem);
    }

    @Test
    public void aboutIconOnEachPageOpensAbout() {
        MainActivity activity = start();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        for (int page = 0; page < 3; page++) {
            // Passing false jumps straight to the page. Idling lets ViewPager2 create and attach
            // that page's fragment before it is looked up.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
            // is the position.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            fragment.requireView().findViewById(R.id.iv_about).performClick();
            assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void lowerRatingThanksAndCloses() {
        MainActivity activity = start();
        // Three stars is below the top rating, yet the rated flag is still stored and the activity
        // finishes.
        rate(activity, 3);
        assertTrue(rated(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topRatingWithoutStoreFailsTheReviewAndCloses() {
        MainActivity activity = start();
        // No store package is installed here, so no review intent is recorded as started. The flag
        // is still set and the activity still finishes.
        rate(activity, 5);
        assertTrue(rated(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topRatingWithStoreLaunchesTheReviewFlow() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing a package under the store's name is what lets the review intent be started
        // toward it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MainActivity activity = start();
        rate(activity, 5);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", review.getPackage());
        assertEquals("market://details?id=" + activity.getPackageName(), review.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterRatingShowsTheExitSheet() {
        MainActivity activity = start();
        // Setting the flag directly skips the rating dialog, so back goes to the exit sheet.
        SettingsHelper.putBoolean(activity, "rated", true);
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Cancel closes only the sheet. A second back shows a new sheet, whose exit button
        // finishes the activity.
        sheet.findViewById(R.id.tvCancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvExit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateMenuOpensTheStoreElseTheWebPage() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        // Robolectric does not check by default that an activity resolves, so the market link is
        // recorded even with no handler registered.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves throws, so the market
        // link fails. The rate action then falls back to the web address, the only intent given a
        // resolving activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
