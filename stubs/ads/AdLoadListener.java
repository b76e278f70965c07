// Stand-in for the ad SDK's ad load listener, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

public interface AdLoadListener {
    void handleResult(AdLoadResult result);

    void onLoadFailed(AdParcel error) throws RemoteException;
}
