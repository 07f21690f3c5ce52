/*
 * Wraps two optional objects, some and none, parsed by Gson and parcelled one after the other as
 * flag-prefixed slots. Nothing in the types stops both being set or both being null, so each field
 * has to be checked on its own.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PurchaseContainer(
    @field:SerializedName("some")
    val some: Some? = null,
    @field:SerializedName("none")
    val none: None? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Always writes two flags, so an empty container takes two ints: 0, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (some == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            some.writeToParcel(out, flags)
        }
        if (none == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            none.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PurchaseContainer> {
        override fun createFromParcel(parcel: Parcel) = PurchaseContainer(
            if (parcel.readInt() == 0) null else Some.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) None.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<PurchaseContainer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseContainer> = Creator()
    }
}
