/*
 * A data-free singleton that can travel through a Parcel: it writes one int marker, and reading it
 * back returns the same object.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object DeriveDiscount: Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The read side never checks this value; it only skips it.
        out.writeInt(1);
    }

    @JvmField val CREATOR = object : Parcelable.Creator<DeriveDiscount> {
        override fun newArray(size: Int): Array<DeriveDiscount?> {
            return arrayOfNulls(size);
        }

        override fun createFromParcel(parcel: Parcel): DeriveDiscount {
            parcel.readInt(); // consumes the marker written by writeToParcel
            return DeriveDiscount;
        }
    }

}
