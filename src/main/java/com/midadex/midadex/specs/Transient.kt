/*
 * A stateless singleton that writes a single placeholder int; the creator skips that int and
 * returns the one shared instance rather than a new object.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object Transient : Parcelable {
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<Transient> {
        override fun createFromParcel(parcel: Parcel): Transient {
            parcel.readInt()
            return Transient
        }

        override fun newArray(size: Int) = arrayOfNulls<Transient>(size)
    }
}
