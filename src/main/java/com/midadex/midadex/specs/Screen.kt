/*
 * Carries a screen spec across Android Parcels. writeToParcel flattens the id, six optional widget
 * slots, an optional trigger list, an optional overlay color, three optional mask flags and the
 * background media into one fixed sequence. Creator.createFromParcel then reads that same sequence
 * back in the same order. Every nullable field except the media is preceded by an int marker, 0
 * for null and 1 for present, so reader and writer must match field by field. Adding, removing or
 * reordering a field on one side only shifts every later read. CREATOR is the static entry point
 * Android looks up to rebuild instances.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import com.midadex.wear_shared.specs.MediaSource

/**
 * Spec of a screen: optional widgets per position, action triggers, an overlay color,
 * masking flags and a background media.
 *
 * [id]                 A unique id
 * [contentTop]         A possible [Widget] for the top
 * [contentCenter]      A possible [Widget] for the center
 * [contentBottom]      A possible [Widget] for the bottom
 * [contentTopRight]    A possible [Widget] for the top right
 * [contentTopLeft]     A possible [Widget] for the top left
 * [contentBackground]  A possible [Widget] for the background
 * [actionTriggers]     A possible list of [ActionTrigger]
 * [overlay]            A possible overlay color
 * [backgroundMedia]    A possible media for the background
 */
data class Screen(
    val id: String,
    val contentTop: Widget? = null,
    val contentCenter: Widget? = null,
    val contentBottom: Widget? = null,
    val contentTopRight: Widget? = null,
    val contentBackground: Widget? = null,
    val contentTopLeft: Widget? = null,
    val actionTriggers: List<ActionTrigger>? = null,
    val overlay : ViewColor? = null,
    val maskTopContent: Boolean? = null,
    val maskBottomContent : Boolean? = null,
    val maskCorners : Boolean? = null,
    val backgroundMedia : MediaSource? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and Creator consumes them in exactly that order, so
     * both sides must always change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        // The presence marker 0 means null and nothing more follows, while 1 means the widget's
        // own parcel data follows at once.
        if (contentTop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentTop.writeToParcel(out, flags)
        }

        if (contentCenter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentCenter.writeToParcel(out, flags)
        }

        if (contentBottom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentBottom.writeToParcel(out, flags)
        }

        if (contentTopRight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentTopRight.writeToParcel(out, flags)
        }

        // Background goes before the top-left slot, matching the constructor's parameter order and
        // the read order, not the order in the class doc.
        if (contentBackground == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentBackground.writeToParcel(out, flags)
        }

        if (contentTopLeft == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentTopLeft.writeToParcel(out, flags)
        }

        if (actionTriggers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many triggers to read.
            // An empty list writes marker 1 and count 0, and reads back as an empty list, not
            // null.
            out.writeInt(actionTriggers.size)

            for (action in actionTriggers) {
                action.writeToParcel(out, flags)
            }
        }

        if (overlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by name, so renaming a ViewColor constant breaks parcels written
            // with the old name, because valueOf throws IllegalArgumentException on an unknown
            // name.
            out.writeString(overlay.name)
        }

        if (maskTopContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each flag takes two ints: the marker, then 1 for true or 0 for false. For example,
            // maskTopContent = false writes 1, 0 and reads back as false.
            out.writeInt(if (maskTopContent) 1 else 0)
        }

        if (maskBottomContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (maskBottomContent) 1 else 0)
        }

        if (maskCorners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (maskCorners) 1 else 0)
        }

        // No marker here, because writeParcelable encodes null itself and readParcelable at the
        // end of the reader restores it.
        out.writeParcelable(backgroundMedia, flags)
    }

    /**
     * Named arguments are evaluated in source order, which keeps the parcel reads in the same
     * sequence as the writes.
     */
    class Creator : Parcelable.Creator<Screen> {
        override fun createFromParcel(parcel: Parcel): Screen {
            return Screen(
                id = parcel.readString()!!,
                contentTop = if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
                contentCenter = if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
                contentBottom = if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
                contentTopRight = if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
                contentBackground = if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
                contentTopLeft = if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
                actionTriggers = if (parcel.readInt() == 0) null else arrayListOf<ActionTrigger>().apply {
                    // The size is read only after marker 1, because it is written only for a
                    // non-null list.
                    val size = parcel.readInt()

                    // A size of 0 adds nothing and leaves an empty list.
                    repeat(size) {
                        add(ActionTrigger.CREATOR.createFromParcel(parcel))
                    }
                },
                overlay = if (parcel.readInt() == 0) null else ViewColor.valueOf(
                    parcel.readString()!!
                ),
                maskTopContent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                maskBottomContent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                maskCorners = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                backgroundMedia = parcel.readParcelable(Screen::class.java.classLoader)
            )
        }

        /**
         * Parcelable.Creator requires this for building typed arrays, and every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<Screen?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Screen> = Screen.Creator()
    }
}
