// Stand-in for the ad SDK's safe-parcel reader, named as ads/AdParcelCreator writes it.
package parcels;

import android.os.Parcel;

public final class ParcelReader {
    public static int readHeader(Parcel parcel) {
        return 0;
    }

    public static void skipField(Parcel parcel, int header) {
    }

    public static String readString(Parcel parcel, int header) {
        return null;
    }

    public static void checkEnd(Parcel parcel, int end) {
    }
}
