/*
 * Defines a widget type whose nested Layout records how it is sized (hug content, fill parent,
 * fixed frame or flexible frame) and carries that across Android Parcels. Layout writes hugContent
 * and fillParent through writeParcelable, which stores each object's class with its data. It
 * writes frame and flexibleFrame inline, each behind an int presence flag, and createFromParcel
 * reads all four back in the same order. FillParent and HugContent carry no data, so each writes
 * and reads a single int.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

class Widget : Parcelable {

    /**
     * Any of the four fields may be null, and all default to null.
     */
    data class Layout(
        val hugContent: HugContent? = null,
        val fillParent: FillParent? = null,
        val frame: Frame? = null,
        val flexibleFrame: FlexibleFrame? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The read order in CREATOR.createFromParcel must match this write order exactly, or
            // every later field is read from the wrong position.
            parcel.writeParcelable(this.hugContent, flags)
            parcel.writeParcelable(this.fillParent, flags)
            // Flag 0 marks an absent frame; flag 1 is followed by the frame's own fields with no
            // class name, so the reader must call Frame.CREATOR directly.
            if (this.frame == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.frame.writeToParcel(parcel, flags)
            }
            if (this.flexibleFrame == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.flexibleFrame.writeToParcel(parcel, flags)
            }
        }

        open class FillParent(
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // createFromParcel consumes exactly this one int, which keeps the parcel position
                // aligned for the fields written after this object.
                parcel.writeInt(1) // Placeholder value; the class has no fields
            }

            companion object CREATOR : Parcelable.Creator<FillParent> {
                override fun createFromParcel(parcel: Parcel): FillParent {
                    parcel.readInt() // Placeholder value
                    return FillParent()
                }

                override fun newArray(size: Int): Array<FillParent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        open class HugContent(
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1) // Placeholder value; the class has no fields
            }

            companion object CREATOR : Parcelable.Creator<HugContent> {
                override fun createFromParcel(parcel: Parcel): HugContent {
                    parcel.readInt() // Placeholder value
                    return HugContent()
                }

                override fun newArray(size: Int): Array<HugContent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Layout> {
            override fun createFromParcel(parcel: Parcel): Layout {
                // Layout's class loader resolves the nested class names that writeParcelable
                // stored.
                val hugContent = parcel.readParcelable<HugContent>(Layout::class.java.classLoader)
                val fillParent = parcel.readParcelable<FillParent>(Layout::class.java.classLoader)
                // For example, a stream starting 0, 1 gives frame = null and then reads a
                // FlexibleFrame, because the second int is flexibleFrame's flag.
                val frame = if (parcel.readInt() == 0) {
                    null
                } else {
                    Frame.CREATOR.createFromParcel(parcel)
                }
                // Any nonzero flag counts as present, not only the 1 that writeToParcel writes.
                val flexibleFrame = if (parcel.readInt() != 0) {
                    FlexibleFrame.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return Layout(
                    hugContent = hugContent,
                    fillParent = fillParent,
                    frame = frame,
                    flexibleFrame = flexibleFrame
                )
            }

            override fun newArray(size: Int): Array<Layout?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TODO()
    }

    companion object CREATOR : Parcelable.Creator<Widget> {
        override fun createFromParcel(parcel: Parcel): Widget {
            TODO()
        }

        /**
         * Parcel uses this to allocate an array of the requested size, all null, before filling it
         * with Widget entries.
         */
        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }
}
