// Stand-in for the ad SDK's adapter initialization timeout listener, named as the decompiled files write it.
package ads;

import com.google.android.gms.internal.ads.q0_2;

public class AdapterTimeoutListener implements Runnable {
    public AdapterTimeoutListener(AdapterInitializer initializer, Object lock, q0_2<?> future, String adapterName,
            long startTime) {
    }

    @Override
    public void run() {
    }
}
