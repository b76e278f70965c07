/*
 * Runs the app's main screen: a three-page ViewPager2 that a custom bottom bar drives, with its
 * two side items and centre button setting the page directly because swiping is off. onCreate
 * builds the bar, opens page 1, shows and preloads an interstitial, and, when ads are enabled,
 * builds and loads a native banner ad. The back button reads a "rated" flag: until it is set, a
 * rating dialog appears whose listeners set it, and afterwards an exit bottom sheet appears
 * instead. onSaveInstanceState writes the bar's state into the Bundle that onCreate later hands
 * back to the bar.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import app.scan.result.ResultPagerAdapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.o_2;
import androidx.viewpager2.widget.ViewPager2;

import tasks.PendingTask;
import tasks.TaskSource;

import spacenav.NavigationItem;
import spacenav.SpaceClickListener;

import com.ixletra.qrscanner.qrcodebarcode.QrScanApplication;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.bottomtab.SpaceNavigationView;

import storage.SettingsHelper;

import app.ads.AdRequestFactory;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialHelper;
import app.ads.NativeBannerAdListener;
import app.ads.NativeBannerLoader;

import adloader.NativeAdLoader;

import ads.AdClientFactory;
import ads.AdListenerWrapper;
import ads.AdRequestConverter;
import ads.AdapterCreator;
import ads.FallbackLoader;
import ads.FallbackLoaderDelegate;
import ads.LoaderBuilderTask;
import ads.NativeListenerWrapper;
import ads.NativeLoaderBuilder;
import ads.NativeOptionsParcel;
import ads.SessionIds;

import errors.ReviewFailure;

import exitsheet.CancelClickListener;
import exitsheet.ExitClickListener;

import listeners.ReviewCompleteListener;

import logging.PlayCoreLogger;

import nativeads.NativeOptions;

import rating.RateDialog;

import review.InAppReviewManager;
import review.ReviewRequestTask;
import review.ReviewService;

/**
 * Main Activity containing bottom navigation and ViewPager.
 * Uses {@link SpaceNavigationView} for custom bottom navigation and {@link ResultPagerAdapter} for fragments.
 */
public class MainActivity extends AppCompatActivity {
    

    /**
     * The {@link SpaceNavigationView} used for bottom navigation interaction.
     */
    public SpaceNavigationView bottomNavigation;
    /**
     * Set in the review listener of the rating dialog, so the manager stays referenced after that
     * listener returns.
     */
    public InAppReviewManager reviewManager;
    /**
     * Default tab index.
     */
    public static final int defaultTab = 0;
    /**
     * ViewPager2 displaying different QR-related screens.
     */
    public ViewPager2 viewPager;



