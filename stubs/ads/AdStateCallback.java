// Stand-in for the ad SDK's ad state callback, named as the decompiled files write it.
package ads;

public interface AdStateCallback {
    void onStateChanged();
}
