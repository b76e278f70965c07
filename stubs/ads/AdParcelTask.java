// Stand-in for the ad SDK's second listener action carrying an error parcel, named as the decompiled files write it.
package ads;

import com.google.android.gms.internal.ads.p0_2;

public class AdParcelTask implements p0_2.Action<Object> {
    public AdParcelTask(AdParcel adParcel, int kind) {
    }

    @Override
    public void a(Object listener) {
    }
}
