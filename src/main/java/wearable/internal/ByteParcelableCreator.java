/*
 * Rebuilds a ConnectionData from a Parcel by walking its entries until the parcel position reaches
 * the end value from P. It keeps two bytes and one string, chosen by the value x returns for each
 * header: 2 gives b, 3 gives b2 and 4 gives str. Any other entry is passed to O, so the loop can
 * go on past it.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteParcelableCreator implements Parcelable.Creator {
    public final Object[] newArray(int i) {
        // Arrays are typed as ConnectionData to match what createFromParcel returns.
        return new ConnectionData[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.P(parcel);
        // Ids that never appear leave these defaults, so the result gets 0, 0 and null.
        byte b = 0;
        byte b2 = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.F(parcel);
            int x = SafeParcelReader.x(header);
            if (x != 2) {
                if (x != 3) {
                    if (x != 4) {
                        SafeParcelReader.O(parcel, header);
                    } else {
                        str = SafeParcelReader.r(parcel, header);
                    }
                } else {
                    b2 = SafeParcelReader.A(parcel, header);
                }
            } else {
                b = SafeParcelReader.A(parcel, header);
            }
        }
        SafeParcelReader.w(parcel, end);
        return new ConnectionData(b, b2, str);
    }
}
