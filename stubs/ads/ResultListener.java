// Stand-in for the ad SDK's result listener, named as the decompiled files write it.
package ads;

public interface ResultListener {
    void onResult(Object result);
}
