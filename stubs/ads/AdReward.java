// Stand-in for the ad SDK's ad reward, named as the decompiled files write it.
package ads;

public class AdReward {
}
