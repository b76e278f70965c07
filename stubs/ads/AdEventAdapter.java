// Stand-in for the ad SDK's ad event adapter, named as the decompiled files write it.
package ads;

public class AdEventAdapter {
    public void onAdLoaded() {
    }
}
