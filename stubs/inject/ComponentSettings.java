// Stand-in for Play Core's component state helper, named as app/dratatra/TypedHolder writes it.
package inject;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentSettings {
    /** Sets the enabled state of the app's component. */
    public static void setState(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
