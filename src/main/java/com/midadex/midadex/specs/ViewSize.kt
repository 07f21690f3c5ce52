/*
 * Stores a view's width and height as BigDecimal values and moves them through a Parcel with Java
 * serialization, writing width before height.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class ViewSize(
    val width:  BigDecimal,
    val height: BigDecimal
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeSerializable(width)
        writeSerializable(height)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewSize> = object : Parcelable.Creator<ViewSize> {

            override fun createFromParcel(parcel: Parcel): ViewSize = with (parcel) {
                // Arguments evaluate left to right, so the first serialized value becomes width,
                // matching the write order.
                ViewSize(readSerializable() as BigDecimal, readSerializable() as BigDecimal)
            }

            override fun newArray(size: Int): Array<ViewSize?> = arrayOfNulls(size)
        }
    }
}
