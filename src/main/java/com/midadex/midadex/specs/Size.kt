/*
 * Size carries up to seven optional size-category markers and moves them through an Android
 * Parcel. writeToParcel writes every field with writeParcelable in declaration order, and the
 * CREATOR reads them back with readParcelable in that same order, so the two sequences must stay
 * aligned. A null field is written as a null entry and read back as null, so absent categories
 * survive the round trip. Each nested marker class holds no state: it writes the single int 1, and
 * its creator reads and discards that int and returns a new instance.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class Size(
    val extraSmall: ExtraSmall? = null,
    val small: Small? = null,
    val semiSmall: SemiSmall? = null,
    val normal: Normal? = null,
    val semiBig: SemiBig? = null,
    val big: Big? = null,
    val extraBig: ExtraBig? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, extraSmall through extraBig, is the contract createFromParcel relies on;
     * reordering either side would hand a marker to the wrong constructor parameter.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(extraSmall, flags)
        out.writeParcelable(small, flags)
        out.writeParcelable(semiSmall, flags)
        out.writeParcelable(normal, flags)
        out.writeParcelable(semiBig, flags)
        out.writeParcelable(big, flags)
        out.writeParcelable(extraBig, flags)
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            // Arguments are positional, so the seven reads fill extraSmall, small, semiSmall,
            // normal, semiBig, big and extraBig in turn. Size's class loader is passed so
            // readParcelable can resolve the nested marker classes by name.
            return Size(
                parcel.readParcelable(Size::class.java.classLoader),
                parcel.readParcelable(Size::class.java.classLoader),
                parcel.readParcelable(Size::class.java.classLoader),
                parcel.readParcelable(Size::class.java.classLoader),
                parcel.readParcelable(Size::class.java.classLoader),
                parcel.readParcelable(Size::class.java.classLoader),
                parcel.readParcelable(Size::class.java.classLoader)
            )
        }

        /**
         * Gives the platform a null-filled array of the requested length, for example four nulls
         * for size 4.
         */
        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A stateless marker whose presence in a Size field is its only information. Its parcel form
     * is one int, 1.
     */
    open class ExtraSmall(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The creator reads this value back but ignores it. The write and read must stay
            // paired one int for one int, or the following fields would be read from the wrong
            // position.
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ExtraSmall> {
            override fun createFromParcel(parcel: Parcel): ExtraSmall {
                  // The value is discarded. Consuming it keeps the parcel cursor in step with what
                  // writeToParcel wrote.
                  parcel.readInt()
                  return ExtraSmall()
            }

            override fun newArray(size: Int): Array<ExtraSmall?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int parcel form as ExtraSmall.
     */
    open class Small(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Small> {
            override fun createFromParcel(parcel: Parcel): Small {
                parcel.readInt()
                return Small()
            }

            override fun newArray(size: Int): Array<Small?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int parcel form as ExtraSmall.
     */
    open class SemiSmall(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SemiSmall> {
            override fun createFromParcel(parcel: Parcel): SemiSmall {
                parcel.readInt()
                return SemiSmall()
            }

            override fun newArray(size: Int): Array<SemiSmall?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int parcel form as ExtraSmall.
     */
    open class Normal(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Normal> {
            override fun createFromParcel(parcel: Parcel): Normal {
                parcel.readInt()
                return Normal()
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int parcel form as ExtraSmall.
     */
    open class SemiBig(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SemiBig> {
            override fun createFromParcel(parcel: Parcel): SemiBig {
                parcel.readInt()
                return SemiBig()
            }

            override fun newArray(size: Int): Array<SemiBig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int parcel form as ExtraSmall.
     */
    open class Big(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Big> {
            override fun createFromParcel(parcel: Parcel): Big {
                parcel.readInt()
                return Big()
            }

            override fun newArray(size: Int): Array<Big?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int parcel form as ExtraSmall, and it is the last field Size writes and reads.
     */
    open class ExtraBig(): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ExtraBig> {
            override fun createFromParcel(parcel: Parcel): ExtraBig {
                // Reads the written 1 and ignores it, then returns a fresh instance.
                parcel.readInt()
                return ExtraBig()
            }

            override fun newArray(size: Int): Array<ExtraBig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
