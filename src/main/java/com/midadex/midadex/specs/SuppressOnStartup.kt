/*
 * A stateless singleton that travels in a Parcel as a single int 1, which its creator reads and
 * discards before returning the same object.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

object SuppressOnStartup : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(1)
	}

	// Always hands back the single instance
	class Creator : Parcelable.Creator<SuppressOnStartup> {
		override fun createFromParcel(parcel: Parcel): SuppressOnStartup {
			parcel.readInt()
			return SuppressOnStartup
		}

		override fun newArray(size: Int): Array<SuppressOnStartup?> = arrayOfNulls(size)
	}

	@JvmField
	val CREATOR: Parcelable.Creator<SuppressOnStartup> = Creator()
}
