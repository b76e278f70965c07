// Stand-in for Play Core's context module, named as app/dratatra/TypedHolder writes it.
package assetpacks;

import android.content.Context;

public class ContextModule {
    public Context context() {
        return null;
    }
}
