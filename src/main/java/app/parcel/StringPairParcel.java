/*
 * A two-string value that can be sent through an Android Parcel; writing and reading the strings
 * are left to StringPairBase.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.StringPairBase;

@Deprecated
public final class StringPairParcel extends StringPairBase {
    /**
     * Android finds this public static CREATOR by name when it unparcels the type;
     * createFromParcel rebuilds the object through the Parcel constructor.
     */
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new Parcelable.Creator<StringPairParcel>() {
        @Override
        public StringPairParcel createFromParcel(Parcel parcel) {
            return new StringPairParcel(parcel);
        }

        @Override
        public StringPairParcel[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new StringPairParcel[size];
        }
    };

    public StringPairParcel(String first, String second) {
        super(first, second);
    }

    public StringPairParcel(Parcel parcel) {
        super(parcel);
    }
}
