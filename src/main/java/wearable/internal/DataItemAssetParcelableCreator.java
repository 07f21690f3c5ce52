/*
 * Reads a DataItemAssetParcelable back from a Parcel, looping until the parcel position reaches
 * the end value from P. The string under id 2 becomes the first constructor argument and the
 * string under id 3 the second.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

public final class DataItemAssetParcelableCreator implements Parcelable.Creator {
    public final Object[] newArray(int i) {
        return new DataItemAssetParcelable[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.P(parcel);
        // Strings whose ids are absent stay null in the result.
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.F(parcel);
            int x = SafeParcelReader.x(header);
            if (x != 2) {
                if (x != 3) {
                    // Other ids are handed to O so the loop can go on past them.
                    SafeParcelReader.O(parcel, header);
                } else {
                    str2 = SafeParcelReader.r(parcel, header);
                }
            } else {
                str = SafeParcelReader.r(parcel, header);
            }
        }
        SafeParcelReader.w(parcel, end);
        return new DataItemAssetParcelable(str, str2);
    }
}
