/*
 * Singleton Parcelable whose Parcel form is a single int 1; reading consumes that int and returns
 * this same object instead of a new instance.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

object ConstantFour:Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    @JvmField
    val CREATOR: Parcelable.Creator<ConstantFour> = object: Parcelable.Creator<ConstantFour> {
        override fun newArray(size: Int): Array<ConstantFour?> = arrayOfNulls<ConstantFour?>(size)
        override fun createFromParcel(parcel: Parcel): ConstantFour {
            // Discards the value but advances the Parcel position past the int that writeToParcel
            // wrote.
            parcel.readInt()
            return ConstantFour
        }
    }
}
