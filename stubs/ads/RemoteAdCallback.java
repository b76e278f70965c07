// Stand-in for the ad SDK's remote ad callback, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

public interface RemoteAdCallback {
    void notifyLoaded() throws RemoteException;
}
