/*
 * Models a Reframe value that holds no data, carried across a Parcel as an entry one int wide.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class Reframe : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this int back and drops it, so writer and reader stay aligned for
        // whatever an enclosing parcel writes next.
        out.writeInt(1)
    }

    companion object {
        val instance = Reframe()

        @JvmField
        val CREATOR: Parcelable.Creator<Reframe> = ReframeCreator()
    }

    class ReframeCreator : Parcelable.Creator<Reframe> {
        override fun createFromParcel(parcel: Parcel): Reframe {
            // Only a marker is stored; every read yields the shared instance.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<Reframe?> {
            return arrayOfNulls(size)
        }
    }
}
