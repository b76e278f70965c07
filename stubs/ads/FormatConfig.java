// Stand-in for the ad SDK's per-format adapter settings, named as the decompiled files write it.
package ads;

import android.os.Bundle;

public class FormatConfig {
    public FormatConfig(String format, Bundle data) {
    }
}
