// Stand-in for the ad SDK's mediation adapter holder, named as the decompiled files write it.
package ads;

public class MediationAdapterHolder {
    public Object adapter;
}
