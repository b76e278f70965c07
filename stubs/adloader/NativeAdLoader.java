// Stand-in for the ad SDK's native ad loader: load hands the request to the built loader, which answers "no ad".
package adloader;

import android.content.Context;

import java.util.function.Consumer;

import ads.AdRequestConverter;
import g3.e_2;

public class NativeAdLoader {
    private final Consumer<e_2> loader;

    public NativeAdLoader(Context context, Consumer<e_2> loader, AdRequestConverter converter) {
        this.loader = loader;
    }

    public void load(e_2 request) {
        loader.accept(request);
    }
}
