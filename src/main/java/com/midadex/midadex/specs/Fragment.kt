/*
 * Pairs a required string id with an optional Widget. It parcels them as the id string, then a 0/1
 * presence flag, then the widget's data only when the flag is 1.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class Fragment(
    val id : String,
    val content: Widget?
) : Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Fragment> = object : Parcelable.Creator<Fragment> {
            override fun createFromParcel(source: Parcel): Fragment {
                 return Fragment(
                    source.readString()!!,
                    if(source.readInt() == 0) null else {
                         Widget.CREATOR.createFromParcel(source)
                     }
                )
            }

            override fun newArray(size: Int): Array<Fragment?> {
                 return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id);
        if(content == null){
             dest.writeInt(0);
        } else {
            dest.writeInt(1);
            content.writeToParcel(dest, flags)
        }
    }
}
