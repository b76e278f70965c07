// Stand-in for the ad SDK's native image binder stub, named as the decompiled files write it.
package ads;

import android.os.IBinder;

public class NativeImageStub {
    public static NativeImage asInterface(IBinder binder) {
        return null;
    }
}
