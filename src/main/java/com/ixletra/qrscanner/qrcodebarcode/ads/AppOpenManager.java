/*
 * Shows an app-open ad each time any activity of the application starts. The constructor registers
 * the manager for lifecycle callbacks and starts the first load. A loaded ad waits in appOpenAd
 * until the next onActivityStarted, which attaches an AppOpenCallback for this manager and shows
 * it. With no ad held, or while isShowingAd is set, a start triggers a load instead, and with
 * QrScanApplication.adsEnabled false no load is made.
 */
package com.ixletra.qrscanner.qrcodebarcode.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixletra.qrscanner.qrcodebarcode.QrScanApplication;

import app.ads.AdRequestFactory;
import app.ads.AppOpenCallback;
import g3.k_2;

/**
 * Loads an app-open ad and shows it when an activity starts; AppOpenCallback fetches the next one
 * once it is dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;
    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // Holding an ad already makes this a no-op, so a start during a show (isShowingAd set, ad
        // still held) asks for nothing new.
        if (!QrScanApplication.adsEnabled || appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, AD_UNIT_ID, AdRequestFactory.buildAdRequest(application),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Kept until the next activity start shows it.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(k_2 error) {
                        // A failed load is only logged; appOpenAd stays null, so the next activity
                        // start tries again.
                        Log.i("AppOpenManager", "onAdFailedToLoad: " + error.b);
                    }
                });
    }

    /** Shows the loaded ad, else fetches one. */
    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        // Set before show so the ad's full-screen events reach this manager through
        // AppOpenCallback.
        appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        showAdIfAvailable(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override
    public void onActivityResumed(Activity activity) { }
    @Override
    public void onActivityPaused(Activity activity) { }
    @Override
    public void onActivityStopped(Activity activity) { }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override
    public void onActivityDestroyed(Activity activity) { }
}
