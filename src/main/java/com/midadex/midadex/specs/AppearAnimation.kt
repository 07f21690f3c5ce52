/*
 * Holds two optional markers, Slow and Fast, that carry no data of their own. AppearAnimation
 * parcels them with writeParcelable, which writes a null marker for an absent one. Each marker's
 * body is a single placeholder int, which the reader consumes and throws away.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class AppearAnimation(
    val slow: Slow? = null,
    val fast: Fast? = null
) : Parcelable {
    /**
     * readParcelable uses this class's loader to find the nested creators and returns null
     * wherever null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Slow>(AppearAnimation::class.java.classLoader),
        parcel.readParcelable<Fast>(AppearAnimation::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Slow must be written before Fast because the Parcel constructor reads them in that
        // order.
        parcel.writeParcelable(slow, flags)
        parcel.writeParcelable(fast, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Slow is an open class rather than a data class, so it has no fields and compares by
     * reference. Two AppearAnimation values holding different Slow instances are therefore not
     * equal.
     */
    open class Slow() : Parcelable {

        constructor(parcel: Parcel) : this() {
            // Consumes the placeholder int so the parcel position stays in step; its value is
            // ignored.
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Slow> {
            override fun createFromParcel(parcel: Parcel): Slow {
                return Slow(parcel)
            }

            override fun newArray(size: Int): Array<Slow?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class Fast() : Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a fixed 1 as Fast's whole body; the reader discards it.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Fast> {
            override fun createFromParcel(parcel: Parcel): Fast {
                return Fast(parcel)
            }

            override fun newArray(size: Int): Array<Fast?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppearAnimation> {
        override fun createFromParcel(parcel: Parcel): AppearAnimation {
            return AppearAnimation(parcel)
        }

        override fun newArray(size: Int): Array<AppearAnimation?> {
            return arrayOfNulls(size)
        }
    }
}
