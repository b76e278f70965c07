// Stand-in for the 2-D barcode detector's point, named as app/dratatra/TypedHolder writes it.
package barcode;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
