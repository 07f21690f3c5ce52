/*
 * Wraps a list of offer variations filled by Gson and parcels it as a count followed by each
 * element in list order. The creator reads the count, then rebuilds that many entries through
 * OfferVariation.CREATOR, so order survives the round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferVariations(
    @SerializedName("variations")
    var variations: ArrayList<OfferVariation> = arrayListOf(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(variations.size)
        variations.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferVariations> = OfferVariationsCreator()
    }

    class OfferVariationsCreator : Parcelable.Creator<OfferVariations> {
        /**
         * An empty list writes a count of 0, so repeat runs no times and an empty list comes back.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { size ->
            OfferVariations(
                ArrayList<OfferVariation>(size).apply {
                    repeat(size) {
                        add(OfferVariation.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OfferVariations?>(size)
    }
}
