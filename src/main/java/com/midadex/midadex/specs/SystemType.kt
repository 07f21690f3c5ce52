package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

/**
 * Each platform is an empty marker, and only whether it is null is carried. Fields go into the
 * parcel in declaration order.
 */
data class SystemType(
	val iOS: IOS?,

	val iPadOS: IPadOS?,

	val watchOS: WatchOS?,

	val macOS: MacOS?,

	val tvOS: TvOS?,
) : Parcelable {

	/**
	 * Although the class is open, this creator always returns a plain IOS, so a subclass read
	 * through it comes back as IOS.
	 */
	open class IOS : Parcelable {
		/**
		 * Naming the companion CREATOR gives the class the static CREATOR field that
		 * readParcelable looks up.
		 */
		companion object CREATOR : Parcelable.Creator<IOS> {
			override fun createFromParcel(parcel: Parcel): IOS {
				// Consumes the placeholder int from writeToParcel and ignores its value.
				parcel.readInt()
				return IOS()
			}

			override fun newArray(size: Int): Array<IOS?> = arrayOfNulls(size)
		}

		/**
		 * Describe the kinds of special objects contained in this Parcelable
		 * instance's marshaled representation. For example, if the object will
		 * include a file descriptor in the output of [writeToParcel],
		 * the return value of this method must include the
		 * [CONTENTS_FILE_DESCRIPTOR] bit.
		 *
		 * @return a bitmask indicating the set of special object types marshaled
		 * by this Parcelable object instance.
		 */
		override fun describeContents(): Int = 0
		/**
		 * Flatten this object in to a Parcel.
		 *
		 * @param out  The Parcel in which the object should be written.
		 * @param flags  Additional flags about how the object should be written.
		 * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			// A marker with no data still writes one int so reads and writes stay paired. The
			// other platform classes follow the same pattern.
			out.writeInt(1)
		}
	}

	open class IPadOS : Parcelable {
		companion object CREATOR : Parcelable.Creator<IPadOS> {
			override fun createFromParcel(parcel: Parcel): IPadOS {
				parcel.readInt()
				return IPadOS()
			}

			override fun newArray(size: Int): Array<IPadOS?> = arrayOfNulls(size)
		}

		/**
		 * Describe the kinds of special objects contained in this Parcelable
		 * instance's marshaled representation. For example, if the object will
		 * include a file descriptor in the output of [writeToParcel],
		 * the return value of this method must include the
		 * [CONTENTS_FILE_DESCRIPTOR] bit.
		 *
		 * @return a bitmask indicating the set of special object types marshaled
		 * by this Parcelable object instance.
		 */
		override fun describeContents(): Int = 0
		/**
		 * Flatten this object in to a Parcel.
		 *
		 * @param out  The Parcel in which the object should be written.
		 * @param flags  Additional flags about how the object should be written.
		 * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	open class WatchOS : Parcelable {
		companion object CREATOR : Parcelable.Creator<WatchOS> {
			override fun createFromParcel(parcel: Parcel): WatchOS {
				parcel.readInt()
				return WatchOS()
			}

			override fun newArray(size: Int): Array<WatchOS?> = arrayOfNulls(size)
		}

		/**
		 * Describe the kinds of special objects contained in this Parcelable
		 * instance's marshaled representation. For example, if the object will
		 * include a file descriptor in the output of [writeToParcel],
		 * the return value of this method must include the
		 * [CONTENTS_FILE_DESCRIPTOR] bit.
		 *
		 * @return a bitmask indicating the set of special object types marshaled
		 * by this Parcelable object instance.
		 */
		override fun describeContents(): Int = 0
		/**
		 * Flatten this object in to a Parcel.
		 *
		 * @param out  The Parcel in which the object should be written.
		 * @param flags  Additional flags about how the object should be written.
		 * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	open class MacOS : Parcelable {
		companion object CREATOR : Parcelable.Creator<MacOS> {
			override fun createFromParcel(parcel: Parcel): MacOS {
				parcel.readInt()
				return MacOS()
			}

			override fun newArray(size: Int): Array<MacOS?> = arrayOfNulls(size)
		}

		/**
		 * Describe the kinds of special objects contained in this Parcelable
		 * instance's marshaled representation. For example, if the object will
		 * include a file descriptor in the output of [writeToParcel],
		 * the return value of this method must include the
		 * [CONTENTS_FILE_DESCRIPTOR] bit.
		 *
		 * @return a bitmask indicating the set of special object types marshaled
		 * by this Parcelable object instance.
		 */
		override fun describeContents(): Int = 0
		/**
		 * Flatten this object in to a Parcel.
		 *
		 * @param out  The Parcel in which the object should be written.
		 * @param flags  Additional flags about how the object should be written.
		 * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	open class TvOS : Parcelable {
		companion object CREATOR : Parcelable.Creator<TvOS> {
			override fun createFromParcel(parcel: Parcel): TvOS {
				parcel.readInt()
				return TvOS()
			}

			override fun newArray(size: Int): Array<TvOS?> = arrayOfNulls(size)
		}

		/**
		 * Describe the kinds of special objects contained in this Parcelable
		 * instance's marshaled representation. For example, if the object will
		 * include a file descriptor in the output of [writeToParcel],
		 * the return value of this method must include the
		 * [CONTENTS_FILE_DESCRIPTOR] bit.
		 *
		 * @return a bitmask indicating the set of special object types marshaled
		 * by this Parcelable object instance.
		 */
		override fun describeContents(): Int = 0
		/**
		 * Flatten this object in to a Parcel.
		 *
		 * @param out  The Parcel in which the object should be written.
		 * @param flags  Additional flags about how the object should be written.
		 * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param out  The Parcel in which the object should be written.
	 * @param flags  Additional flags about how the object should be written.
	 * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		// writeParcelable accepts null and records it, so an absent platform reads back as null.
		// It also writes the class name, which the reader uses to find the matching CREATOR.
		out.writeParcelable(iOS, flags)
		out.writeParcelable(iPadOS, flags)
		out.writeParcelable(watchOS, flags)
		out.writeParcelable(macOS, flags)
		out.writeParcelable(tvOS, flags)
	}

	companion object CREATOR : Parcelable.Creator<SystemType> {
		override fun createFromParcel(parcel: Parcel): SystemType {
			// There are five reads in the same order as the five writes, so swapping either side
			// would assign a marker to the wrong platform. The SystemType class loader is passed
			// so the nested class name written with each value can be resolved.
			return SystemType(
				parcel.readParcelable(SystemType::class.java.classLoader),
				parcel.readParcelable(SystemType::class.java.classLoader),
				parcel.readParcelable(SystemType::class.java.classLoader),
				parcel.readParcelable(SystemType::class.java.classLoader),
				parcel.readParcelable(SystemType::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<SystemType?> = arrayOfNulls(size)
	}

	/**
	 * Returns mask describing additional object types
	 *
	 * @return a bitmask indicating special object types marshaled
	 */
	override fun describeContents(): Int = 0
}
