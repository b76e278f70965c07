// Stand-in for the consent SDK's ConsentInformation (d = getInstance, b = getConsentStatus): the status is unknown.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public static ConsentInformation d(Context context) {
        return new ConsentInformation();
    }

    public ConsentStatus b() {
        return ConsentStatus.UNKNOWN;
    }
}
