// Stand-in for the ad SDK's state guarded by its monitor, named as the decompiled files write it.
package ads;

public class GuardedState {
}
