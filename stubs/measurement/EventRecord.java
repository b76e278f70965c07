// Stand-in for app measurement's event record, named as ads/DispatchRunnable writes it.
package measurement;

public class EventRecord {
}
