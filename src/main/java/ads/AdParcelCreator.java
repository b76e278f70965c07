/*
 * Rebuilds an AdStringsParcel from a Parcel by walking its fields between the header and the end
 * position that readHeader returns. Field 1 fills the first string, field 2 the second, and any
 * other id is skipped, so unknown fields are tolerated. An absent field stays null, and a repeated
 * id keeps its last value.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    second = ParcelReader.readString(parcel, readInt);
                }
            } else {
                first = ParcelReader.readString(parcel, readInt);
            }
        }
        // The loop stops once the position reaches end, and checkEnd then gets that same end
        // value.
        ParcelReader.checkEnd(parcel, end);
        return new AdStringsParcel(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array holds AdStringsParcel elements even though the signature returns Object[].
        return new AdStringsParcel[size];
    }
}
