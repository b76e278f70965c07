// Stand-in for the ad SDK's native ad image interface, named as the decompiled files write it.
package ads;

public interface NativeImage {
}
