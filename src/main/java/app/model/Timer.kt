/*
 * Holds an optional TimerMode, null by default, read from JSON by Gson and carried across Parcels.
 * A presence flag precedes the mode so the reader knows whether a name string follows.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Timer(
    @field:SerializedName("timerMode")
    val timerMode: TimerMode? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (timerMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            timerMode.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timer> = TimerCreator()
    }

    class TimerCreator : Parcelable.Creator<Timer> {
        /**
         * Flag 0 yields Timer(null); any other value hands the parcel to TimerMode.CREATOR, which
         * reads the mode's name.
         */
        override fun createFromParcel(parcel: Parcel): Timer {
            return Timer(
                if (parcel.readInt() == 0) null else TimerMode.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Timer?> {
            return arrayOfNulls(size)
        }
    }
}
