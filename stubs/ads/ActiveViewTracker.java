// Stand-in for the ad SDK's active view tracker, named as the decompiled files write it.
package ads;

public class ActiveViewTracker {
    public AdWebViewHost webView;
}
