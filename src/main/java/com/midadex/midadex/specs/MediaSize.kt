/*
 * Describes how media is sized, as up to three optional modes, fit, fill and center, and carries
 * them across an Android Parcel. writeToParcel and the nested Creator must handle the fields in
 * one fixed order: fit, then fill, both through the platform's writeParcelable and readParcelable,
 * then center behind a 0 or 1 flag. Fit and Fill hold no data and exchange a single marker int.
 * Center wraps an optional ViewSize in the same flagged way.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class MediaSize (
    val fit: Fit? = null,
    val fill: Fill? = null,
    val center: Center? = null
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MediaSize> = Creator()
  }
  
  open class Fit(): Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Fit> = Creator()
    }
    
    class Creator(): Parcelable.Creator<Fit> {
      override fun createFromParcel(parcel: Parcel): Fit {
        // Reads and drops the marker int so the parcel position stays in step; without it every
        // later read would be shifted by one int.
        parcel.readInt()
        return Fit()
      }
    
      override fun newArray(size: Int): Array<Fit?> = arrayOfNulls(size)
    }
    
    override fun describeContents(): Int = 0
    
    // Writes a marker value only; the class carries no data.
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }
  
  open class Fill(): Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Fill> = Creator()
    }
    
    class Creator(): Parcelable.Creator<Fill> {
      override fun createFromParcel(parcel: Parcel): Fill {
        parcel.readInt()
        return Fill()
      }
    
      override fun newArray(size: Int): Array<Fill?> = arrayOfNulls(size)
    }
    
    override fun describeContents(): Int = 0
    
    // Writes a marker value only; the class carries no data.
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }
  
  data class Center(
      val size: ViewSize? = null
  ): Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Center> = Creator()
    }
    
    class Creator(): Parcelable.Creator<Center> {
      override fun createFromParcel(parcel: Parcel): Center {
        // A 0 flag gives a null size; any other value means a ViewSize follows.
        return Center(
          if (parcel.readInt() == 0) null else ViewSize.CREATOR.createFromParcel(parcel)
        )
      }
    
      override fun newArray(size: Int): Array<Center?> = arrayOfNulls(size)
    }
    
    override fun describeContents(): Int = 0
    
    // A presence flag (0 or 1) precedes the optional size.
    override fun writeToParcel(out: Parcel, flags: Int) {
      if (this.size == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        val mSize = size
        mSize.writeToParcel(out, flags)
      }
    }
  }
  
  class Creator(): Parcelable.Creator<MediaSize> {
    override fun createFromParcel(parcel: Parcel): MediaSize {
      // Reads mirror writeToParcel's order. The class loader lets readParcelable find the concrete
      // Fit or Fill class named in the parcel.
      return MediaSize(
        parcel.readParcelable<Fit>(MediaSize::class.java.classLoader),
        parcel.readParcelable<Fill>(MediaSize::class.java.classLoader),
        if (parcel.readInt() == 0) null else Center.CREATOR.createFromParcel(parcel)
      )
    }
  
    override fun newArray(size: Int): Array<MediaSize?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(out: Parcel, flags: Int) {
    // writeParcelable writes the class name before the object and handles null itself, so fit and
    // fill need no flag, unlike center.
    out.writeParcelable(fit, flags)
    out.writeParcelable(fill, flags)
    if (this.center == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      val mCenter = center
      mCenter.writeToParcel(out, flags)
    }
  }
}
