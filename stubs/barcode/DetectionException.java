// Stand-in for the 2-D barcode detector's not-found exception, named as app/dratatra/TypedHolder writes it.
package barcode;

public class DetectionException extends Exception {
    public static final DetectionException INSTANCE = new DetectionException();
}
