// Stand-in for the ad SDK's signal source, named as the decompiled files write it.
package ads;

public interface SignalSource<T> {
    FutureResult<T> load();
}
