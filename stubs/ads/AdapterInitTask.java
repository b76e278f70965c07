// Stand-in for the ad SDK's adapter initialization task, named as the decompiled files write it.
package ads;

import java.util.List;

public class AdapterInitTask implements Runnable {
    public AdapterInitTask(AdapterInitializer initializer, AdapterWrapper adapter, AdapterInitCallback callback,
            List<FormatConfig> formats, String adapterName) {
    }

    @Override
    public void run() {
    }
}
