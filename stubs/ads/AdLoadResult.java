// Stand-in for the ad SDK's ad load result, named as the decompiled files write it.
package ads;

public class AdLoadResult {
}
