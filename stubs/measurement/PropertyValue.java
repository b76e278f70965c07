// Stand-in for app measurement's user property value, named as ads/DispatchRunnable writes it.
package measurement;

public class PropertyValue {
    public PropertyValue(String name, long timestamp, Object value, String origin) {
    }
}
