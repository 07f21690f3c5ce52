/*
 * Carries an optional HomeView under the JSON key config, parcelled as an int flag (0 when absent,
 * 1 when present) followed by the HomeView's own data.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureRestrictions( @SerializedName("config") var config:HomeView?):Parcelable{

    /**
     * Reads the flag first; only when it is nonzero does HomeView's creator consume the following
     * bytes.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else HomeView.CREATOR.createFromParcel(parcel)

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copy lets the null check and the nested write see the same value even though
        // config is a var.
        val homeView = config
        if (homeView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeView.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureRestrictions> {
        override fun createFromParcel(parcel: Parcel): FeatureRestrictions {
            return FeatureRestrictions(parcel)
        }

        override fun newArray(size: Int): Array<FeatureRestrictions?> {
            return arrayOfNulls(size)
        }
    }
}
