// Stand-in for the ad SDK's listener action carrying an int, named as ads/ForwardingAdListener writes it.
package actions;

import com.google.android.gms.internal.ads.p0_2;

public class IntAction implements p0_2.Action<Object> {
    public IntAction(int value, int kind) {
    }

    @Override
    public void a(Object listener) {
    }
}
