/*
 * Holds an optional animation and an optional image, both mapped by Gson, and writes each behind
 * an int presence flag so null fields come back as null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Media(
    @com.google.gson.annotations.SerializedName("animation") val animation: Animation? = null,
    @com.google.gson.annotations.SerializedName("image") val image: Image? = null
) : Parcelable {

    /**
     * Must read in the order writeToParcel writes: animation flag and data, then image flag and
     * data; a flag of 0 means null and nothing follows it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Animation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
    )

    /**
     * Example: a null animation and a set image write 0, then 1, then the image's url string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (animation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            animation.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
