/*
 * Pairs a NotificationData with a time in milliseconds and makes the pair Parcelable by writing
 * the wrapped data first and then the time.
 */
package com.midadex.midadex.models

import android.os.Parcel
import android.os.Parcelable

class NotificationDataWithTime(val notificationData: NotificationData, val timeMs: Long): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDataWithTime> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationDataWithTime> {
        override fun createFromParcel(parcel: Parcel): NotificationDataWithTime {
            // This must read in the same order writeToParcel writes: first the nested data, then
            // the long.
            return NotificationDataWithTime(NotificationData.CREATOR.createFromParcel(parcel), parcel.readLong())
        }

        override fun newArray(size: Int): Array<NotificationDataWithTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        notificationData.writeToParcel(dest, flags)
        dest.writeLong(timeMs)
    }
}
