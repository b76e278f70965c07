// Stand-in for the ad SDK's ad state tracker, named as the decompiled files write it.
package ads;

public class AdStateTracker {
}
