/*
 * Holds a play mode id that Gson fills and that cannot be null, and parcels it as one string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayMode(
    @SerializedName("modeId")
    val modeId: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayMode> = PlayModeCreator()
    }

    class PlayModeCreator : Parcelable.Creator<PlayMode> {
        override fun createFromParcel(parcel: Parcel) = PlayMode(
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<PlayMode?>(size)
    }
}
