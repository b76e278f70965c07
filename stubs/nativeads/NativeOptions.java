// Stand-in for the ad SDK's native ad options and their Builder; defaults only.
package nativeads;

public class NativeOptions {
    public NativeOptions(Builder builder) {
    }

    public static class Builder {
    }
}
