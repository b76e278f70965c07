// Stand-in for the ad SDK's adapter event, named as the decompiled files write it.
package ads;

public class AdapterEvent {
    public AdapterEvent(String adapterName, int kind) {
    }
}
