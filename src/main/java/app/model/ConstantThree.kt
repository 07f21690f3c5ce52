/*
 * Singleton Parcelable stored as one int 1; unparcelling reads that int and returns the existing
 * object, so no second instance is ever made.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

object ConstantThree:Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    @JvmField
    val CREATOR: Parcelable.Creator<ConstantThree> = object: Parcelable.Creator<ConstantThree> {
        override fun newArray(size: Int): Array<ConstantThree?> = arrayOfNulls<ConstantThree?>(size)
        override fun createFromParcel(parcel: Parcel): ConstantThree {
            // The read value is ignored; reading it keeps the Parcel cursor matched to the written
            // layout.
            parcel.readInt()
            return ConstantThree
        }
    }
}
