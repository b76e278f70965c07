// Stand-in for the ad SDK's query info, named as the decompiled files write it.
package ads;

public class QueryInfo {
    public String queryId;
}
