// Stand-in for the ad SDK's background executor holder, named as the decompiled files write it.
package ads;

import java.util.concurrent.Executor;

public class BackgroundExecutor {
    public Executor executor;
}
