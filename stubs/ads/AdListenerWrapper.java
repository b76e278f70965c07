// Stand-in for the ad SDK's wrapper of an ad listener; the "no ad" answer goes to listener.c.
package ads;

public class AdListenerWrapper {
    public final g3.b_2 listener;

    public AdListenerWrapper(g3.b_2 listener) {
        this.listener = listener;
    }
}
