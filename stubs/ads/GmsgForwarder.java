// Stand-in for the ad SDK's web view message forwarder, named as the decompiled files write it.
package ads;

public class GmsgForwarder {
    public ValueHolder holder;
}
