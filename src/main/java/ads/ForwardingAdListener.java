/*
 * Fans ad lifecycle calls out to per-type listener slots, each held in an AtomicReference, and to
 * the state callback in a shared ListenerHolder. Every dispatching method except the two empty
 * screen callbacks first checks delegate. When one is set, the call goes to it and this object's
 * slots are ignored, so a chain of delegates ends at the first one without a delegate. In the two
 * dispatch methods, RemoteException and NullPointerException from a listener are logged instead of
 * propagated.
 */
package ads;

import android.os.RemoteException;

import androidx.appcompat.widget.o_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.s8_2;

import java.util.concurrent.atomic.AtomicReference;

import actions.IntAction;
import listeners.AdScreenListener;

public final class ForwardingAdListener implements AdFailureListener, ImpressionListener, DelegatingListener, AdScreenListener, j1_2 {
    public final ListenerHolder listenerHolder;
    /**
     * Each slot holds zero or one listener. Methods read the slot's current value at call time
     * instead of caching it.
     */
    public final AtomicReference<AdEventListener> adListener = new AtomicReference<>();
    public final AtomicReference<AdStatusListener> statusListener = new AtomicReference<>();
    public final AtomicReference<AdProgressListener> progressListener = new AtomicReference<>();
    public final AtomicReference<ImpressionListener> impressionListener = new AtomicReference<>();
    public final AtomicReference<AdScreenListener> screenListener = new AtomicReference<>();
    public final AtomicReference<AdValueListener> valueListener = new AtomicReference<>();
    /**
     * Only setDelegate assigns this field. While it is non-null, each forwarding method hands its
     * call over and returns.
     */
    public ForwardingAdListener delegate = null;

    public ForwardingAdListener(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public final void dispatchAdEvent(AdEvent event) {
        // The field is copied into a local so that the null check and the forwarded call use the
        // same reference.
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.dispatchAdEvent(event);
            return;
        }
        try {
            AdEventListener listener = this.adListener.get();
            // A null slot means the event is dropped silently.
            if (listener != null) {
                listener.onAdEvent(event);
            }
        } catch (RemoteException e) {
            o_2.D("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            o_2.A("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    public final void dispatchStateChange() {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.dispatchStateChange();
            return;
        }
        // The holder's callback runs first and outside any try block. An exception from it
        // therefore stops the status and progress notifications below.
        AdStateCallback callback = this.listenerHolder.listener;
        if (callback != null) {
            callback.onStateChanged();
        }
        // Status and progress sit in separate try blocks, so a failure notifying one still lets
        // the other run.
        try {
            AdStatusListener status = this.statusListener.get();
            if (status != null) {
                // The status listener must be a RemoteProxy; otherwise the cast throws
                // ClassCastException, which neither catch handles. The proxy then sends a one-way
                // transaction with code 1.
                RemoteProxy proxy = (RemoteProxy) status;
                proxy.transactOneway(1, proxy.obtainData());
            }
        } catch (RemoteException e) {
            o_2.D("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            o_2.A("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
        try {
            AdProgressListener progress = this.progressListener.get();
            if (progress != null) {
                progress.onCompleted();
            }
        } catch (RemoteException e) {
            o_2.D("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            o_2.A("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * Does nothing, and unlike the other callbacks it does not forward to a delegate.
     */
    @Override
    public final void onScreenOpened() {
    }

    @Override
    public final void onScreenPaused() {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.onScreenPaused();
            return;
        }
        p0_2.b(this.screenListener, AdScreenListener::onScreenPaused);
    }

    @Override
    public final void onScreenResumed() {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.onScreenResumed();
            return;
        }
        p0_2.b(this.screenListener, AdScreenListener::onScreenResumed);
        // The calls run in a fixed order: the screen slot, then progress onStarted, then progress
        // onResumed. Each is a separate p0_2.b call.
        p0_2.b(this.progressListener, AdProgressListener::onStarted);
        p0_2.b(this.progressListener, AdProgressListener::onResumed);
    }

    @Override
    public final void onScreenClosed(int reason) {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.onScreenClosed(reason);
            return;
        }
        // The reason needs an argument, so it is wrapped in an IntAction together with the
        // constant 4 instead of using a method reference.
        p0_2.b(this.screenListener, new IntAction(reason, 4));
    }

    @Override
    public final void onImpression() {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.onImpression();
            return;
        }
        p0_2.b(this.impressionListener, ImpressionListener::onImpression);
    }

    /**
     * Empty like onScreenOpened, so no delegate receives it either.
     */
    @Override
    public final void onScreenShown() {
    }

    @Override
    public final void setDelegate(DelegatingListener listener) {
        this.delegate = (ForwardingAdListener) listener;
    }

    @Override
    public final void onAdFailed(AdParcel adParcel) {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.onAdFailed(adParcel);
            return;
        }
        // The same parcel goes to the ad listener slot twice: first as an AdParcelAction, then as
        // an AdParcelTask, each with its own constant.
        p0_2.b(this.adListener, new AdParcelAction(adParcel, 2));
        p0_2.b(this.adListener, new AdParcelTask(adParcel, 5));
    }

    @Override
    public final void n(s8_2 value) {
        ForwardingAdListener forwardingAdListener = this.delegate;
        if (forwardingAdListener != null) {
            forwardingAdListener.n(value);
            return;
        }
        // The value is wrapped in an AdValueAction for the value listener slot.
        p0_2.b(this.valueListener, new AdValueAction(value, 2));
    }
}
