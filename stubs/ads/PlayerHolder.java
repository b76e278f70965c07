// Stand-in for the ad SDK's player holder, named as the decompiled files write it.
package ads;

public class PlayerHolder {
    public Object pendingState;
}
