// Stand-in for the ad SDK's ad web view host, named as the decompiled files write it.
package ads;

import org.json.JSONObject;

public class AdWebViewHost {
    public void addHandler(String path, Object handler) {
    }

    public void finishSetup() {
    }

    public void sendToWebView(String name, JSONObject data) {
    }
}
