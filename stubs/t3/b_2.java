// Stand-in for the ad SDK's native ad (obfuscated t3.b_2) and its loaded-listener c_2.
package t3;

public abstract class b_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Star rating. */
    public abstract Double d();

    /** Store. */
    public abstract String e();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
