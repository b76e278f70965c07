// Stand-in for app measurement's script value, named as the decompiled files write it.
package measurement;

public class Value {
    public double number() {
        return 0;
    }
}
