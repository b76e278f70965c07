// Stand-in for the ad SDK's native ad loader builder; the loader it builds answers "no ad".
package ads;

import android.os.RemoteException;

import java.util.function.Consumer;

import g3.e_2;
import g3.k_2;

public class NativeLoaderBuilder {
    private AdListenerWrapper adListener;

    public void addNativeListener(NativeListenerWrapper listener) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeOptions(NativeOptionsParcel options) throws RemoteException {
    }

    public Consumer<e_2> build() throws RemoteException {
        AdListenerWrapper listener = adListener;
        return request -> {
            if (listener != null) {
                listener.listener.c(new k_2("No ad config."));
            }
        };
    }
}
