// Stand-in for the ad SDK's parcel of native ad options.
package ads;

import nativeads.NativeOptions;

public class NativeOptionsParcel {
    public final NativeOptions options;

    public NativeOptionsParcel(NativeOptions options) {
        this.options = options;
    }
}
