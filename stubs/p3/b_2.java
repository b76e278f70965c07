// Stand-in for the ad SDK's interstitial load callback (obfuscated p3.b_2): a(error) failed, b(ad) loaded.
package p3;

import g3.k_2;

public abstract class b_2 {
    public abstract void a(k_2 error);

    public abstract void b(Object ad);
}
