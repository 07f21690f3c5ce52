/*
 * Describes a button's content as four optional variants, each of which can be written into an
 * Android Parcel and rebuilt from it. Each nested type writes its fields in a fixed order, and its
 * Creator reads them back in that same order, so the writer and reader must change together. A
 * nullable field travels as an int marker, 0 for absent and 1 for present, followed by the value's
 * own data. The outer layout writes its four markers in constructor order, and the CREATOR
 * companion fields are what Android looks up to rebuild each type.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

import com.midadex.wear_shared.specs.MediaSource

data class ButtonLayout(
    val text: Text? = null,
    val mediaWithText: MediaWithText? = null,
    val icon: Icon? = null,
    val indirectCustom: IndirectCustom? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each slot is a 0/1 marker followed, when the marker is 1, by the nested value's fields
     * written inline, not through writeParcelable, so the reader must call the matching CREATOR
     * directly. Example: with only icon set, the parcel holds 0, 0, 1, iconName, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (text == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
        if (mediaWithText == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            mediaWithText.writeToParcel(out, flags)
        }
        if (icon == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        if (indirectCustom == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            indirectCustom.writeToParcel(out, flags)
        }
    }

    data class Icon(val iconName: String) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(iconName)
        }

        class Creator : Parcelable.Creator<Icon> {
            /**
             * Expects a non-null string at this position, matching the non-null iconName that
             * writeToParcel wrote.
             */
            override fun createFromParcel(parcel: Parcel) = Icon(parcel.readString()!!)
            override fun newArray(size: Int) = kotlin.arrayOfNulls<Icon>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = Creator()
        }
    }

    data class IndirectCustom(val layout: Widget) :
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes only the layout's data with no marker, since layout is non-null; the Creator
            // reads it back through Widget.CREATOR.
            layout.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<IndirectCustom> {
            override fun createFromParcel(parcel: Parcel) =
                IndirectCustom(
                    Widget.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<IndirectCustom>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IndirectCustom> = Creator()
        }
    }

    data class MediaWithText(
        val mediaSource: MediaSource,
        val title: String? = null,
        val subtitle: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the class name of mediaSource, so the reader must supply a
            // class loader. A null title or subtitle is carried through by writeString and read
            // back as null by readString.
            out.writeParcelable(mediaSource, flags)
            out.writeString(title)
            out.writeString(subtitle)
        }

        class Creator : Parcelable.Creator<MediaWithText> {
            override fun createFromParcel(parcel: Parcel): MediaWithText {
                return MediaWithText(
                    parcel.readParcelable(MediaWithText::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MediaWithText?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaWithText> = Creator()
        }
    }

    data class Text(val title: TextValue, val style: ButtonStyle?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            title.writeToParcel(out, flags)
            // The style is sent as the enum constant's name, so renaming a ButtonStyle constant
            // makes valueOf throw on parcels written with the old name.
            if (style == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(style.name)
            }
        }

        class Creator : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel) =
                Text(
                    TextValue.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonStyle.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<Text>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Text> = Creator()
        }
    }

    class Creator : Parcelable.Creator<ButtonLayout> {
        /**
         * Arguments are evaluated left to right, so the four marker reads happen in the same order
         * that writeToParcel emitted them.
         */
        override fun createFromParcel(parcel: Parcel) =
            ButtonLayout(
                if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MediaWithText.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IndirectCustom.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = kotlin.arrayOfNulls<ButtonLayout>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonLayout> = Creator()
    }
}
