// Stand-in for the ad SDK's JavaScript engine, named as the decompiled files write it.
package ads;

public class JsEngine {
    public void markDestroyable() {
    }
}
