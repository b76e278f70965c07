// Stand-in for the ad SDK's ad load relay, named as the decompiled files write it.
package ads;

public class AdLoadRelay {
    public Object loader;
}
