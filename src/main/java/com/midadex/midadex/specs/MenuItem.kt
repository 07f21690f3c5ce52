/*
 * A menu entry with three required strings, mapped from JSON keys by Gson's SerializedName and
 * passed between Android components as a Parcelable; the Creator reads the strings in the same
 * order writeToParcel writes them.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MenuItem (
    @field:SerializedName("titleId")
    val titleId: String,
    @field:SerializedName("deeplink")
    val deeplink: String,
    @field:SerializedName("accessibilityIdentifier")
    val accessibilityIdentifier: String
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MenuItem> = Creator()
  }
  
  class Creator(): Parcelable.Creator<MenuItem> {
    override fun createFromParcel(parcel: Parcel): MenuItem {
      // The !! throws NullPointerException if any string in the parcel is null.
      return MenuItem(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }
  
    override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(titleId)
    out.writeString(deeplink)
    out.writeString(accessibilityIdentifier)
  }
}
