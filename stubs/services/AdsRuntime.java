// Stand-in for the ad SDK's runtime singleton, named as app/dratatra/TypedHolder writes it.
package services;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public com.google.android.gms.ads.internal.util.g_2 util;
}
