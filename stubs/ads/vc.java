// Stand-in for the ad SDK's native ad implementation (obfuscated ads.vc); with no ad ever loaded, none is made.
package ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public abstract class vc extends t3.b_2 {
    public Remote a;
    /** Icon; null when the ad has none. */
    public Image c;

    public interface Remote {
        /** Headline. */
        String b() throws RemoteException;

        /** Price. */
        String m() throws RemoteException;

        /** Releases the ad. */
        void n() throws RemoteException;

        /** Media content. */
        Object v() throws RemoteException;
    }

    public static class Image {
        public Drawable b;
    }
}
