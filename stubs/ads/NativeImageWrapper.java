// Stand-in for the ad SDK's native ad image wrapper, named as the decompiled files write it.
package ads;

import nativead.NativeAdContent;

public class NativeImageWrapper extends NativeAdContent.Image {
    public NativeImageWrapper(NativeImage image) {
    }
}
