/*
 * Holds the text-resource ids and image URL for a banner screen. Gson reads it from JSON through
 * the @SerializedName keys, and Android components pass it to each other as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the five fields in the same order,
 * because a parcel carries no field names.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class BannerScreenData(
    @SerializedName("titleId") val titleId: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("descriptionId") val descriptionId: String? = null,
    @SerializedName("buttonTitleId") val buttonTitleId: String? = null,
    @SerializedName("closeButtonTitleId") val closeButtonTitleId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field may be null. writeString and readString carry null through directly, so no
     * presence flag is written here, unlike in BannerShowCondition.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(imageUrl)
        parcel.writeString(descriptionId)
        parcel.writeString(buttonTitleId)
        parcel.writeString(closeButtonTitleId)
    }

    companion object CREATOR : Parcelable.Creator<BannerScreenData> {
        override fun createFromParcel(parcel: Parcel): BannerScreenData {
            return BannerScreenData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BannerScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
