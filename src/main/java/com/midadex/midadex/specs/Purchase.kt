/*
 * Describes a purchasable package parsed by Gson and writes it into a parcel field by field. Each
 * nullable nested object is preceded by a 0/1 presence flag. buttonTitle, which cannot be null,
 * and the two strings are written without one. Creator must therefore read in exactly the order
 * writeToParcel writes.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Purchase(
    @field:SerializedName("packageId")
    val packageId: String,
    @field:SerializedName("title")
    val title: PurchaseDescriptionFormat? = null,
    @field:SerializedName("description")
    val description: PurchaseDescription? = null,
    @field:SerializedName("buttonTitle")
    val buttonTitle: PurchaseDescriptionFormat,
    @field:SerializedName("badge")
    val badge: PurchaseBadge? = null,
    @field:SerializedName("discountReferencePackageId")
    val discountReferencePackageId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageId)
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (description == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        // No flag here: buttonTitle is non-null, so Creator reads it unconditionally.
        buttonTitle.writeToParcel(out, flags)
        if (badge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            badge.writeToParcel(out, flags)
        }
        // writeString carries null itself, so this nullable string needs no separate flag.
        out.writeString(discountReferencePackageId)
    }

    /**
     * packageId is always written non-null, so the !! on readString holds for parcels produced by
     * writeToParcel; the badge check treats any nonzero flag as present.
     */
    class Creator : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel) = Purchase(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else PurchaseDescriptionFormat.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PurchaseDescription.CREATOR.createFromParcel(parcel),
            PurchaseDescriptionFormat.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) PurchaseBadge.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = Creator()
    }
}
