// Stand-in for the ad SDK's native ad, named as ads/NativeAdWrapper writes it.
package nativead;

public abstract class NativeAdContent {
    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract static class Image {
    }
}
