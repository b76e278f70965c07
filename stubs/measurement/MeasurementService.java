// Stand-in for app measurement's remote service, named as ads/DispatchRunnable writes it.
package measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void logAppLaunch(AppMetadata metadata) throws RemoteException;
}
