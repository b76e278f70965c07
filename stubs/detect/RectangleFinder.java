// Stand-in for the 2-D barcode detector's white rectangle finder, named as app/dratatra/TypedHolder writes it.
package detect;

import matrix.BitGrid;

public class RectangleFinder {
    public RectangleFinder(BitGrid image, int initSize, int x, int y) {
    }
}
