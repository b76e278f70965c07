// Stand-in for the ad SDK's paid-value listener, named as the decompiled files write it.
package ads;

public interface AdValueListener {
}
