// Stand-in for the 2-D barcode detector's point callback, named as app/dratatra/TypedHolder writes it.
package barcode;

public interface PointCallback {
}
