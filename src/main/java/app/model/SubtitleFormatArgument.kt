/*
 * Carries an optional discount and an optional expiration, read from JSON by Gson and carried
 * across Parcels. Each field is written as an int flag, 0 for null or 1 followed by the value's
 * own bytes, discount before expiration.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SubtitleFormatArgument(
    @field:SerializedName("discount")
    val discount: ConstantThree?,
    @field:SerializedName("expiration")
    val expiration: ConstantFour?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (discount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discount.writeToParcel(out, flags)
        }
        if (expiration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            expiration.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleFormatArgument> = SubtitleFormatArgumentCreator()
    }

    class SubtitleFormatArgumentCreator : Parcelable.Creator<SubtitleFormatArgument> {
        /**
         * Reads in the write order, a flag and then, if it is not 0, the value; for example flags
         * 0 then 1 give a null discount and an expiration read by ConstantFour.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): SubtitleFormatArgument {
            return SubtitleFormatArgument(
                if (parcel.readInt() == 0) null else ConstantThree.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ConstantFour.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<SubtitleFormatArgument?> {
            return arrayOfNulls(size)
        }
    }
}
