// Stand-in for the 2-D barcode detector's alignment pattern finder, named as app/dratatra/TypedHolder writes it.
package alignment;

import barcode.PointCallback;

import java.util.ArrayList;
import java.util.List;

import matrix.BitGrid;

/**
 * This stub ignores moduleSize and callback and never finds an alignment pattern.
 */
public class AlignmentFinder {
    public final BitGrid image;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final List<AlignmentMatch> candidates = new ArrayList<>();

    public AlignmentFinder(BitGrid image, int startX, int startY, int width, int height, float moduleSize,
            PointCallback callback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public boolean matchesCross(int[] stateCount) {
        return false;
    }

    public AlignmentMatch checkCenter(int[] stateCount, int y, int x) {
        return null;
    }
}
