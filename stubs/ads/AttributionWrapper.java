// Stand-in for the ad SDK's native ad attribution wrapper, named as the decompiled files write it.
package ads;

public class AttributionWrapper {
    public AttributionWrapper(Object attribution) {
    }
}
