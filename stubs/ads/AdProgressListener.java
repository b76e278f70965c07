// Stand-in for the ad SDK's ad progress listener, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

public interface AdProgressListener {
    void onCompleted() throws RemoteException;

    void onStarted();

    void onResumed();
}
