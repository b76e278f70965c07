// Stand-in for the 2-D barcode detector's geometry helper, named as app/dratatra/TypedHolder writes it.
package assetpacks;

public final class Geometry {
    /** Distance between two points. */
    public static float distance(int aX, int aY, int bX, int bY) {
        return (float) Math.hypot(aX - bX, aY - bY);
    }
}
