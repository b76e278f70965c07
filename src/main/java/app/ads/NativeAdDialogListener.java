/*
 * Puts a loaded native ad into the my_template TemplateView with a fresh TemplateStyle and makes
 * that view visible.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.nativetemplates.TemplateView;

public class NativeAdDialogListener implements t3.b_2.c_2 {

    public final Dialog dialog;
    public final Activity activity;

    public NativeAdDialogListener(InterstitialAdManager adManager, Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void a(t3.b_2 nativeAd) {
        Log.d("TAG", "loadNativeAd onNativeAdLoaded");
        h9.TemplateStyle styles = new h9.TemplateStyle();

        // The template lives in the dialog when one is given, else in the activity
        View templateView = dialog == null
                ? activity.findViewById(R.id.my_template)
                :dialog.findViewById(R.id.my_template);

        // The layout searched must hold a TemplateView with id my_template. If the view is
        // missing, findViewById gives null and the call to setStyles then throws.
        TemplateView template = (TemplateView) templateView;
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
        // Visibility is switched on only after the styles and the ad are in place.
        template.setVisibility(View.VISIBLE);
    }
}
