/*
 * Bundles a mode id, an intensity and a relative start time into an immutable value that can be
 * written to an Android Parcel and rebuilt from one.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class Phase(
    val modeId: String,
    val intensity: Double,
    val relativeStartTime: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modeId)
        parcel.writeDouble(intensity)
        parcel.writeDouble(relativeStartTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Phase> {
        /**
         * Fields are read in the order writeToParcel wrote them, and modeId is never written as
         * null, so the !! holds here.
         */
        override fun createFromParcel(parcel: Parcel): Phase {
            return Phase(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Phase?> {
            return arrayOfNulls(size)
        }
    }
}
