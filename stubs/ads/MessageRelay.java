// Stand-in for the ad SDK's message relay, named as the decompiled files write it.
package ads;

public class MessageRelay {
    public Receiver receiver;

    public interface Receiver {
        void onMessage(String message);
    }
}
