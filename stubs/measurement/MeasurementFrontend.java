// Stand-in for app measurement's frontend, named as ads/DispatchRunnable writes it.
package measurement;

public class MeasurementFrontend {
    public Object runtime;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
