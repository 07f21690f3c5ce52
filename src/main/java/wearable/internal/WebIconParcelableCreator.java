/*
 * Rebuilds a WebIconParcelable from a Parcel by walking its entries until the end value from P. Id
 * 1 gives the URL, 2 the width and 3 the height, and any other id is handed to O.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WebIconParcelableCreator implements Parcelable.Creator {
    public final Object[] newArray(int i) {
        return new WebIconParcelable[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.P(parcel);
        // Missing entries leave null and 0, so a parcel with no known ids gives
        // WebIconParcelable{0x0 - null}.
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.F(parcel);
            int x = SafeParcelReader.x(header);
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        SafeParcelReader.O(parcel, header);
                    } else {
                        i2 = SafeParcelReader.H(parcel, header);
                    }
                } else {
                    i = SafeParcelReader.H(parcel, header);
                }
            } else {
                str = SafeParcelReader.r(parcel, header);
            }
        }
        SafeParcelReader.w(parcel, end);
        // The arguments go in url, width, height order, matching the ids that writeToParcel
        // writes.
        return new WebIconParcelable(str, i, i2);
    }
}
