// Stand-in for the ad SDK's ad event listener, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdEvent(AdEvent event) throws RemoteException;
}
