// Stand-in for the ad SDK's interstitial ad (obfuscated p3.a_2): every load answers "no ad".
package p3;

import android.app.Activity;

import g3.e_2;
import g3.j_2;
import g3.k_2;

public abstract class a_2 {
    public static void a(Activity activity, String adUnitId, e_2 request, b_2 callback) {
        callback.a(new k_2("No ad config."));
    }

    public abstract void b(j_2 callback);

    public abstract void d(Activity activity);
}
