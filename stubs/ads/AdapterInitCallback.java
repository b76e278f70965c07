// Stand-in for the ad SDK's adapter initialization callback, named as the decompiled files write it.
package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.q0_2;

public class AdapterInitCallback {
    public AdapterInitCallback(AdapterInitializer initializer, Object lock, String adapterName, long startTime,
            q0_2<?> future) {
    }

    public void onInitializationFailed(String message) throws RemoteException {
    }
}
