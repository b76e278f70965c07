// Stand-in for the ad SDK's JavaScript event target, named as the decompiled files write it.
package ads;

import org.json.JSONObject;

public interface JsEventTarget {
    void E(String event, JSONObject data);
}
