// Stand-in for the ad SDK's ad request (obfuscated g3.e_2) and its builder a_2; it keeps the network extras.
package g3;

import android.os.Bundle;

public class e_2 {
    /** Extras per adapter class name. */
    public final Bundle extras;

    public e_2(a_2 builder) {
        extras = builder.extras;
    }

    public static class a_2 {
        final Bundle extras = new Bundle();

        public void a(Class<?> adapter, Bundle networkExtras) {
            extras.putBundle(adapter.getName(), networkExtras);
        }
    }
}
