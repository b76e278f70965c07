// Stand-in for the ad SDK's value holder, named as the decompiled files write it.
package ads;

public class ValueHolder {
    public Object value;
}
