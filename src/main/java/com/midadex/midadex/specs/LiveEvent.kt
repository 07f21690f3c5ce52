/*
 * Holds one live event's identifiers, video link and start time. It parcels them as eight values
 * in declaration order: seven strings with the long startDate fourth. writeString can carry null,
 * so the nullable fields round-trip as null. The reader asserts non-null on the other four
 * strings.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class LiveEvent(
    val videoUrl: String?,
    val waitingModeId: String?,
    val titleId: String,
    val startDate: Long,
    val id: String,
    val shareDeeplinkUrl: String,
    val headerTitleId: String,
    val endedTitleId: String?
) : Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LiveEvent> = object : Parcelable.Creator<LiveEvent> {
            override fun createFromParcel(source: Parcel): LiveEvent {
                 // Reads must follow writeToParcel's order exactly. Swapping two string reads
                 // would put values in the wrong fields without any error, since every field but
                 // startDate is a string.
                 return LiveEvent(
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<LiveEvent?> {
                 return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(waitingModeId)
        dest.writeString(titleId)
        dest.writeLong(startDate)
        dest.writeString(id)
        dest.writeString(shareDeeplinkUrl)
        dest.writeString(headerTitleId)
        dest.writeString(endedTitleId)
    }
}
