package com.ixletra.qrscanner.qrcodebarcode;

import android.app.Application;

public class QrScanApplication extends Application {
    public static boolean adsEnabled = true;
}
