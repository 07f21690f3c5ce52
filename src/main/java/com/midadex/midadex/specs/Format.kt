/*
 * Wraps a single PurchaseDescriptionFormat and parcels it by delegating entirely to that value's
 * own writer and CREATOR, adding no flag or header of its own.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Format(
    @field:SerializedName("format")
    val format : PurchaseDescriptionFormat
) : Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Format> = object : Parcelable.Creator<Format> {
            override fun createFromParcel(source: Parcel): Format {
                 return Format(
                    PurchaseDescriptionFormat.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<Format?> {
                 return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
         // Nothing else is written, so a Format's parcel bytes are exactly those of its inner
         // format.
         format.writeToParcel(dest, flags)
    }
}
