// Stand-in for the ad SDK's lock owner, named as the decompiled files write it.
package ads;

public class LockOwner {
}
