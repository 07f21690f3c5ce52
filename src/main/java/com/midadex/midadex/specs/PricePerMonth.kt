/*
 * A stateless singleton that still writes one int to a parcel; its Creator reads and discards that
 * int, then returns the same instance.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object PricePerMonth : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PricePerMonth> {
        override fun createFromParcel(parcel: Parcel): PricePerMonth {
            // Reading the int keeps the parcel position aligned for whatever is read next.
            parcel.readInt()
            return PricePerMonth
        }

        override fun newArray(size: Int): Array<PricePerMonth?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PricePerMonth> = Creator()
}
