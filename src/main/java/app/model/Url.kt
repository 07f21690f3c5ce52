/*
 * Wraps a single URL string, read from JSON by Gson and carried across Parcels as that string
 * alone.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Url(
    @field:SerializedName("url")
    val url: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Url> = UrlCreator()
    }

    class UrlCreator : Parcelable.Creator<Url> {
        /**
         * The !! turns a null string in the parcel into a NullPointerException, so url is never
         * null after reading.
         */
        override fun createFromParcel(parcel: Parcel): Url {
            return Url(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }
}
