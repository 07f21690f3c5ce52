/*
 * Some wraps the Gson-mapped "purchases" list and parcels it as a count followed by each Purchase
 * written in place, without a class name.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Some(
    @field:SerializedName("purchases") val purchases: List<Purchase>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(purchases.size)
        purchases.forEach {
            // Purchase is written directly rather than through writeParcelable, so the reader must
            // call Purchase.CREATOR itself.
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Some>{
        override fun createFromParcel(parcel: Parcel): Some {
            return Some(parcel.let {
                // The count read first sets how many times Purchase's creator runs, in list order.
                // For example, a count of 3 yields three purchases, and 0 yields an empty list.
                val some = List(it.readInt()) {
                    Purchase.CREATOR.createFromParcel(parcel)
                }
                some
            })
        }

        override fun newArray(size: Int): Array<Some?> {
            return arrayOfNulls(size)
        }
    }
}
