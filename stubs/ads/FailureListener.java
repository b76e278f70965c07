// Stand-in for the ad SDK's failure listener, named as the decompiled files write it.
package ads;

public interface FailureListener {
    void onFailure();
}
