// Stand-in for the ad SDK's request error listener, named as the decompiled files write it.
package ads;

public interface RequestErrorListener {
    void onError(RequestError error);
}
