// Stand-in for the ad SDK's obfuscated mediation callback, named as app/dratatra/TypedHolder writes it.
package com.google.android.gms.ads.mediation;

import adserror.ErrorInfo;

public interface b_2 {
    void e(ErrorInfo error);
}
