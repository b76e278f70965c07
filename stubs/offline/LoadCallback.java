// Stand-in for the ad SDK's load callback, named as app/dratatra/TypedHolder writes it.
package offline;

public interface LoadCallback {
    void complete(Object result);
}
