/*
 * Holds a single headline TextView inside the frame and fills it from the ad passed to
 * setNativeAd.
 */
package com.ixletra.qrscanner.qrcodebarcode.nativetemplates;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.vc;
import h9.TemplateStyle;

/** The native ad template of the result screen: it shows the ad's headline. */
public class TemplateView extends FrameLayout {
    public final TextView headlineView;
    public TemplateStyle styles;
    public t3.b_2 nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(t3.b_2 nativeAd) {
        this.nativeAd = nativeAd;
        String headline = null;
        try {
            headline = ((vc) nativeAd).a.b();
        } catch (RemoteException e) {
            Log.w("TemplateView", "no headline", e);
        }
        headlineView.setText(headline);
    }
}
