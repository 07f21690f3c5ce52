/*
 * Holds a set of optional day periods (five data-free singleton markers plus a custom start/end
 * pair) and writes it to an Android Parcel by hand. writeToParcel writes one int per slot in a
 * fixed order, then the two Custom ints when that slot is present. CREATOR.createFromParcel reads
 * the same ints in the same order, so the two methods must always change together. The outer
 * format reuses Custom's own parcel code.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class DayTimeInterval(
    val morning: Morning?,
    val midday: Midday?,
    val afternoon: Afternoon?,
    val evening: Evening?,
    val night: Night?,
    val custom: Custom?
): Parcelable {
    /**
     * The singleton objects carry no data, so only whether each field is set matters.
     */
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
         * Writes start before end; the CREATOR below depends on that order.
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
                    // start and the second becomes end, matching writeToParcel.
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

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each singleton slot is written as 1 when present and 0 when null
        out.writeInt(if (morning != null) 1 else 0)
        out.writeInt(if (midday != null) 1 else 0)
        out.writeInt(if (afternoon != null) 1 else 0)
        out.writeInt(if (evening != null) 1 else 0)
        out.writeInt(if (night != null) 1 else 0)

        // The custom flag comes before its two ints. For example, Custom(8, 12) gives 1, 8, 12
        // after the five singleton ints, eight ints in all; a null custom gives six ints.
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
            // After a round trip each singleton field is non-null exactly when it was non-null
            // when written.
            override fun createFromParcel(parcel: Parcel): DayTimeInterval {
                var morning: Morning? = null
                var midday: Midday? = null
                var afternoon: Afternoon? = null
                var evening: Evening? = null
                var night: Night? = null

                // A non-zero marker means the singleton was present; 0 leaves it null
                if (parcel.readInt() != 0) morning = Morning
                if (parcel.readInt() != 0) midday = Midday
                if (parcel.readInt() != 0) afternoon = Afternoon
                if (parcel.readInt() != 0) evening = Evening
                if (parcel.readInt() != 0) night = Night

                var custom: Custom? = null;
                // The two Custom ints are read only when the flag is non-zero, which keeps later
                // reads aligned.
                if (parcel.readInt() != 0) custom = Custom.CREATOR.createFromParcel(parcel)

                return DayTimeInterval(morning, midday, afternoon, evening, night, custom)
            }

            override fun newArray(size: Int): Array<DayTimeInterval?> {
                return arrayOfNulls(size);
            }

        }
    }

}
