// Stand-in for the ad SDK's offline ping scheduler, named as app/dratatra/TypedHolder writes it.
package offline;

import android.os.RemoteException;

import wrap.ObjectHandle;

public interface OfflinePingScheduler {
    void schedule(ObjectHandle<?> context) throws RemoteException;
}
