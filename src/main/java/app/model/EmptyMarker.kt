/*
 * Lets one shared marker object travel through a Parcel: writing stores a single int, and reading
 * consumes that int and returns the same singleton instance.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

object EmptyMarker : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyMarker> {
        override fun createFromParcel(parcel: Parcel): EmptyMarker {
            parcel.readInt()
            return EmptyMarker
        }

        override fun newArray(size: Int): Array<EmptyMarker?> {
            return arrayOfNulls(size)
        }
    }
}
