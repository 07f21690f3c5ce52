package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Text filled in from a purchase (PurchaseTextFormatter). The parcel holds only the Purchase.
 */
data class TextDynamicType(
    @field:SerializedName("purchase")
    val purchase: Purchase
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextDynamicType> = object : Parcelable.Creator<TextDynamicType> {
            override fun createFromParcel(source: Parcel): TextDynamicType {
                return TextDynamicType(Purchase.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TextDynamicType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        purchase.writeToParcel(dest, flags)
    }
}
