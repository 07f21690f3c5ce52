/*
 * Holds two independent optional parts, deriveDiscount and string, each mapped from its JSON key
 * by Gson. Each is parcelled as a 0/1 flag, followed by the nested object when present. Both, one
 * or neither may be set, and nothing here requires either.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PurchaseBadge(
    @field:SerializedName("deriveDiscount")
    val deriveDiscount: DeriveDiscount? = null,
    @field:SerializedName("string")
    val string: BadgeString? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (deriveDiscount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deriveDiscount.writeToParcel(out, flags)
        }
        if (string == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            string.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PurchaseBadge> {
        /**
         * Flags are read in write order; for the second, any nonzero value counts as present,
         * which matches the 1 written for a non-null string.
         */
        override fun createFromParcel(parcel: Parcel) = PurchaseBadge(
            if (parcel.readInt() == 0) null else DeriveDiscount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) BadgeString.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<PurchaseBadge?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseBadge> = Creator()
    }
}
