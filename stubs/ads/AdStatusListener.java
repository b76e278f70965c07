// Stand-in for the ad SDK's ad status listener, named as the decompiled files write it.
package ads;

public interface AdStatusListener {
}
