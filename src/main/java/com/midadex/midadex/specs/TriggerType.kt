/*
 * Holds up to four optional trigger kinds and flattens them into an Android Parcel and back. For
 * timer, stateChanged and eventReceived in that order, the outer writer puts an int flag (0
 * absent, 1 present), then the nested type's own fields when present. screenOpen goes last through
 * writeParcelable, so the Parcel also carries its class name. The outer CREATOR reads the same
 * sequence in the same order, calling each nested CREATOR directly, so any change to field order
 * or encoding must be made on both sides together.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class TriggerType(
    val timer:         Timer?         = null,
    val stateChanged:  StateChanged?  = null,
    val eventReceived: EventReceived? = null,
    val screenOpen:    ScreenOpen?    = null
) : Parcelable {

    /**
     * Timer is encoded as a single double, and its reader takes exactly one double back.
     */
    data class Timer(val interval: Double) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
            writeDouble(interval)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Timer> = object : Parcelable.Creator<Timer> {

                override fun createFromParcel(parcel: Parcel): Timer = with (parcel) {
                    Timer(readDouble())
                }

                override fun newArray(size: Int): Array<Timer?> = arrayOfNulls(size)
            }
        }
    }

    data class StateChanged(val conditions: List<Condition>, val isTrue: Boolean) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
            // The count comes first so the reader can size its list and knows how many Condition
            // records follow; for example, two conditions give 2, then both records, then the
            // flag.
            writeInt(conditions.size)
            for (condition in conditions) {
                condition.writeToParcel(dest, flags)
            }
            // The Boolean is stored as an int, and the reader treats any nonzero value as true.
            writeInt((if (isTrue) 1 else 0))
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<StateChanged> = object : Parcelable.Creator<StateChanged> {

                override fun createFromParcel(parcel: Parcel): StateChanged = with (parcel) {
                    val length = parcel.readInt()
                    val conditions = ArrayList<Condition>(length)
                    repeat(length) {
                        // Each element is read by Condition's own CREATOR, so it must consume
                        // exactly what Condition.writeToParcel wrote or every later read shifts.
                        conditions.add(Condition.CREATOR.createFromParcel(parcel))
                    }
                    StateChanged(conditions, readInt() != 0)
                }

                override fun newArray(size: Int): Array<StateChanged?> = arrayOfNulls(size)
            }
        }
    }

    data class EventReceived(val event: TriggerEvent) : Parcelable {

        /**
         * No framing is added here, so the bytes are just those of the event itself.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            event.writeToParcel(dest, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<EventReceived> = object : Parcelable.Creator<EventReceived> {

                override fun createFromParcel(parcel: Parcel): EventReceived = with (parcel) {
                    EventReceived(TriggerEvent.CREATOR.createFromParcel(this))
                }

                override fun newArray(size: Int): Array<EventReceived?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * ScreenOpen carries no data and writes a placeholder int 1, which its reader consumes and
     * discards to keep both sides aligned.
     */
    open class ScreenOpen : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
            writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ScreenOpen> = object : Parcelable.Creator<ScreenOpen> {

                override fun createFromParcel(parcel: Parcel): ScreenOpen = with (parcel) {
                    // The value is ignored, but the read must still happen to move past the
                    // placeholder.
                    readInt()
                    ScreenOpen()
                }

                override fun newArray(size: Int): Array<ScreenOpen?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * With only a timer of 2.5 set, the Parcel holds 1, 2.5, 0, 0, and then a null parcelable for
     * screenOpen.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (timer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            timer.writeToParcel(dest, flags)
        }

        if (stateChanged == null) {
            writeInt(0)
        } else {
            writeInt(1)
            stateChanged.writeToParcel(dest, flags)
        }

        if (eventReceived == null) {
            writeInt(0)
        } else {
            writeInt(1)
            eventReceived.writeToParcel(dest, flags)
        }

        // writeParcelable handles null itself and records the class name, which is why the reader
        // uses readParcelable with a class loader instead of ScreenOpen.CREATOR.
        writeParcelable(screenOpen, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TriggerType> = object : Parcelable.Creator<TriggerType> {

            override fun createFromParcel(parcel: Parcel): TriggerType = with(parcel) {
                // Kotlin evaluates these arguments left to right, so the reads run in the same
                // order as the writes.
                TriggerType(
                    if (readInt() == 0) null else Timer.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else StateChanged.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else EventReceived.CREATOR.createFromParcel(parcel),
                    readParcelable(TriggerType::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<TriggerType?> = arrayOfNulls(size)
        }
    }
}
