/*
 * Parcels an optional list of LiveEvent values. It writes a presence flag (0 for null, 1
 * otherwise), then the list size, then each event's own fields in turn. CREATOR reads the same
 * sequence back.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class LiveEvents(
    val events : List<LiveEvent>?
) : Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LiveEvents> = object : Parcelable.Creator<LiveEvents> {
            override fun createFromParcel(source: Parcel): LiveEvents {
                 return LiveEvents(
                    source.readInt().takeIf { it != 0 }?.run{
                        val size = source.readInt()
                        val data = ArrayList<LiveEvent>(size)
                        repeat(size) {
                            data.add(LiveEvent.CREATOR.createFromParcel(source))
                        }
                        data
                    }
                )
            }

            override fun newArray(size: Int): Array<LiveEvents?> {
                 return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (events == null) {
            dest.writeInt(0)
        } else {
            // For example, three events write 1, 3, then three eight-field records. An empty list
            // writes 1, 0 and is rebuilt as an empty list.
            dest.writeInt(1)
            dest.writeInt(events.size)
            for (event in events) {
                event.writeToParcel(dest, flags)
            }
        }
    }
}
