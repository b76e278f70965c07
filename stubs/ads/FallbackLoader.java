// Stand-in for the ad SDK's fallback loader used when building fails: it answers "no ad" to no listener.
package ads;

import android.util.Log;

import java.util.function.Consumer;

import g3.e_2;

public class FallbackLoader implements Consumer<e_2> {
    public FallbackLoader(FallbackLoaderDelegate delegate) {
    }

    @Override
    public void accept(e_2 request) {
        Log.i("Ads", "no ad");
    }
}
