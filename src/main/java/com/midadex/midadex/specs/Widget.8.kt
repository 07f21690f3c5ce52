package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

// Widget and its nested widget types (offered purchases, player, scenario button,
// spacer, tag stack, text), each with its own parcel code.
data class Widget(
    val text: Text?,
    val button: Button?,
    val spacer: Spacer?
) : Parcelable {

    data class OfferedPurchases(
        val onPurchasedActions: List<com.midadex.midadex.specs.Action>,
        val purchaseDataSource: PurchaseDataSource
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OfferedPurchases> =
                object : Parcelable.Creator<OfferedPurchases> {

                    // Reads the count, that many actions, then the data source, matching the order
                    // in writeToParcel.
                    override fun createFromParcel(parcel: Parcel): OfferedPurchases {
                        val size: Int = parcel.readInt()
                        val onPurchasedActions: MutableList<com.midadex.midadex.specs.Action> =
                            mutableListOf()
                        for (i in 0 until size) {
                            val purchasedAction: com.midadex.midadex.specs.Action =
                                com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel)
                            onPurchasedActions.add(purchasedAction)
                        }
                        val purchaseDataSource: PurchaseDataSource =
                            PurchaseDataSource.CREATOR.createFromParcel(parcel)
                        return OfferedPurchases(
                            onPurchasedActions,
                            purchaseDataSource
                        )
                    }

                    override fun newArray(size: Int): Array<OfferedPurchases?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The actions count precedes the actions; purchaseDataSource is required and always
         * written last, with no presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(onPurchasedActions.size)
            for (action in onPurchasedActions) {
                action.writeToParcel(dest, flags)
            }
            purchaseDataSource.writeToParcel(dest, flags)
        }
    }

    /**
     * Constant names are part of any name-based encoding, so renaming them changes what valueOf
     * accepts.
     */
    enum class Opacity {

        opacity01,
        opacity015,
        opacity02,
        opacity03,
        opacity05,
        opacity075,
        opacity09
    }

    /**
     * Carries no state, yet still takes one int in the parcel, so readers of surrounding data must
     * consume it.
     */
    open class Player : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Player> =
                object : Parcelable.Creator<Player> {

                    override fun createFromParcel(parcel: Parcel): Player {
                        // Discards the marker int written by writeToParcel; the read keeps the
                        // parcel position aligned with what Player wrote.
                        parcel.readInt()
                        return Player()
                    }

                    override fun newArray(size: Int): Array<Player?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        // No state; a single marker int is written and read back.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class ScenarioButton(
        val scenarioId: kotlin.String
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ScenarioButton> =
                object : Parcelable.Creator<ScenarioButton> {

                    override fun createFromParcel(
                        parcel: Parcel
                    ): ScenarioButton {
                        // A null string in the parcel throws NullPointerException here, since
                        // scenarioId is non-null.
                        return ScenarioButton(parcel.readString()!!)
                    }

                    override fun newArray(
                        size: Int
                    ): Array<ScenarioButton?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(scenarioId)
        }
    }

    data class Spacer(
        val size: Size
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Spacer> =
                object : Parcelable.Creator<Spacer> {

                    override fun createFromParcel(parcel: Parcel): Spacer {
                        // Spacer adds no bytes of its own; its parcel form is exactly the Size
                        // payload.
                        return Spacer(Size.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Spacer?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            size.writeToParcel(dest, flags)
        }
    }

    data class TagStack(
        val content: List<Widget>,
        val spacing: Size? = null,
        val alignment: Alignment? = null
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TagStack> =
                object : Parcelable.Creator<TagStack> {

                    // Layout: widget count, each widget, spacing flag plus Size, then alignment
                    // flag plus alignment name.
                    override fun createFromParcel(parcel: Parcel): TagStack {
                        val size: Int = parcel.readInt()
                        val content: MutableList<Widget> =
                            mutableListOf()
                        // Each element goes through Widget.CREATOR, so a tag stack may nest
                        // further widgets. A count of 0 or below yields an empty list.
                        for (i in 0 until size) {
                            val widget: Widget =
                                Widget.CREATOR.createFromParcel(parcel)
                            content.add(widget)
                        }
                        // A nonzero flag means a Size payload follows immediately; zero means
                        // nothing was written for spacing.
                        val hasSpacing: Int = parcel.readInt()
                        val spacing: Size? = if (hasSpacing != 0) {
                            Size.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                        val hasAlignment: Int = parcel.readInt()
                        val alignment: Alignment? = if (hasAlignment != 0) {
                            // Enums travel by name, so renaming a constant breaks reading parcels
                            // written with the old name; valueOf throws IllegalArgumentException
                            // on an unknown name.
                            val name: kotlin.String = parcel.readString()!!
                            Alignment.valueOf(name)
                        } else {
                            null
                        }
                        return TagStack(
                            content,
                            spacing,
                            alignment
                        )
                    }

                    override fun newArray(size: Int): Array<TagStack?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must mirror createFromParcel field for field; the count is written first so the reader
         * knows how many widgets to consume.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(content.size)
            for (widget in content) {
                widget.writeToParcel(dest, flags)
            }
            if (spacing == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                spacing.writeToParcel(dest, flags)
            }
            if (alignment == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeString(alignment.name)
            }
        }
    }

    data class Text(
        val text: TextValue,
        val font: Font?,
        val size: TextSize,
        val color: TextColor? = null,
        val width: Width? = null,
        val alignment: Alignment? = null,
        val uppercased: Boolean? = null
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Text> =
                object : Parcelable.Creator<Text> {

                    // Fields are read in exactly the order writeToParcel writes them, and each
                    // optional field is preceded by an int flag (0 means null and nothing
                    // follows). Reordering either side shifts every later read.
                    override fun createFromParcel(parcel: Parcel): Text {
                        val text: TextValue =
                            TextValue.CREATOR.createFromParcel(parcel)
                        val hasFont: Int = parcel.readInt()
                        val font: Font? = if (hasFont != 0) {
                            val fontName: kotlin.String = parcel.readString()!!
                            Font.valueOf(fontName)
                        } else {
                            null
                        }
                        // size is the one required enum here, so it has no presence flag; a null
                        // or unknown name throws rather than defaulting.
                        val sizeName: kotlin.String = parcel.readString()!!
                        val size: TextSize = TextSize.valueOf(sizeName)
                        val hasColor: Int = parcel.readInt()
                        val color: TextColor? = if (hasColor != 0) {
                            val colorName: kotlin.String = parcel.readString()!!
                            TextColor.valueOf(colorName)
                        } else {
                            null
                        }
                        val hasWidth: Int = parcel.readInt()
                        val width: Width? = if (hasWidth != 0) {
                            Width.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                        val hasAlignment : Int = parcel.readInt()
                        val alignment: Alignment? = if (hasAlignment != 0) {
                            val alignmentName : kotlin.String = parcel.readString()!!
                            Alignment.valueOf(alignmentName)
                        } else {
                            null
                        }
                        val hasUppercase : Int = parcel.readInt()
                        // Two ints for uppercased: flag then value. true is written as 1,1; false
                        // as 1,0; null as a single 0.
                        val uppercased: Boolean? = if (hasUppercase != 0) {
                            parcel.readInt() != 0
                        } else {
                            null
                        }
                        return Text(
                            text,
                            font,
                            size,
                            color,
                            width,
                            alignment,
                            uppercased
                        )
                    }

                    override fun newArray(size: Int): Array<Text?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * With only the required fields set, the layout is: text payload, 0, size name, 0, 0, 0,
         * 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            text.writeToParcel(dest, flags)
            if (font == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeString(font.name)
            }
            dest.writeString(size.name)
            if (color == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeString(color.name)
            }
            if (width == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                width.writeToParcel(dest, flags)
            }
            if (alignment == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeString(alignment.name)
            }
            // Presence flag first, then the boolean as an int, because the value itself may be
            // null.
            if (uppercased == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeInt(if (uppercased) 1 else 0)
            }
        }
    }
}
