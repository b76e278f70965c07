/*
 * Binder-style interface with one callback that receives each event as an AdParcel.
 */
package ads;

import android.os.IInterface;

public interface AdListenerInterface extends IInterface {
    void onEvent(AdParcel adParcel);
}
