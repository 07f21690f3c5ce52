/*
 * Lists the three timer modes and carries one across Parcels as its constant name string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class TimerMode : Parcelable {
    stopTimer,
    alarm,
    bedtime,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerMode> = TimerModeCreator()
    }

    class TimerModeCreator : Parcelable.Creator<TimerMode> {
        override fun createFromParcel(parcel: Parcel): TimerMode {
            // The name must match a constant exactly: valueOf throws IllegalArgumentException
            // otherwise, and a null string fails at the !!.
            return TimerMode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TimerMode?> {
            return arrayOfNulls(size)
        }
    }
}
