// Stand-in for the ad SDK's receiver of a wrapped object, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

import wrapping.RemoteWrapper;

public interface RemoteWrapperReceiver {
    void receive(RemoteWrapper wrapper) throws RemoteException;
}
