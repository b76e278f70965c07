// Stand-in for Play Core's asset pack session, named as app/dratatra/TypedHolder writes it.
package assetpacks;

public class PackSession {
    public State state;

    public static class State {
        public int status;
    }
}
