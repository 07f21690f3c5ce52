/*
 * Holds one string id, mapped by Gson from the JSON key id, and sends it through a Parcel as a
 * single string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Id(
    @com.google.gson.annotations.SerializedName("id") val id: String
) : Parcelable {

    /**
     * readString()!! throws a NullPointerException when the next parcel entry is a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Id> {
        override fun createFromParcel(parcel: Parcel): Id {
            return Id(parcel)
        }

        override fun newArray(size: Int): Array<Id?> {
            return arrayOfNulls(size)
        }
    }
}
