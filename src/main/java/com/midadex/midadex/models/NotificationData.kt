/*
 * Carries a notification's id, title, body and link, and passes it between Android components as a
 * Parcelable.
 */
package com.midadex.midadex.models

import android.os.Parcel
import android.os.Parcelable

class NotificationData(var id: Int, var title: String? = null, var body: String? = null, val link: String? = null) : Parcelable {
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        /**
         * Fields are read in the same order writeToParcel writes them: id, title, body, link.
         * Reordering either side would mix up the strings.
         */
        override fun createFromParcel(parcel: Parcel) =
            NotificationData(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<NotificationData>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeInt(id)
            writeString(title)
            writeString(body)
            writeString(link)
        }
}
