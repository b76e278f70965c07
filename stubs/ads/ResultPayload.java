// Stand-in for the ad SDK's pending result payload, named as the decompiled files write it.
package ads;

public class ResultPayload {
}
