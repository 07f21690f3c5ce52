/*
 * Holds settings for a cycle of productive and break modes: two lists of mode ids, the number of
 * rounds before a long break, optional bounds on phase lengths and round counts, optional lists of
 * transition keys, optional background media and an optional deeplink string. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * Because of this, both methods must change together whenever a field is added, removed or moved.
 * Optional ints carry their own presence flag, while the optional lists, the media source and the
 * string rely on the Parcel's built-in null handling.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import com.midadex.wear_shared.specs.MediaSource

data class PomodoroConfig(
    val productiveModeIds: List<String>,
    val breakModeIds: List<String>,
    val minRoundsForLongBreak: Int,
    val maxProductivePhaseDuration: Int?,
    val minProductivePhaseDuration: Int?,
    val maxShortBreakPhaseDuration: Int?,
    val minShortBreakPhaseDuration: Int?,
    val maxLongBreakPhaseDuration: Int?,
    val minLongBreakPhaseDuration: Int?,
    val maxRounds: Int?,
    val minRounds: Int?,
    val productiveTransitionKeys: List<String>?,
    val shortBreakTransitionKeys: List<String>?,
    val longBreakTransitionKeys: List<String>?,
    val setupBackgroundMedia: MediaSource?,
    val infoScreenDeeplink: String?
) : Parcelable {
    /**
     * The order of writes here is the wire format: a Parcel carries no field names, so each write
     * must line up with the read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(productiveModeIds)
        parcel.writeStringList(breakModeIds)
        parcel.writeInt(minRoundsForLongBreak)

        // A Parcel has no null form for an Int, so a 0 or 1 flag is written first and the value
        // follows only when it is present. For example, null writes just 0, while 25 writes 1 and
        // then 25.
        if (maxProductivePhaseDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxProductivePhaseDuration)
        }

        if (minProductivePhaseDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minProductivePhaseDuration)
        }

        if (maxShortBreakPhaseDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxShortBreakPhaseDuration)
        }

        if (minShortBreakPhaseDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minShortBreakPhaseDuration)
        }

        if (maxLongBreakPhaseDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLongBreakPhaseDuration)
        }

        if (minLongBreakPhaseDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minLongBreakPhaseDuration)
        }

        if (maxRounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRounds)
        }

        if (minRounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minRounds)
        }

        // writeStringList stores a null list as length -1, and createStringArrayList reads that
        // back as null, so these three lists can round-trip as null.
        parcel.writeStringList(productiveTransitionKeys)
        parcel.writeStringList(shortBreakTransitionKeys)
        parcel.writeStringList(longBreakTransitionKeys)

        // writeParcelable accepts null, and readParcelable returns null for it. The flags are
        // passed through to the media source's own writeToParcel.
        parcel.writeParcelable(setupBackgroundMedia, flags)
        parcel.writeString(infoScreenDeeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PomodoroConfig> {
        override fun createFromParcel(parcel: Parcel): PomodoroConfig {
            // Both mode id lists are non-null fields and are always written as non-null lists, so
            // the !! holds for any Parcel produced by writeToParcel.
            val productiveModeIds = parcel.createStringArrayList()!!
            val breakModeIds = parcel.createStringArrayList()!!
            val minRoundsForLongBreak = parcel.readInt()
            // The flag is read before the value. A 0 flag yields null without reading a value, so
            // the next int is the following field's flag, matching the writer's branch.
            val maxProductivePhaseDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val minProductivePhaseDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxShortBreakPhaseDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val minShortBreakPhaseDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxLongBreakPhaseDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val minLongBreakPhaseDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxRounds = if (parcel.readInt() == 0) null else parcel.readInt()
            val minRounds = if (parcel.readInt() == 0) null else parcel.readInt()
            val productiveTransitionKeys = parcel.createStringArrayList()
            val shortBreakTransitionKeys = parcel.createStringArrayList()
            val longBreakTransitionKeys = parcel.createStringArrayList()
            // PomodoroConfig's class loader is used to find the MediaSource class while reading.
            val setupBackgroundMedia = parcel.readParcelable<MediaSource>(PomodoroConfig::class.java.classLoader)
            val infoScreenDeeplink = parcel.readString()

            return PomodoroConfig(
                productiveModeIds,
                breakModeIds,
                minRoundsForLongBreak,
                maxProductivePhaseDuration,
                minProductivePhaseDuration,
                maxShortBreakPhaseDuration,
                minShortBreakPhaseDuration,
                maxLongBreakPhaseDuration,
                minLongBreakPhaseDuration,
                maxRounds,
                minRounds,
                productiveTransitionKeys,
                shortBreakTransitionKeys,
                longBreakTransitionKeys,
                setupBackgroundMedia,
                infoScreenDeeplink
            )
        }

        override fun newArray(size: Int): Array<PomodoroConfig?> {
            return arrayOfNulls(size)
        }
    }
}
