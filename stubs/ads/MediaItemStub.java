// Stand-in for the ad SDK's media item binder stub, named as the decompiled files write it.
package ads;

import android.os.IBinder;

public class MediaItemStub {
    public static MediaItem asInterface(IBinder binder) {
        return null;
    }
}
