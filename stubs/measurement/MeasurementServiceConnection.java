// Stand-in for app measurement's service connection, named as ads/DispatchRunnable writes it.
package measurement;

public class MeasurementServiceConnection {
    public boolean connecting;
    public ServiceConnectionManager manager;
}
