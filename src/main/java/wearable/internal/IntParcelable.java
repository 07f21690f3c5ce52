/*
 * Carries a single int across a Parcel, written under id 2 between beginHeader and finishHeader;
 * CREATOR rebuilds it on the receiving side.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class IntParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator();
    public final int value;

    public IntParcelable(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value returned here must be passed to finishHeader once the fields are
        // written.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.value);
        ParcelWriter.finishHeader(parcel, header);
    }
}
