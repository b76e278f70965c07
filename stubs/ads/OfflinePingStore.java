// Stand-in for the ad SDK's offline ping store, named as the decompiled files write it.
package ads;

import android.content.Context;

public class OfflinePingStore {
    public Context context;
}
