// Stand-in for the ad SDK's object handle for remote calls, named as app/dratatra/TypedHolder writes it.
package wrap;

public class ObjectHandle<T> {
    public ObjectHandle(T object) {
    }
}
