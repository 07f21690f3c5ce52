/*
 * Wraps an optional FeatureRestrictions for Gson and Parcel transport, written as a presence int
 * (0 for null, 1 otherwise) followed by the nested object's data when present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Config(@SerializedName("featureRestrictions") var featureRestrictions:FeatureRestrictions?): Parcelable{
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else FeatureRestrictions.CREATOR.createFromParcel(
                    parcel
            )

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copies the mutable property into a local so the null check and the write act on one
        // value, since Kotlin will not smart-cast a var.
        val restrictions = featureRestrictions
        if (restrictions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restrictions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            return Config(parcel)
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
