// Stand-in for the ad SDK's reward details, named as the decompiled files write it.
package ads;

public class AdRewardDetails {
}
