// Stand-in for the ad SDK's registry of player tracks, named as the decompiled files write it.
package ads;

import android.util.SparseArray;

public class TrackRegistry {
    public final SparseArray<Track> entries = new SparseArray<>();

    public interface Track {
        void reset();
    }
}
