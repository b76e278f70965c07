// Stand-in for the ad SDK's future that takes listeners, named as the decompiled files write it.
package ads;

import java.util.concurrent.Executor;

public interface ObservableFuture {
    void addListener(Runnable listener, Executor executor);
}
