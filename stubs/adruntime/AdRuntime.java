// Stand-in for the ad SDK's runtime singleton, named as ads/DispatchRunnable writes it.
package adruntime;

import com.google.android.gms.internal.ads.m0_2;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final Clock clock = System::currentTimeMillis;
    public m0_2 crashReporter;

    public interface Clock {
        long currentTimeMillis();
    }
}
