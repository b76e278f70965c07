// Stand-in for the ad SDK's ad failure listener, named as the decompiled files write it.
package ads;

public interface AdFailureListener {
    void onAdFailed(AdParcel adParcel);
}
