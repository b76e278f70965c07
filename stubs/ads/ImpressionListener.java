// Stand-in for the ad SDK's impression listener, named as the decompiled files write it.
package ads;

public interface ImpressionListener {
    void onImpression();
}
