// Stand-in for the ad SDK's ad screen listener, named as ads/ForwardingAdListener writes it.
package listeners;

public interface AdScreenListener {
    void onScreenOpened();

    void onScreenPaused();

    void onScreenResumed();

    void onScreenClosed(int reason);

    void onScreenShown();
}
