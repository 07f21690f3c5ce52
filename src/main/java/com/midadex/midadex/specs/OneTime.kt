/*
 * Wraps a single maxLength number that Gson maps and parcels it as one double. writeToParcel and
 * Creator each touch only that value, so an added field must be written and read in the same
 * position.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class OneTime(
    @field:SerializedName("maxLength")
    val maxLength: Double,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(maxLength)
    }
    class Creator : Parcelable.Creator<OneTime> { override fun createFromParcel(parcel: Parcel): OneTime { return OneTime(
        parcel.readDouble()
    ) }; override fun newArray(size: Int): Array<out OneTime?> = arrayOfNulls(size) }
    companion object { @JvmField val CREATOR: Parcelable.Creator<OneTime> = Creator() }
}
