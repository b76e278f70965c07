// Stand-in for the ad SDK's native ad media item interface, named as the decompiled files write it.
package ads;

public interface MediaItem {
}
