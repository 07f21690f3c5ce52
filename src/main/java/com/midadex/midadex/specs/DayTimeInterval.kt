package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels as five presence ints for the singleton slots, then a presence int for custom, then
 * start and end if custom is present: six or eight ints in all.
 */
data class DayTimeInterval(
    val morning: Morning?,
    val midday: Midday?,
    val afternoon: Afternoon?,
    val evening: Evening?,
    val night: Night?,
    val custom: Custom?
): Parcelable {
    object Morning

    object Midday

    object Afternoon

    object Evening

    object Night

    data class Custom(
        val start: Int,
        val end: Int
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match the reads in CREATOR, because both are plain ints with no tags.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(start)
            out.writeInt(end)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel): Custom {
                    // Kotlin evaluates arguments left to right, so the first int read becomes
                    // start and the second becomes end.
                    return Custom(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Custom?> {
                    return arrayOfNulls(size);
                }

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes must stay in the order that createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Object-typed slots are always written as present
        out.writeInt(1)
        out.writeInt(1)
        out.writeInt(1)
        out.writeInt(1)
        out.writeInt(1)

        // 0 means no custom; 1 means start and end follow.
        if (custom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            custom.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayTimeInterval> = object : Parcelable.Creator<DayTimeInterval> {
            // After a round trip every singleton field is non-null, even one that was null when
            // written.
            override fun createFromParcel(parcel: Parcel): DayTimeInterval {
                var morning: Morning? = null
                var midday: Midday? = null
                var afternoon: Afternoon? = null
                var evening: Evening? = null
                var night: Night? = null

                // The marker is consumed; the singleton is used regardless of its value
                parcel.readInt(); morning = Morning
                parcel.readInt(); midday = Midday
                parcel.readInt(); afternoon = Afternoon
                parcel.readInt(); evening = Evening
                parcel.readInt(); night = Night

                var custom: Custom? = null;
                // Any non-zero marker means start and end follow; 0 means no more ints are read.
                if (parcel.readInt() != 0) custom = Custom.CREATOR.createFromParcel(parcel)

                return DayTimeInterval(morning, midday, afternoon, evening, night, custom)
            }

            override fun newArray(size: Int): Array<DayTimeInterval?> {
                return arrayOfNulls(size);
            }

        }
    }

}
