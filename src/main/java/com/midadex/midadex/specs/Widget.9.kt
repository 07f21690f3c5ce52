package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

class Widget(private val toggle: Toggle?) : Parcelable {

    enum class VerticalAlignment {
        top,
        center,
        bottom
    }

    /**
     * Nothing forces exactly one option to be set. Any mix, including all null, round-trips
     * unchanged.
     */
    data class Width(
        val normal: Normal? = null,
        val stretchToFill: StretchToFill? = null,
        val maxWidth: MaxWidth? = null
    ) : Parcelable {
        open class Normal : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Marker value only; the class carries no data.
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<Normal> {
                override fun createFromParcel(parcel: Parcel): Normal {
                    // The marker int must still be consumed so that later reads start at the
                    // position the writer left.
                    parcel.readInt()
                    return Normal()
                }

                override fun newArray(size: Int): Array<Normal?> {
                    return arrayOfNulls(size)
                }
            }
        }

        open class StretchToFill : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<StretchToFill> {
                override fun createFromParcel(parcel: Parcel): StretchToFill {
                    parcel.readInt()
                    return StretchToFill()
                }

                override fun newArray(size: Int): Array<StretchToFill?> {
                    return arrayOfNulls(size)
                }
            }
        }

        open class MaxWidth : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<MaxWidth> {
                override fun createFromParcel(parcel: Parcel): MaxWidth {
                    parcel.readInt()
                    return MaxWidth()
                }

                override fun newArray(size: Int): Array<MaxWidth?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the class name before the contents, or a null marker, so a
            // null option reads back as null.
            out.writeParcelable(normal, flags)
            out.writeParcelable(stretchToFill, flags)
            out.writeParcelable(maxWidth, flags)
        }

        companion object CREATOR : Parcelable.Creator<Width> {
            override fun createFromParcel(parcel: Parcel): Width {
                // The reads must follow the write order normal, stretchToFill, maxWidth. Width's
                // class loader resolves the nested class names.
                return Width(
                    parcel.readParcelable(Width::class.java.classLoader),
                    parcel.readParcelable(Width::class.java.classLoader),
                    parcel.readParcelable(Width::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<Width?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VStack(
        val content: List<Widget>,
        val spacing: Size? = null,
        val appearAnimation: AppearAnimation? = null,
        val horizontalPadding: Size? = null,
        val alignment: Alignment? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(content.size)
            // A negative count on read makes repeat do nothing, which gives an empty list.
            content.forEach { it.writeToParcel(out, flags) }
            // Each nullable field is preceded by a 0/1 presence flag.
            if (spacing == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                spacing.writeToParcel(out, flags)
            }
            if (appearAnimation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                appearAnimation.writeToParcel(out, flags)
            }
            if (horizontalPadding == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                horizontalPadding.writeToParcel(out, flags)
            }
            if (alignment == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The enum is stored by name, so renaming an Alignment constant makes valueOf
                // throw IllegalArgumentException on read.
                out.writeString(alignment.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<VStack> {
            override fun createFromParcel(parcel: Parcel): VStack {
                val contentList = mutableListOf<Widget>()
                val contentSize = parcel.readInt()
                repeat(contentSize) {
                    // Each Widget is written inline with no class header, so it must be read back
                    // with Widget.CREATOR directly, exactly contentSize times.
                    contentList.add(Widget.CREATOR.createFromParcel(parcel))
                }
                // Each presence flag is read before its value, in the same order the writer used:
                // spacing, appearAnimation, horizontalPadding, alignment.
                return VStack(
                    contentList,
                    if(parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else AppearAnimation.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Alignment.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<VStack?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Toggle(
        val defaultValue: Boolean,
        val actionsOn: List<com.midadex.midadex.specs.Action>,
        val actionsOff: List<com.midadex.midadex.specs.Action>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (defaultValue) 1 else 0)
            // Each list is written as its count followed by inline items, with actionsOn before
            // actionsOff. The reader depends on this order.
            out.writeInt(actionsOn.size)
            actionsOn.map { it.writeToParcel(out, flags) }
            out.writeInt(actionsOff.size)
            actionsOff.map { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Toggle> {
            override fun createFromParcel(parcel: Parcel): Toggle {
                // Any nonzero value reads as true, although the writer only emits 1 or 0.
                val defaultValue = parcel.readInt() != 0
                val actionsOnSize = parcel.readInt()
                // The count sizes the list up front, so a negative count from a corrupt parcel
                // throws IllegalArgumentException instead of producing an empty list.
                val actionsOn = ArrayList<com.midadex.midadex.specs.Action>(actionsOnSize)
                repeat(actionsOnSize) {
                    actionsOn.add(com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel))
                }
                val actionsOffSize = parcel.readInt()
                val actionsOff = ArrayList<com.midadex.midadex.specs.Action>(actionsOffSize)
                repeat(actionsOffSize) {
                    actionsOff.add(com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel))
                }
                return Toggle(
                    defaultValue, actionsOn, actionsOff
                )
            }

            override fun newArray(size: Int): Array<Toggle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
