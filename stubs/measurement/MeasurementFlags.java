// Stand-in for app measurement's flags, named as ads/DispatchRunnable writes them.
package measurement;

public class MeasurementFlags {
    public static Object requestedFlag;
}
