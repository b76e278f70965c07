// Stand-in for the ad SDK's future result, named as the decompiled files write it.
package ads;

public interface FutureResult<T> {
}
