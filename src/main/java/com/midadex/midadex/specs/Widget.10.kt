package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

class Widget(val wrapper: Wrapper): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }

    /**
     * Returns 0 because nothing written holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(wrapper, flags)
    }

    class Creator : Parcelable.Creator<Widget> {
        override fun createFromParcel(source: Parcel): Widget {
            // The wrapper is written with writeParcelable, which prefixes its class name. The !!
            // throws if the parcel holds a null entry, because the wrapper cannot be null.
            val wrapper = source.readParcelable<Widget.Wrapper>(Wrapper::class.java.classLoader)!!
            return Widget(wrapper)
        }

        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }

    data class Wrapper(
        val content: Widget,
        val backgroundColor: ViewColor? = null,
        val borderColor: ViewColor? = null,
        val backgroundMedia: com.midadex.wear_shared.specs.MediaSource? = null,
        val paddingTop: Size? = null,
        val paddingBottom: Size? = null,
        val paddingLeft: Size? = null,
        val paddingRight: Size? = null,
        val layout: Layout? = null,
        val cornerRadiusSize: Size? = null,
        val cornerRadius: String? = null,
        val opacity: Opacity? = null,
        val scaleY: Double? = null,
        val scaleX: Double? = null
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Wrapper> = Creator()
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The content is written inline, without a class-name header, so the reader must call
            // Widget.CREATOR directly rather than readParcelable.
            content.writeToParcel(out, flags)
            // Each nullable field is written as an int flag, 0 for null and 1 for present,
            // followed by the value only when present. The reader treats any nonzero flag as
            // present.
            if (backgroundColor == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Enums are sent by name, so renaming a constant makes valueOf throw
                // IllegalArgumentException when reading a parcel that holds the previous name.
                out.writeString(backgroundColor.name)
            }
            if (borderColor == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(borderColor.name)
            }
            // writeParcelable records null itself, so this field and cornerRadius below need no
            // presence flag.
            out.writeParcelable(backgroundMedia, flags)
            if (paddingTop == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                paddingTop.writeToParcel(out, flags)
            }
            if (paddingBottom == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                paddingBottom.writeToParcel(out, flags)
            }
            if (paddingLeft == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                paddingLeft.writeToParcel(out, flags)
            }
            if (paddingRight == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                paddingRight.writeToParcel(out, flags)
            }
            if (layout == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                layout.writeToParcel(out, flags)
            }
            if (cornerRadiusSize == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                cornerRadiusSize.writeToParcel(out, flags)
            }
            out.writeString(cornerRadius)
            if (opacity == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(opacity.name)
            }
            // The doubles are boxed, so a flag is needed to tell null apart from any real value,
            // including 0.0.
            if (scaleY == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(scaleY)
            }
            if (scaleX == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(scaleX)
            }
        }

        class Creator : Parcelable.Creator<Widget.Wrapper> {
            override fun createFromParcel(source: Parcel): Widget.Wrapper {
                // Kotlin evaluates these arguments left to right, so each read here must stay in
                // the same position as its write in writeToParcel; reordering either side shifts
                // every later field.
                return Wrapper(
                    Widget.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ViewColor.valueOf(
                        source.readString()!!
                    ),
                    if (source.readInt() == 0) null else ViewColor.valueOf(
                        source.readString()!!
                    ),
                    source.readParcelable(Wrapper::class.java.classLoader),
                    if (source.readInt() == 0) null else Size.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Size.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Size.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Size.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Layout.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Size.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else Opacity.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Widget.Wrapper?> {
                return arrayOfNulls(size)
            }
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

        /**
         * All four fields are optional enums, each written as a flag followed by its name, in the
         * same order that Creator reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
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
                // These reads must follow the write order of alignHorizontal, alignVertical,
                // resizingHorizontal, resizingVertical.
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
