/*
 * Wraps the Gson-mapped "items" list of AnalyticsProfileItem and parcels it as an int count
 * followed by each item's own fields.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AnalyticsProfileItems(
    @SerializedName("items")
    val items: List<AnalyticsProfileItem>
) : Parcelable {
    // Reads the item count followed by that many items.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<AnalyticsProfileItem>(size)
            repeat(size) {
                // Each item is read with no per-item header or null marker, which matches how
                // writeToParcel writes it.
                list.add(AnalyticsProfileItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    /**
     * The size goes first so the reader knows how many items follow; an empty list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsProfileItems> {
        override fun createFromParcel(parcel: Parcel): AnalyticsProfileItems {
            return AnalyticsProfileItems(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsProfileItems?> {
            return arrayOfNulls(size)
        }
    }
}
