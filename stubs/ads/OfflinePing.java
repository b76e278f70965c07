// Stand-in for the ad SDK's buffered offline ping, named as the decompiled files write it.
package ads;

public class OfflinePing {
    public long timestamp;
    public String queryId;
    public String url;
    public int eventState;
}
