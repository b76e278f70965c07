// Stand-in for the ad SDK's listener action carrying an error parcel, named as the decompiled files write it.
package ads;

import com.google.android.gms.internal.ads.p0_2;

public class AdParcelAction implements p0_2.Action<Object> {
    public AdParcelAction(AdParcel adParcel, int kind) {
    }

    @Override
    public void a(Object listener) {
    }
}
