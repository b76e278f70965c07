// Stand-in for the ad SDK's ad registry, named as the decompiled files write it.
package ads;

public class AdRegistry {
}
