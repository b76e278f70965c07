// Stand-in for the ad SDK's task executor, named as the decompiled files write it.
package ads;

public class TaskExecutor {
    public <T> FutureResult<T> submit(Object task) {
        return null;
    }
}
