/*
 * Holds two optional sources of subtitle text and flattens them into an Android Parcel. The first
 * is a single key string. The second is five strings, one of which is picked by the current hour.
 * writeToParcel writes an int flag (0 for absent, 1 for present) before each nested value.
 * createFromParcel reads each flag and then the value, key first and then the time-of-day strings.
 * The two sides must keep the same order.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class SubtitleFormat(
	val localizedKey: LocalizedKey? = null,
	val timeOfDay: TimeOfDay? = null,
) : Parcelable {

	/** The Java scenario table's form (app/content ScenarioCatalog): mask bits 0 and 1 take the defaults (null). */
	constructor(localizedKey: LocalizedKey?, timeOfDay: TimeOfDay?, defaults: Int, marker: Any?) :
		this(if (defaults and 1 != 0) null else localizedKey, if (defaults and 2 != 0) null else timeOfDay)

	data class LocalizedKey(
		val key: String,
	) : Parcelable {

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(key)
		}

		override fun describeContents() = 0
		companion object CREATOR : Parcelable.Creator<LocalizedKey> {
			override fun createFromParcel(parcel: Parcel): LocalizedKey {
				// The `!!` throws if the parcel holds a null string here, which writeString of the
				// non-null key does not produce.
				return LocalizedKey(parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<LocalizedKey?> = arrayOfNulls(size)
		}
	}

	data class TimeOfDay(
		val morning: String,
		val midday: String,
		val afternoon: String,
		val evening: String,
		val night: String,
	) : Parcelable {

		// Text for the current hour of the day
		val stringValue: String
			get() {
				var format = morning

				// HOUR_OF_DAY is on the 24-hour clock in the default time zone, so 14:30 gives 14.
				val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

				// The ranges cover every hour from 0 to 23. For example, hour 14 falls in 12..15
				// and returns afternoon, 7 still counts as morning, and 21 as night.
				if (currentHour in 0..7) {
					// Morning
					format = morning
				} else if (currentHour in 8..11) {
					// Midday
					format = midday
				} else if (currentHour in 12..15) {
					// Afternoon
					format = afternoon
				} else if (currentHour in 16..20) {
					// Evening
					format = evening
				} else if (currentHour in 21..23) {
					// Night
					format = night
				}

				return format
			}

		/**
		 * The write order must match the five reads in createFromParcel.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(morning)
			parcel.writeString(midday)
			parcel.writeString(afternoon)
			parcel.writeString(evening)
			parcel.writeString(night)
		}

		override fun describeContents() = 0
		companion object CREATOR : Parcelable.Creator<TimeOfDay> {
			override fun createFromParcel(parcel: Parcel): TimeOfDay {
				return TimeOfDay(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!
				)
			}

			override fun newArray(size: Int): Array<TimeOfDay?> = arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0 marks null, so the reader knows to skip the nested read.
		if (localizedKey == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			localizedKey.writeToParcel(parcel, flags)
		}

		if (timeOfDay == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			timeOfDay.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents() = 0
	companion object CREATOR : Parcelable.Creator<SubtitleFormat> {
		override fun createFromParcel(parcel: Parcel): SubtitleFormat {
			val localizedKey: LocalizedKey? = if (parcel.readInt() == 0) {
				null
			} else {
				LocalizedKey.createFromParcel(parcel)
			}

			// Any nonzero flag counts as present, matching the key check above.
			val timeOfDay: TimeOfDay? = if (parcel.readInt() != 0) {
				TimeOfDay.createFromParcel(parcel)
			} else {
				null
			}

			// This uses the primary constructor, so no defaults mask is applied.
			return SubtitleFormat(localizedKey, timeOfDay)
		}

		override fun newArray(size: Int): Array<SubtitleFormat?> = arrayOfNulls(size)
	}
}
