// Stand-in for app measurement's event listener, named as app/dratatra/TypedHolder writes it.
package measurement;

public interface MeasurementListener {
}
