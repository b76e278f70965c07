// Stand-in for the ad SDK's video player adapter, named as the decompiled files write it.
package ads;

public class VideoPlayerAdapter {
    public com.google.android.gms.internal.ads.t0_2 listener;
}
