/*
 * A stateless singleton whose parcel form is a single int 1. Reading consumes and ignores that
 * int, then returns the same object.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object LocalizedProductDescription : Parcelable{
    @JvmField val CREATOR: Parcelable.Creator<LocalizedProductDescription> = object : Parcelable.Creator<LocalizedProductDescription> {
        override fun createFromParcel(source: Parcel): LocalizedProductDescription {
            // The int is read only to keep the parcel position aligned for whatever data follows
            // it.
            source.readInt()
             return LocalizedProductDescription
        }

        override fun newArray(size: Int): Array<LocalizedProductDescription?> {
             return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
         return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
