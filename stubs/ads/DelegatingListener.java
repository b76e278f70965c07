// Stand-in for the ad SDK's listener that can delegate, named as the decompiled files write it.
package ads;

public interface DelegatingListener {
    void setDelegate(DelegatingListener listener);
}
