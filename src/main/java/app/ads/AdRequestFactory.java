/*
 * Builds the request object that loadInterstitialAd passes on, adding AdMobAdapter extras only
 * when the stored consent status calls for it.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

public class AdRequestFactory {

    public static g3.e_2 buildAdRequest(Context context) {
        g3.e_2.a_2 builder = new g3.e_2.a_2();
        // request non-personalized ads when the user chose them
        if (ConsentInformation.d(context).b()
                == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            // Any status other than NON_PERSONALIZED leaves the builder without extras, so the
            // request then carries no npa key at all.
            builder.a(AdMobAdapter.class, extras);
        }
        return new g3.e_2(builder);
    }
}
