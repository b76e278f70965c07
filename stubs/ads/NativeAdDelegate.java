// Stand-in for the ad SDK's remote native ad, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

import java.util.List;

public interface NativeAdDelegate {
    List getImages() throws RemoteException;

    List getMediaItems() throws RemoteException;

    NativeImage getIcon() throws RemoteException;

    Object getAttribution() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getHeadline() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;
}
