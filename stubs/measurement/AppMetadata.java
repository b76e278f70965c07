// Stand-in for app measurement's app metadata, named as ads/DispatchRunnable writes it.
package measurement;

public class AppMetadata {
}
