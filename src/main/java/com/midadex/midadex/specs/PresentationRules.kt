/*
 * Carries an optional suppressOnStartup setting, which Gson reads from the same JSON key, and
 * moves it across Android parcels: writeToParcel writes a 0/1 presence flag and then the nested
 * object, and Creator reads them back in that same order.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PresentationRules(
    @field:SerializedName("suppressOnStartup")
    val suppressOnStartup: SuppressOnStartup? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A lone 0 flag marks null, so the reader knows not to call the nested creator.
        if (suppressOnStartup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            suppressOnStartup.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PresentationRules> {
        override fun createFromParcel(parcel: Parcel) = PresentationRules(
            if (parcel.readInt() == 0) null else SuppressOnStartup.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PresentationRules?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresentationRules> = Creator()
    }
}
