/*
 * Binder-style callback surface for an ad service, covering load, show, click, video, reward and
 * app events. Failures come in overloaded pairs that take either an AdParcel or a bare int code.
 * Only the last two methods declare RemoteException.
 */
package ads;

import android.os.IInterface;

public interface AdServiceCallback extends IInterface {
    void onAdEvent(String event);

    void onAdError(int errorCode, String message);

    void onAssetEvent(AdAsset asset, String name);

    void onAppEvent(String name, String info);

    void onRewardReceived(AdReward reward);

    void onAdFailedToLoad(AdParcel adParcel);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    /**
     * Overloads onAdFailedToLoad(AdParcel), so callers pick the variant by argument type.
     */
    void onAdFailedToLoad(int errorCode);

    void onAdFailedToShow(AdParcel adParcel);

    void onAdOpened();

    void onRewarded();

    void onVideoEnd();

    void onVideoPause();

    void onVideoPlay();

    void onVideoStart();

    void onAdFailedToShow(int errorCode);

    void onRewardDetails(AdRewardDetails details);

    void onAdFailedWithMessage(int errorCode, String message) throws android.os.RemoteException;

    void onAdFailedWithCode(int errorCode) throws android.os.RemoteException;
}
