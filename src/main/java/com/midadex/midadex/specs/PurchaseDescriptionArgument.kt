/*
 * Bundles an optional total price, price per month and subscription period for Parcel transfer,
 * with Gson keys equal to the property names. Each field is preceded by an int presence flag, and
 * when the flag is 1 the field's own data follows. The three flag and data pairs follow a fixed
 * order that createFromParcel repeats.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PurchaseDescriptionArgument(
    @SerializedName("totalPrice")
    val totalPrice: TotalPrice? = null,

    @SerializedName("pricePerMonth")
    val pricePerMonth: PricePerMonth? = null,

    @SerializedName("subscriptionPeriod")
    val subscriptionPeriod: SubscriptionPeriod? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out in constructor order: totalPrice, pricePerMonth, then subscriptionPeriod.
        // Reordering only one side would make each flag be read against the wrong field.
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }

        if (pricePerMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pricePerMonth.writeToParcel(parcel, flags)
        }

        if (subscriptionPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionPeriod.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseDescriptionArgument> {
        override fun createFromParcel(parcel: Parcel): PurchaseDescriptionArgument {
            // Each readInt().let consumes one flag, and only a nonzero flag lets the matching
            // CREATOR read that field's data. For example, three null fields give flags 0, 0, 0
            // and three nulls.
            return PurchaseDescriptionArgument(
                parcel.readInt().let {
                    if (it != 0) TotalPrice.CREATOR.createFromParcel(
                        parcel
                    ) else null
                },
                parcel.readInt().let {
                    if (it != 0) PricePerMonth.CREATOR.createFromParcel(
                        parcel
                    ) else null
                },
                parcel.readInt().let {
                    if (it != 0) SubscriptionPeriod.CREATOR.createFromParcel(
                        parcel
                    ) else null
                })
        }

        override fun newArray(size: Int): Array<PurchaseDescriptionArgument?> {
            return arrayOfNulls(size)
        }
    }

}
