/*
 * Wraps a list of scenarios so the whole set can be passed as one Parcelable. It is written as a
 * count followed by each scenario in Scenario's own parcel format, and read back the same way.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class Scenarios(
	val scenarios: List<Scenario>,
): Parcelable  {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(scenarios.size)
		for (scenario in scenarios) {
			scenario.writeToParcel(dest, flags)
		}
	}

	/**
	 * Two wrappers are equal when their lists hold equal scenarios in the same order.
	 */
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if (javaClass != o?.javaClass) return false
		val that = o as Scenarios?
		return scenarios == that?.scenarios
	}

	override fun hashCode(): Int {
		return scenarios.hashCode()
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Scenarios> = object : Parcelable.Creator<Scenarios> {
			override fun createFromParcel(source: Parcel): Scenarios {
				val scenarios = mutableListOf<Scenario>()
				// The count is read once before any scenario is read, matching writeToParcel.
				for (i in 0 until source.readInt()) {
					scenarios.add(Scenario.CREATOR.createFromParcel(source))
				}
				return Scenarios(scenarios)
			}

			override fun newArray(size: Int): Array<Scenarios?> {
				return arrayOfNulls<Scenarios>(size)
			}
		}
	}
}