    /**
     * Handles back button press to show exit dialog or in-app rating flow.
     */
    @Override
    public void onBackPressed() {
        // Only this read chooses between the rating dialog and the exit sheet; both rating
        // listeners below set the flag through SettingsHelper, so after one rating the exit sheet
        // is shown instead.
        SharedPreferences prefs = getSharedPreferences("doc_pref_app", MODE_PRIVATE);
        boolean rated = prefs.getBoolean("rated", false);

        if (!rated) {
            RateDialog.Builder builder = new RateDialog.Builder(MainActivity.this);
            // The threshold goes to RateDialog, which chooses between the listeners below.
            builder.threshold = 5.0f;
            builder.thankListener = new RateDialog.Builder.ThankListener() {
                @Override
                public void onRated(RateDialog dialog, float rating, boolean thanksShowed) {
                    dialog.dismiss();
                    Toast.makeText(MainActivity.this, "Thank You!", Toast.LENGTH_SHORT).show();
                    SettingsHelper.putBoolean(MainActivity.this, "rated", true);
                    // After the thank-you path the back press ends by closing the activity.
                    finish();
                }
            };

            builder.reviewListener = new RateDialog.Builder.ReviewListener() {
                @Override
                public void onRated(RateDialog dialog, float rating, boolean thanksShowed) {
                    dialog.dismiss();
                    SettingsHelper.putBoolean(MainActivity.this, "rated", true);
                    MainActivity activity = MainActivity.this;
                    Context appContext = activity.getApplicationContext();
                    // Prefers the application context so the review service is not tied to this
                    // activity, and uses the activity only when that context is null.
                    InAppReviewManager reviewManager = new InAppReviewManager(new ReviewService(appContext != null ? appContext : activity));
                    activity.reviewManager = reviewManager;
                    ReviewService reviewService = reviewManager.service;
                    PlayCoreLogger logger = ReviewService.logger;
                    String packageName = reviewService.packageName;
                    logger.debug("requestInAppReview (%s)", packageName);
                    PendingTask task;
                    // With no connection to the Play Store service, the task is created already
                    // failed, so ReviewCompleteListener still gets a result through the same
                    // listener as the connected path.
                    if (reviewService.connection == null) {
                        logger.error("Play Store app is either not installed or not the official version");
                        ReviewFailure reviewException = new ReviewFailure(-1, 1);
                        task = new PendingTask<>();
                        task.setException(reviewException);
                    } else {
                        TaskSource taskSource = new TaskSource<>();
                        // The request runs on the service connection and completes the
                        // TaskSource's task later; the listener is added to that task at the end
                        // of this method in both branches.
                        reviewService.connection.execute(new ReviewRequestTask(reviewService, taskSource, taskSource), taskSource);
                        task = taskSource.task;
                    }
                    task.addListener(new ReviewCompleteListener(activity));
                }
            };
            builder.formListener = new RateDialog.Builder.FormListener() {
            };
            RateDialog ratingDialog = new RateDialog(MainActivity.this, builder);
            ratingDialog.show();

        } else {
            // Builds the exit confirmation as a bottom sheet; the cancel and exit listeners both
            // receive the dialog so they can dismiss it.
            final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
            View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_exit, null);
            TextView cancelButton = sheetView.findViewById(R.id.tvCancel);
            cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
            TextView exitButton = sheetView.findViewById(R.id.tvExit);
            exitButton.setOnClickListener(new ExitClickListener(this, dialog));
            dialog.setContentView(sheetView);
            dialog.setCancelable(true);
            // The window is sized and placed only after setContentView, giving a full-width sheet
            // whose height fits its content and which sits at the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    /**
     * Initializes the activity, sets up ViewPager and bottom navigation,
     * and handles interstitial and native ad display.
     *
     * @param savedInstanceState Bundle containing saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomNavigation = findViewById(R.id.space);
        // Hands the bar the Bundle that onSaveInstanceState filled, or null on a fresh start,
        // before any item is configured.
        bottomNavigation.savedInstanceState = savedInstanceState;

        // Add navigation items with drawable icons
        bottomNavigation.spaceItems.add(new NavigationItem("", R.drawable.home));
        // Names are left empty because iconOnlyMode is turned on below and only the drawables are
        // shown.
        bottomNavigation.spaceItems.add(new NavigationItem("", R.drawable.recent));

        // Configure navigation behavior and appearance
        bottomNavigation.badgeFullText = true;
        bottomNavigation.setCentreButtonIconColorFilterEnabled(false);
        bottomNavigation.iconOnlyMode = true;

        // Handle navigation item click
        bottomNavigation.setSpaceOnClickListener(new SpaceClickListener() {
            @Override
            public void onCentreButtonClick() {
                // The centre button owns page 1, the same page that onCreate selects first.
                viewPager.setCurrentItem(1);
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                // Item 0 is Create (page 0), item 1 is History (page 2).
                viewPager.setCurrentItem(itemIndex == 0 ? 0 : 2);
            }

            // Reselecting the current item does nothing, so the page is not reset.
            @Override
            public void onItemReselected(int itemIndex, String itemName) {
            }
        });

        // Setup ViewPager with fragment adapter
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ResultPagerAdapter(this));
        // With swiping off, pages change only through the bar, which keeps the bar's selection and
        // the pager in step.
        viewPager.setUserInputEnabled(false); // Disable swipe for ViewPager2
        viewPager.setCurrentItem(1); // Default selected page

        // Reset the navigation selection
        if (-1 > bottomNavigation.spaceItems.size()) {
            throw new ArrayIndexOutOfBoundsException("Please be more careful, we do't have such item : -1");
        }
        // Page 1 belongs to the centre button and to neither side item, so the selection index is
        // set to -1 instead of 0 or 1.
        bottomNavigation.changeCurrentItem(-1);

