/*
 * Wraps a NoPurchase under the JSON key data and parcels it by delegating directly to it.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class None (
    @field:SerializedName("data")
    val data: NoPurchase
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<None> = Creator()
  }
  
  class Creator(): Parcelable.Creator<None> {
    override fun createFromParcel(parcel: Parcel): None {
      return None(
        NoPurchase.CREATOR.createFromParcel(parcel)
      )
    }
  
    override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(out: Parcel, flags: Int) {
    // The inner fields are written inline with no flag or class name, so createFromParcel must
    // read them with NoPurchase.CREATOR.
    data.writeToParcel(out, flags)
  }
}
