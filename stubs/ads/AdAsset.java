// Stand-in for the ad SDK's ad asset, named as the decompiled files write it.
package ads;

public class AdAsset {
}
