// Stand-in for the ad SDK's pending result handler, named as the decompiled files write it.
package ads;

public class PendingResultHandler {
    public void deliver(ResultPayload result) {
    }
}
