/*
 * Makes Widget and its nested Layout travel through an Android Parcel. Widget writes only its
 * wrapper as a nested Parcelable, and its Creator reads it back. Layout writes each of its four
 * optional enum fields as a presence flag followed by the constant's name, and its Creator must
 * read them back in the same order. The static CREATOR fields are what the platform looks up to
 * rebuild each type.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

class Widget(val wrapper: Wrapper): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The wrapper is the only state written, and the flags are passed on to its own
        // writeToParcel.
        out.writeParcelable(wrapper, flags)
    }

    class Creator : Parcelable.Creator<Widget> {
        override fun createFromParcel(source: Parcel): Widget {
            // Wrapper's class loader lets the nested object's class be found; the non-null
            // assertion throws if a null wrapper was read.
            val wrapper = source.readParcelable<Widget.Wrapper>(Wrapper::class.java.classLoader)!!
            return Widget(wrapper)
        }

        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }

    enum class Opacity {
        opacity01, opacity015, opacity02, opacity03, opacity05, opacity075, opacity09
    }

    data class Layout(
        val alignHorizontal: AlignHorizontal? = null,
        val alignVertical: AlignVertical? = null,
        val resizingHorizontal: ResizingHorizontal? = null,
        val resizingVertical: ResizingVertical? = null
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Layout> = Creator()
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each field is written as a presence int of 0 or 1, followed by the enum name only
            // when it is 1. For example, a layout with only alignVertical set writes 0, 1, name,
            // 0, 0.
            if (alignHorizontal == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(alignHorizontal.name)
            }
            if (alignVertical == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(alignVertical.name)
            }
            if (resizingHorizontal == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(resizingHorizontal.name)
            }
            if (resizingVertical == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(resizingVertical.name)
            }
        }

       class Creator : Parcelable.Creator<Layout> {
            override fun createFromParcel(source: Parcel): Layout {
                // Arguments are evaluated left to right, matching the write order, and each
                // readInt decides whether a string follows. valueOf throws
                // IllegalArgumentException if the name matches no constant.
                return Layout(
                    if (source.readInt() == 0) null else AlignHorizontal.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else AlignVertical.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else ResizingHorizontal.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else ResizingVertical.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Layout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
