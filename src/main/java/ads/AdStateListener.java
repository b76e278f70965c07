/*
 * Adapter that turns an ad-loaded event into a remote notifyLoaded call. It only does so when
 * adState.q is non-null. Every other event keeps the AdEventAdapter behaviour.
 */
package ads;

import android.os.RemoteException;

import androidx.appcompat.widget.o_2;
import com.google.android.gms.internal.ads.t3_2;

public final class AdStateListener extends AdEventAdapter {
    public final t3_2 adState;
    public final RemoteAdCallback callback;

    public AdStateListener(t3_2 adState, RemoteAdCallback callback) {
        this.adState = adState;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded() {
        if (this.adState.q != null) {
            // A RemoteException is logged and swallowed, so a dead remote side never breaks the
            // caller's event flow.
            try {
                this.callback.notifyLoaded();
            } catch (RemoteException e) {
                o_2.D("#007 Could not call remote method.", e);
            }
        }
    }
}
