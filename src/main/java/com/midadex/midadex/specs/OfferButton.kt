/*
 * An offer button holding a title key and a deeplink, both required, mapped from JSON by Gson and
 * parcelled as two strings in declaration order.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class OfferButton (
    @field:SerializedName("titleId")
    val titleId: String,
    @field:SerializedName("deeplink")
    val deeplink: String
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OfferButton> = Creator()
  }
  
  class Creator(): Parcelable.Creator<OfferButton> {
    override fun createFromParcel(parcel: Parcel): OfferButton {
      // Reads follow the write order, title then deeplink; !! throws if either was stored as null.
      return OfferButton(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }
  
    override fun newArray(size: Int): Array<OfferButton?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(titleId)
    out.writeString(deeplink)
  }
}
