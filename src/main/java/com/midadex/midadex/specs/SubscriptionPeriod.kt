/*
 * SubscriptionPeriod is a stateless singleton that parcels as the int 1. Its creator reads and
 * ignores that int and returns the same object, so no new instance is ever made.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object SubscriptionPeriod: Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SubscriptionPeriod> = object : Parcelable.Creator<SubscriptionPeriod> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPeriod {
            parcel.readInt()
            return SubscriptionPeriod
        }

        override fun newArray(size: Int): Array<SubscriptionPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
