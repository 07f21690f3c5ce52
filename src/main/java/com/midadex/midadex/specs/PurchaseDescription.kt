/*
 * Carries an optional product description and an optional format as Parcelable data, with Gson
 * keys equal to the property names. Each field is written as an int flag followed, when the flag
 * is 1, by the field's own data, and createFromParcel reads each flag and value back in the same
 * order.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PurchaseDescription(
    @SerializedName("localizedProductDescription")
    val localizedProductDescription: LocalizedProductDescription? = null,

    @SerializedName("format")
    val format: Format? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null description with a format present writes 0, then 1 and Format's
        // data. The reader then skips the first CREATOR and calls the second.
        if (localizedProductDescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localizedProductDescription.writeToParcel(parcel, flags)
        }

        if (format == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            format.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseDescription> {
        override fun createFromParcel(parcel: Parcel): PurchaseDescription {
            return PurchaseDescription(
                parcel.readInt().let {
                    if (it != 0) LocalizedProductDescription.CREATOR.createFromParcel(
                        parcel
                    ) else null
                },
                parcel.readInt().let {
                    if (it != 0) Format.CREATOR.createFromParcel(
                        parcel
                    ) else null
                })
        }

        override fun newArray(size: Int): Array<PurchaseDescription?> {
            return arrayOfNulls(size)
        }
    }
}
