// Stand-in for the ad SDK's future callback, named as the decompiled files write it.
package ads;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
