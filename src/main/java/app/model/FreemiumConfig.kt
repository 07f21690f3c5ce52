/*
 * Pairs a required Config with an optional link string for Gson and Parcel transport, writing the
 * Config's data first and the string after it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreemiumConfig(
        @SerializedName("config")
        var config: Config,
        @SerializedName("restrictedFeatureAccessLink")
        var restrictedFeatureAccessLink: String?
):Parcelable{
    /**
     * No presence flag precedes Config because the property is non-null; it must be read before
     * the string to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            Config.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        config.writeToParcel(parcel,flags)
        // A null link is written and read back as null by Parcel's string methods.
        parcel.writeString(restrictedFeatureAccessLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreemiumConfig> {
        override fun createFromParcel(parcel: Parcel): FreemiumConfig {
            return FreemiumConfig(parcel)
        }

        override fun newArray(size: Int): Array<FreemiumConfig?> {
            return arrayOfNulls(size)
        }
    }
}
