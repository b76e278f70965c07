// Stand-in for the ad SDK's HTML ad handler, named as the decompiled files write it.
package ads;

import java.util.Map;

public class HtmlAdHandler {
    public Messenger messenger;

    public interface Messenger {
        void send(String name, Map params);
    }
}
