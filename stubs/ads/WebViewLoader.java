// Stand-in for the ad SDK's web view loader, named as the decompiled files write it.
package ads;

public class WebViewLoader {
}
