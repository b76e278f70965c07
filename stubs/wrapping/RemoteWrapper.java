// Stand-in for the ad SDK's object wrapper for remote calls, named as ads/DispatchRunnable writes it.
package wrapping;

public class RemoteWrapper {
    public static RemoteWrapper wrap(Object object) {
        return null;
    }
}
