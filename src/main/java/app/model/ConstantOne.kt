/*
 * Singleton Parcelable that writes only the int 1, and whose creator reads that int back and hands
 * out this one instance.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

object ConstantOne:Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    @JvmField
    val CREATOR: Parcelable.Creator<ConstantOne> = object: Parcelable.Creator<ConstantOne> {
        override fun newArray(size: Int): Array<ConstantOne?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): ConstantOne {
            // Consumed only to keep later reads in the Parcel aligned; the value is ignored.
            parcel.readInt()
            return ConstantOne
        }
    }
}
