// Stand-in for app measurement's service connection manager, named as ads/DispatchRunnable writes it.
package measurement;

public class ServiceConnectionManager {
    public Object runtime;
    public MeasurementService service;

    /** Connected once a service is set. */
    public boolean isConnected() {
        return service != null;
    }

    public void checkOnWorkerThread() {
    }

    public void resetIdleTimeout() {
    }

    public void sendQueuedData() {
    }

    public void sendData(MeasurementService service, Object parcel, AppMetadata metadata) {
    }
}
