// Stand-in for the 2-D barcode detector's bit matrix, named as app/dratatra/TypedHolder writes it.
package matrix;

public class BitGrid {
    public int width;
    public int height;

    public boolean get(int x, int y) {
        return false;
    }
}
