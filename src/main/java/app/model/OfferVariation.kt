/*
 * Holds one offer variation whose fields Gson fills from the matching JSON keys, and writes it to
 * and rebuilds it from an Android Parcel. writeToParcel and OfferVariationCreator must visit the
 * fields in the same order. Each nullable nested object or Boolean is preceded by an int marker: 0
 * for null, 1 for present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferVariation(
    @SerializedName("id")
    val id: VariationId,
    @SerializedName("titleId")
    val titleId: String?,
    @SerializedName("subTitleFormat")
    val subTitleFormat: SubtitleFormat2?,
    @SerializedName("descriptionId")
    val descriptionId: String?,
    @SerializedName("artwork")
    val artwork: Media?,
    @SerializedName("loopAnimation")
    val loopAnimation: Boolean?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        out.writeString(titleId)
        // The marker comes first because createFromParcel reads this int to decide whether to call
        // the nested CREATOR or yield null.
        if (subTitleFormat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subTitleFormat.writeToParcel(out, flags)
        }
        out.writeString(descriptionId)
        if (artwork == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            artwork.writeToParcel(out, flags)
        }
        if (loopAnimation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean takes two ints. For example, false writes 1 then 0.
            out.writeInt(if (loopAnimation) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferVariation> = OfferVariationCreator()
    }

    class OfferVariationCreator : Parcelable.Creator<OfferVariation> {
        /**
         * Reads in exactly the order writeToParcel writes. Reordering either side would shift
         * every later read onto the wrong value.
         */
        override fun createFromParcel(parcel: Parcel) = OfferVariation(
            VariationId.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SubtitleFormat2.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<OfferVariation?>(size)
    }
}
