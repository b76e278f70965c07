// Stand-in for the 2-D barcode detector's math helper, named as app/dratatra/TypedHolder writes it.
package mathutil;

public final class Interpolation {
    /** (a - b) / steps + base: the offset by which TypedHolder also moves x. */
    public static float offset(float a, float b, float steps, float base) {
        return (a - b) / steps + base;
    }
}
