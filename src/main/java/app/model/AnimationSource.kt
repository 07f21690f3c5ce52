/*
 * Holds an optional Id and Url, filled from JSON by Gson under the names given and passed between
 * Android components as a Parcelable. Each field goes into the Parcel as an int flag, 0 for null
 * and 1 otherwise, followed by that object's own data when the flag is 1.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimationSource(
        @SerializedName("id") val id: Id? = null,
        @SerializedName("url") val url: Url? = null
):Parcelable{
    /**
     * Reads id's flag and data before url's, the same order writeToParcel uses; if the two orders
     * differ, url would be read from id's bytes.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Id.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Url.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id.writeToParcel(parcel, flags)
        }
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            url.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimationSource> {
        override fun createFromParcel(parcel: Parcel): AnimationSource {
            return AnimationSource(parcel)
        }

        override fun newArray(size: Int): Array<AnimationSource?> {
            return arrayOfNulls(size)
        }
    }

    // The names LicenseOfferController reads.
    val sourceId: Id? get() = id
    val sourceUrl: Url? get() = url
}
