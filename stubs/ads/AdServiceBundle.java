// Stand-in for the ad SDK's bundle of client services, named as the decompiled files write it.
package ads;

public class AdServiceBundle {
    public AdServiceBundle(ClientInfoProvider info, ClientSettings settings, EventReporter reporter,
            AdPreferences preferences, com.google.android.gms.internal.ads.r0_2 counter, AdRegistry registry,
            AdStateTracker tracker) {
    }
}