        // No listener is passed, so nothing runs after this interstitial is shown or skipped.
        InterstitialHelper.showInterstitial(this, null);
        InterstitialAdManager interstitialManager = new InterstitialAdManager();
        // The static load prepares an interstitial for a later show; the instance created on the
        // line above is only passed to the native ad listeners.
        InterstitialAdManager.loadInterstitialAd(this);

        // Native/MREC Banner Ad
        if (QrScanApplication.adsEnabled) {
            Log.d("TAG", "loadNativeBannerAd");
            if (QrScanApplication.adsEnabled) {
                Log.d("TAG", "loadNativeBanner start");
                // The native loader builder comes from the client factory held by the SessionIds
                // singleton.
                AdClientFactory factory = SessionIds.instance.clientFactory;
                AdapterCreator config = new AdapterCreator();
                NativeLoaderBuilder nativeAds = (NativeLoaderBuilder) new LoaderBuilderTask(factory, this, "ca-app-pub-0000000000000000/0000000000", config).execute(this, false);
                NativeBannerLoader nativeBannerLoader = new NativeBannerLoader(interstitialManager, this, false);
                try {
                    // Each of the three configuration calls catches its own RemoteException and
                    // only logs it, so a failed listener or options call still leaves a loader
                    // that can be built.
                    nativeAds.addNativeListener(new NativeListenerWrapper(nativeBannerLoader));
                } catch (RemoteException e) {
                    o_2.A("Failed to add google native ad listener", e);
                }

                NativeBannerAdListener nativeBannerAdListener = new NativeBannerAdListener(interstitialManager);
                try {
                    nativeAds.setAdListener(new AdListenerWrapper(nativeBannerAdListener));
                } catch (RemoteException e) {
                    o_2.A("Failed to set AdListener.", e);
                }
                NativeOptions.Builder builder = new NativeOptions.Builder();
                // Options are built from an untouched builder, so every native option keeps its
                // default.
                NativeOptions nativeAdOptions = new NativeOptions(builder);

                try {
                    nativeAds.setNativeOptions(new NativeOptionsParcel(nativeAdOptions));
                } catch (RemoteException e) {
                    o_2.A("Failed to specify native ad options", e);
                }

                NativeAdLoader adLoader;
                try {
                    // If building fails, a FallbackLoader takes its place, so the load call after
                    // this block always has a loader to run.
                    adLoader = new NativeAdLoader(MainActivity.this, nativeAds.build(), AdRequestConverter.INSTANCE);
                } catch (RemoteException e) {
                    o_2.u("Failed to build AdLoader.", e);
                    adLoader = new NativeAdLoader(MainActivity.this, new FallbackLoader(new FallbackLoaderDelegate()), AdRequestConverter.INSTANCE);
                }
                adLoader.load(AdRequestFactory.buildAdRequest(MainActivity.this));
            }

        }

    }

    /**
     * Saves navigation state when activity is being destroyed.
     *
     * @param outState The bundle where state values are stored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys and their spellings, including "visibilty", must stay as they are for the bar
        // to read the Bundle back; the translationY value records how far the bar was moved when
        // saved.
        outState.putInt("currentItem", bottomNavigation.currentSelectedItem);
        outState.putInt("centreButtonIconKey", bottomNavigation.centreButtonIcon);
        outState.putInt("backgroundColorKey", bottomNavigation.spaceBackgroundColor);
        outState.putBoolean("badgeFullTextKey", bottomNavigation.badgeFullText);
        outState.putFloat("visibilty", bottomNavigation.getTranslationY());
        // The badge and changed-icon maps are written only when they are non-empty, so code
        // reading this Bundle must allow those keys to be missing.
        if (bottomNavigation.badgeItems.size() > 0)
            outState.putSerializable("badgeItem", bottomNavigation.badgeItems);
        if (bottomNavigation.changedIconAndText.size() > 0)
            outState.putSerializable("changedIconAndText", bottomNavigation.changedIconAndText);
    }

    /**
     * Inflates the top menu.
     *
     * @param menu The options menu in which items are placed.
     * @return true if menu is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Handles menu item clicks.
     *
     * @param item Menu item clicked.
     * @return true if handled, super otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The rate item opens the store app through a market URI; when no activity can handle it,
        // the same page opens by web URL instead.
        if (id == R.id.action_rate) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK open it in a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        // Every item, the rate item included, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }


}
