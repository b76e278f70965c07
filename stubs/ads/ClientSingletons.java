// Stand-in for the ad SDK's client singletons, named as the decompiled files write it.
package ads;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public FlagReader flagReader;

    public static class FlagReader {
        public <T> T read(ConfigFlag<T> flag) {
            return null;
        }
    }
}
