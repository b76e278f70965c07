// Stand-in for the ad SDK's task that makes a native loader builder; it makes a local one.
package ads;

import android.content.Context;

public class LoaderBuilderTask {
    public LoaderBuilderTask(AdClientFactory factory, Context context, String adUnitId, AdapterCreator adapters) {
    }

    public Object execute(Context context, boolean remote) {
        return new NativeLoaderBuilder();
    }
}
