// Stand-in for the ad SDK's listener action carrying a paid value, named as the decompiled files write it.
package ads;

import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.s8_2;

public class AdValueAction implements p0_2.Action<Object> {
    public AdValueAction(s8_2 value, int kind) {
    }

    @Override
    public void a(Object listener) {
    }
}
