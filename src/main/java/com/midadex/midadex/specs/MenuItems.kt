/*
 * Wraps a list of menu entries for Gson and carries it across a Parcel as a count followed by each
 * entry written inline.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MenuItems (
    @field:SerializedName("items")
    val items: List<MenuItem>
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MenuItems> = Creator()
  }
  
  class Creator(): Parcelable.Creator<MenuItems> {
    override fun createFromParcel(parcel: Parcel): MenuItems {
      val mItems: MutableList<MenuItem>
      // An empty list was written as 0, so the loop reads nothing and an empty ArrayList results;
      // the count also sets the list's initial capacity.
      val mItemsSize = parcel.readInt()
      mItems = ArrayList<MenuItem>(mItemsSize);
      for (idx in 0 until mItemsSize) {
        val mItem = MenuItem.CREATOR.createFromParcel(parcel)
        mItems.add(mItem)
      }
      return MenuItems(
        mItems
      )
    }
  
    override fun newArray(size: Int): Array<MenuItems?> = arrayOfNulls(size)
  }
  
  override fun describeContents(): Int = 0
  
  // The item count precedes the items.
  override fun writeToParcel(out: Parcel, flags: Int) {
    val mItems = items
    out.writeInt(mItems.size)
    for (element in mItems) {
        // No class name is written per entry, so the reader must use MenuItem.CREATOR directly.
        element.writeToParcel(out, flags)
    }
  }
}
