// Stand-in for Play Core's asset pack session manager, named as app/dratatra/TypedHolder writes it.
package assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {
    public final Map<Integer, PackSession> sessions = new HashMap<>();

    public static String packNameOf(Bundle bundle) {
        return null;
    }
}
