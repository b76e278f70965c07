// Stand-in for the ad SDK's mediation adapter wrapper, named as the decompiled files write it.
package ads;

public class AdapterWrapper {
}
