/*
 * Models an autoplay configuration whose fields Gson fills from the JSON keys in @SerializedName,
 * and lets it travel between Android components as a Parcel. AutoplayConfig is the root, holding
 * ModeIntervals and Texts lists; each Texts pairs Conditions with title and description id lists,
 * and each Conditions holds optional PlayingMode, Adjusted and TimeOfTheDay parts, the last
 * listing DayTimeInterval entries. Every class writes its fields in a fixed order and its Creator
 * reads them back in exactly that order, so the two must change together. Nullable parts are
 * preceded by an int flag (0 null, 1 present) and lists by their size.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Specs for autoplay
 */
data object AutoplaySpec {

    /**
     * Three optional parts, each sent as a presence flag followed, only when the flag is 1, by
     * that part's own parcel data, always in the order playingMode, adjusted, timeOfTheDay.
     */
    data class Conditions(
        @SerializedName("playingMode")
        val playingMode: PlayingMode? = null,
        @SerializedName("adjusted")
        val adjusted: Adjusted? = null,
        @SerializedName("timeOfTheDay")
        val timeOfTheDay: TimeOfTheDay? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Conditions> = Creator()
        }

        class Creator : Parcelable.Creator<Conditions> {
            override fun createFromParcel(parcel: Parcel): Conditions {
                // A 0 flag yields null and consumes nothing more. For Conditions(adjusted =
                // Adjusted(true)) the stream is 0, then 1 followed by Adjusted's 1 and 1, then 0,
                // so five ints in total.
                return Conditions(
                    if (parcel.readInt() == 0) null else PlayingMode.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Adjusted.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TimeOfTheDay.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Conditions?> {
                // newArray only has to hand back an empty array of the requested size, filled with
                // nulls.
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            // Zero means the written data carries no file descriptors.
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (playingMode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                playingMode.writeToParcel(dest, flags)
            }
            if (adjusted == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                adjusted.writeToParcel(dest, flags)
            }
            if (timeOfTheDay == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                timeOfTheDay.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Holds a list of conditions plus two lists of string ids; the ids are stored only as strings
     * here and are not resolved in this code.
     */
    data class Texts(
        @SerializedName("conditions")
        val conditions: List<Conditions> = ArrayList(),
        @SerializedName("titleIds")
        val titleIds: List<String> = ArrayList(),
        @SerializedName("descriptionIds")
        val descriptionIds: List<String> = ArrayList()
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Texts> = Creator()
        }

        class Creator : Parcelable.Creator<Texts> {
            override fun createFromParcel(parcel: Parcel): Texts {
                return Texts(
                    arrayListOf<Conditions>().apply {
                        // The count is read first; a count of 0 gives an empty list and reads
                        // nothing else for this field.
                        repeat(parcel.readInt()) {
                            add(Conditions.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Texts?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Conditions are written as a size followed by each item's own data, because
            // Conditions is a Parcelable type and not a plain string list.
            dest.writeInt(conditions.size)
            conditions.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeStringList(titleIds)
            dest.writeStringList(descriptionIds)
        }
    }

    /**
     * Unlike the other classes, both lists have no default, so every caller must supply them.
     */
    data class AutoplayConfig(
        @SerializedName("modeIntervals")
        val modeIntervals: List<ModeIntervals>,
        @SerializedName("texts")
        val texts: List<Texts>
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AutoplayConfig> = Creator()
        }

        class Creator : Parcelable.Creator<AutoplayConfig> {
            override fun createFromParcel(parcel: Parcel): AutoplayConfig {
                // All modeIntervals entries are read before the texts count, mirroring the write
                // order; reading texts first would misread the stream.
                return AutoplayConfig(
                    arrayListOf<ModeIntervals>().apply {
                        repeat(parcel.readInt()) {
                            add(ModeIntervals.CREATOR.createFromParcel(parcel))
                        }
                    },
                    arrayListOf<Texts>().apply {
                        repeat(parcel.readInt()) {
                            add(Texts.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AutoplayConfig?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(modeIntervals.size)
            modeIntervals.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(texts.size)
            texts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * A nullable Boolean that is parceled as a tri-state value.
     */
    data class Adjusted(
        @SerializedName("value")
        val value: Boolean? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Adjusted> = Creator()
        }

        class Creator : Parcelable.Creator<Adjusted> {
            override fun createFromParcel(parcel: Parcel): Adjusted {
                return Adjusted(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Adjusted?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // apply returns the non-null value itself, so the elvis branch runs only when value is
            // null and writes the single 0 flag.
            value?.apply {
                dest.writeInt(1)
                dest.writeInt(if (this) 1 else 0)
            } ?: dest.writeInt(0)
        }
    }

    /**
     * Play mode names kept as a string list and parceled with writeStringList.
     */
    data class PlayingMode(
        @SerializedName("values")
        val values: List<String> = ArrayList()
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayingMode> = Creator()
        }

        class Creator : Parcelable.Creator<PlayingMode> {
            override fun createFromParcel(parcel: Parcel): PlayingMode {
                return PlayingMode(
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<PlayingMode?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null list would be written as a null marker, and the !! in the Creator would then
            // throw on reading.
            dest.writeStringList(values)
        }
    }

    /**
     * A list of DayTimeInterval entries, parceled as a size followed by each entry's five flags.
     */
    data class TimeOfTheDay(
        @SerializedName("values")
        val values: List<DayTimeInterval> = ArrayList()
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeOfTheDay> = Creator()
        }

        class Creator : Parcelable.Creator<TimeOfTheDay> {
            override fun createFromParcel(parcel: Parcel): TimeOfTheDay {
                return TimeOfTheDay(
                    arrayListOf<DayTimeInterval>().apply {
                        repeat(parcel.readInt()) {
                            add(DayTimeInterval.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TimeOfTheDay?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(values.size)
            values.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    data class DayTimeInterval(
        val morning: Morning?,
        val midday: Midday?,
        val afternoon: Afternoon?,
        val evening: Evening?,
        val night: Night?
    ) : Parcelable {
        /**
         * These objects hold no data; only their presence or absence matters.
         */
        object Morning
        object Midday
        object Afternoon
        object Evening
        object Night

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayTimeInterval> = Creator()
        }

        class Creator : Parcelable.Creator<DayTimeInterval> {
            override fun createFromParcel(parcel: Parcel): DayTimeInterval {
                // The five flags are read from morning to night; any non-zero flag yields the
                // singleton. With only midday and night set, the stream is 0, 1, 0, 0, 1.
                return DayTimeInterval(
                    if (parcel.readInt() == 0) null else Morning,
                    if (parcel.readInt() == 0) null else Midday,
                    if (parcel.readInt() == 0) null else Afternoon,
                    if (parcel.readInt() == 0) null else Evening,
                    if (parcel.readInt() == 0) null else Night
                )
            }

            override fun newArray(size: Int): Array<DayTimeInterval?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // Every part is a singleton, so only a marker is written for each one: 0 for null, 1 when set
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (morning == null) 0 else 1)
            dest.writeInt(if (midday == null) 0 else 1)
            dest.writeInt(if (afternoon == null) 0 else 1)
            dest.writeInt(if (evening == null) 0 else 1)
            dest.writeInt(if (night == null) 0 else 1)
        }
    }

    /**
     * Pairs an optional mode name with a list of ints; the code here does not define a unit for
     * those ints.
     */
    data class ModeIntervals(
        @SerializedName("mode")
        val mode: String? = null,
        @SerializedName("intervals")
        val intervals: List<Int> = emptyList()
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModeIntervals> = Creator()
        }

        class Creator : Parcelable.Creator<ModeIntervals> {
            override fun createFromParcel(parcel: Parcel): ModeIntervals {
                return ModeIntervals(
                    parcel.readString(),
                    arrayListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ModeIntervals?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null, so no separate presence flag is written for mode.
            dest.writeString(mode)
            dest.writeInt(intervals.size)
            intervals.forEach {
                dest.writeInt(it)
            }
        }
    }
}
