/*
 * Holds one image url, mapped by Gson from the JSON key url, and sends it through a Parcel as a
 * single string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    @com.google.gson.annotations.SerializedName("url") val url: String
) : Parcelable {

    /**
     * A null string in that slot makes readString()!! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
