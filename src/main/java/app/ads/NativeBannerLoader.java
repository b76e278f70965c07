/*
 * Renders a loaded native ad into the activity's fl_admob_holder frame. On each load it first
 * destroys the ad kept in adManager.nativeAd and stores the new one there. It then inflates the
 * small or banner layout, as isSmallLayout says, and registers the asset views. Each view is
 * filled, or hidden when its value is null. Reads through the vc implementation that throw
 * RemoteException are passed to o_2.u and treated as a missing value.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixletra.qrscanner.qrcodebarcode.R;

import ads.o1_2;
import ads.vc;

public class NativeBannerLoader implements t3.b_2.c_2 {

    public final boolean isSmallLayout;
    public final Activity activity;
    public final InterstitialAdManager adManager;

    public NativeBannerLoader(InterstitialAdManager adManager, Activity activity, boolean isSmallLayout) {
        this.adManager = adManager;
        this.activity = activity;
        this.isSmallLayout = isSmallLayout;
    }

    @Override
    public void a(t3.b_2 nativeAd) {
        Log.d("TAG", "loadNativeBanner onNativeAdLoaded");
        // Looked up before inflation. The holder must exist in the activity's layout, or
        // removeAllViews at the end fails.
        FrameLayout frameLayout = activity.findViewById(R.id.fl_admob_holder);
        // Destroy the previously shown native ad
        if (adManager.nativeAd != null) {
            try {
                ((vc) adManager.nativeAd).a.n();
            } catch (RemoteException e) {
                o_2.u("", e);
            }
        }
        // Stored before binding, so the next load destroys this ad.
        adManager.nativeAd = nativeAd;
        NativeAdView adView;
        // Both layouts must define every view id bound below, because each view is cast to the
        // same widget type whichever layout was inflated.
        if (isSmallLayout) {
            adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_admob_native_small, null);
        } else {
            adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_admob_native_banner, null);
        }

        // Registering each child tells the NativeAdView which view shows which asset. The getters
        // below read these registrations back.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        vc adImpl = (vc) nativeAd;
        String headline;
        try {
            // A failed read leaves the headline text null rather than aborting the binding.
            headline = adImpl.a.b();
        } catch (RemoteException e) {
            o_2.u("", e);
            headline = null;
        }
        headlineView.setText(headline);

        if (adView.getMediaView() != null) {
            MediaView mediaView = adView.getMediaView();
            o1_2 mediaContent;
            try {
                if (adImpl.a.v() != null) {
                    mediaContent = new o1_2(adImpl.a.v());
                } else {
                    mediaContent = null;
                }
            } catch (RemoteException e) {
                o_2.u("", e);
                mediaContent = null;
            }
            // mediaContent is still passed when it is null, which happens both when the ad has
            // none and when the read throws.
            mediaView.setMediaContent(mediaContent);
        }

        // Without a body text the advertiser, or else the store, is shown in its place
        if (nativeAd.b() == null) {
            if (nativeAd.a() != null) {
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            } else if (nativeAd.e() == null) {
                // When the body, advertiser and store values are all null, the body view is made
                // INVISIBLE, so it keeps its space in the layout.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.e());
            }
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        // A missing call to action uses INVISIBLE and keeps its space. The icon, price and store
        // views use GONE instead.
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.c());
        }

        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        String price;
        try {
            price = adImpl.a.m();
        } catch (RemoteException e) {
            o_2.u("", e);
            price = null;
        }
        // A price read that throws counts as no price, so the view is removed with GONE.
        if (price == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            TextView priceView = (TextView) adView.getPriceView();
            String priceText = null;
            try {
                priceText = adImpl.a.m();
            } catch (RemoteException e) {
                o_2.u("", e);
            }
            priceView.setText(priceText);
        }

        // The store value can already fill the body view above. For example, if the body and
        // advertiser values are null and the store value is "X", both the body view and the store
        // view show "X".
        if (nativeAd.e() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.e());
        }

        if (nativeAd.d() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.d().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The advertiser value may also be showing in the body view, because it is the first
        // fallback when the body value is null.
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is filled. The holder is then cleared, so this
        // ad view is its only child.
        adView.setNativeAd(nativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
