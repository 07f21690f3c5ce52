/*
 * Holds a subtitle format id with an optional argument, read from JSON by Gson and carried across
 * Parcels; writeToParcel and SubtitleFormatCreator must handle the id first, then a presence flag
 * and the argument.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SubtitleFormat2(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("argument")
    val argument: SubtitleFormatArgument?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubtitleFormat(id=$id, argument=$argument)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Flag 0 means no argument follows; flag 1 is followed by the argument's own bytes, which
        // the creator reads whenever the flag it sees is not 0.
        if (argument == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            argument.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleFormat2> = SubtitleFormatCreator()
    }

    class SubtitleFormatCreator : Parcelable.Creator<SubtitleFormat2> {
        override fun createFromParcel(parcel: Parcel): SubtitleFormat2 {
            return SubtitleFormat2(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else SubtitleFormatArgument.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SubtitleFormat2?> {
            return arrayOfNulls(size)
        }
    }
}
