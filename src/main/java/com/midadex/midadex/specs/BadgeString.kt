/*
 * Wraps a single identifier string, mapped by Gson from "id", and parcels it as that one string.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class BadgeString(
    @SerializedName("id")
    val id: String
) : Parcelable {
    /**
     * The !! throws if the parcel holds null here, so id is never null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeString> {
        override fun createFromParcel(parcel: Parcel): BadgeString {
            return BadgeString(parcel)
        }

        override fun newArray(size: Int): Array<BadgeString?> {
            return arrayOfNulls(size)
        }
    }
}
