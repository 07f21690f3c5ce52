/*
 * A single stateless Parcelable value; reading it consumes one marker int and always returns the
 * same object instance, so identity checks against it still hold after unparcelling.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object Never: Parcelable {
  @JvmField
  val CREATOR: Parcelable.Creator<Never> = Creator()
  
  class Creator(): Parcelable.Creator<Never> {
    override fun createFromParcel(parcel: Parcel): Never {
      parcel.readInt()
      return Never
    }
  
    override fun newArray(size: Int): Array<Never?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  // Writes a marker value only; the object carries no data.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }
}
