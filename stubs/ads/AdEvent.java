// Stand-in for the ad SDK's ad event, named as the decompiled files write it.
package ads;

public class AdEvent {
}
