// Stand-in for the ad SDK's web view message handlers, named as the decompiled files write it.
package ads;

public class GmsgHandlers {
    public static Object resultHandler;
}
