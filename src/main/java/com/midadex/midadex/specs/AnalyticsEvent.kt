/*
 * Parcels a name and value pair as two strings written in order and read back in that same order.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnalyticsEvent(
    val name: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsEvent> {
        override fun createFromParcel(parcel: Parcel): AnalyticsEvent {
            // The !! throws NullPointerException if a string reads as null. writeToParcel only
            // writes the two non-null properties.
            return AnalyticsEvent(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnalyticsEvent?> = arrayOfNulls(size)
    }
}
