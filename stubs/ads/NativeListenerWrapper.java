// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener.
package ads;

public class NativeListenerWrapper {
    public final t3.b_2.c_2 listener;

    public NativeListenerWrapper(t3.b_2.c_2 listener) {
        this.listener = listener;
    }
}
