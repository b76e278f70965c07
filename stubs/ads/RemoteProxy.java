// Stand-in for the ad SDK's remote binder proxy, named as the decompiled files write it.
package ads;

import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy {
    public Parcel obtainData() {
        return null;
    }

    public void transactOneway(int code, Parcel data) throws RemoteException {
    }
}
