/*
 * Holds the text keys for a no-purchase state, an optional description and a required button
 * title, and parcels both as strings in a fixed order.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class NoPurchase (
    @field:SerializedName("descriptionId")
    val descriptionId: String? = null,
    @field:SerializedName("buttonTitleId")
    val buttonTitleId: String
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NoPurchase> = Creator()
  }
  
  class Creator(): Parcelable.Creator<NoPurchase> {
    override fun createFromParcel(parcel: Parcel): NoPurchase {
      // A null descriptionId is written as a null string and read back as null; the button title
      // uses !! and throws if absent.
      return NoPurchase(
        parcel.readString(),
        parcel.readString()!!
      )
    }
  
    override fun newArray(size: Int): Array<NoPurchase?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(descriptionId)
    out.writeString(buttonTitleId)
  }
}
