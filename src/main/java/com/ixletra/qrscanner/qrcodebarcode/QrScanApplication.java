package com.ixletra.qrscanner.qrcodebarcode;

import android.app.Application;

import com.ixletra.qrscanner.qrcodebarcode.ads.AppOpenManager;

/** The application: starts the app-open ad manager, which makes the first fetch. */
public class QrScanApplication extends Application {
    /** When false no ad is requested anywhere. */
    public static boolean adsEnabled = true;

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
