/*
 * Defines the Widget spec tree and a hand-written Android Parcel encoding for it and its nested
 * types. A Widget holds nullable slots for many kinds of element, and the container kinds VStack,
 * HStack, ZStack, Wrapper, TagStack and IfTrue hold further Widgets, so writeToParcel and
 * Widget.CREATOR recurse down the tree. Each writeToParcel emits values in a fixed order, mostly
 * as an int presence flag (0 for null, 1 for present) followed by the value, and the matching
 * CREATOR reads them back in exactly that order. Enums travel by constant name and come back
 * through valueOf, while data-less marker classes write one int that the reader discards. A change
 * to one side of a write/read pair must be mirrored on the other, or every later read in the same
 * parcel shifts.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * Each slot is independent: nothing here limits a Widget to one set slot, and the parcel format
 * records every slot, so a Widget with several slots set round-trips with all of them. hScroll
 * reuses the HStack type but has its own position in the parcel. Equality of the data class relies
 * on its members, and the marker types Player, LegalInfo and ActiveOfferMedia compare by reference
 * because they do not override equals, so a Widget holding one of them is not equal to its parcel
 * round-tripped copy.
 */
data class Widget (
        val text : Text? = null,
        val media : Media? = null,
        val button : Button? = null,
        val toggle : Toggle? = null,
        val vStack : VStack? = null,
        val hStack : HStack? = null,
        val zStack : ZStack? = null,
        val wrapper : Wrapper? = null,
        val spacer : Spacer? = null,
        val player : Player? = null,
        val ifTrue : IfTrue? = null,
        val auth : Auth? = null,
        val legalInfo: LegalInfo? = null,
        val offeredPurchases: OfferedPurchases? = null,
        val activeOfferMedia : ActiveOfferMedia? = null,
        val modeButton : ModeButton? = null,
        val myAlbums : MyAlbums? = null,
        val hScroll : HStack? = null,
        val scenarioButton : ScenarioButton? = null,
        val indirectFragment : IndirectFragment? = null,
        val tagStack : TagStack? = null,
) : Parcelable {


    /**
     * Carries no data; its parcel form is one int written as 1 and skipped on read. Widget stores
     * it through writeParcelable, which puts the runtime class name ahead of that int so
     * readParcelable can locate this class's CREATOR.
     */
    open class ActiveOfferMedia : Parcelable {
        constructor()

        /**
         * Zero tells Parcelable users that the encoding holds no file descriptors; each
         * hand-written describeContents in this file returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<ActiveOfferMedia> {
            override fun createFromParcel(parcel: Parcel): ActiveOfferMedia {
                // Consumes the placeholder int so the parcel position ends where writeToParcel
                // left it; skipping this read would make the next field start one int early.
                parcel.readInt()
                return ActiveOfferMedia()
            }

            override fun newArray(size: Int): Array<ActiveOfferMedia?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActiveOfferMedia> = Creator()
        }
    }


    /**
     * A nullable Boolean needs two ints: a presence flag, then 1 or 0 for the value. For example
     * null writes 0, false writes 1 then 0, and true writes 1 then 1.
     */
    data class Auth(
            val compactAuthStack: Boolean? = null
    ):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (compactAuthStack == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (compactAuthStack) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Auth> {
            override fun createFromParcel(parcel: Parcel): Auth {
                // The if-condition is evaluated first, so the first readInt is the presence flag;
                // the second readInt runs only when that flag is non-zero and yields the value,
                // with any non-zero int taken as true.
                return Auth(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Auth?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Auth> = Creator()
        }
    }


    object MyAlbums : Parcelable{
        @JvmField
        val CREATOR: Parcelable.Creator<MyAlbums> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<MyAlbums> {
            override fun createFromParcel(parcel: Parcel): MyAlbums {
                parcel.readInt()
                return MyAlbums
            }

            override fun newArray(size: Int): Array<MyAlbums?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * layout and borders are required and written without flags; maxWidth and enabled use the
     * flag-plus-value scheme for nullable booleans; actions is a count followed by that many
     * Action records; tapEvents adds a presence flag in front of its count, so null and an empty
     * list stay distinct after reading. The two accessibility strings close the record.
     */
    data class Button(
            val layout: ButtonLayout,
            val maxWidth: Boolean? = null,
            val actions: List<com.midadex.midadex.specs.Action>,
            val borders: Borders,
            val enabled: Boolean? = null,
            val tapEvents: List<AnalyticsEvent>? = null,
            val accessibilityLabel: kotlin.String? = null,
            val accessibilityIdentifier: kotlin.String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // ButtonLayout writes itself inline with no flag or class name, so the reader must use
            // ButtonLayout.CREATOR directly at this same position.
            layout.writeToParcel(parcel, flags)
            if (maxWidth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (maxWidth) 1 else 0)
            }
            // Example: two actions write the int 2 and then the two Action encodings back to back;
            // an empty list writes just 0 and the reader then reads no Action at all.
            parcel.writeInt(actions.size)
            for ( action in actions){
                action.writeToParcel(parcel, flags)
            }
            // Borders travels by constant name, so the reader's valueOf must know the same name;
            // valueOf throws IllegalArgumentException for a name it does not know.
            parcel.writeString(borders.name)
            if (enabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (enabled) 1 else 0)
            }
            if (tapEvents == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Only reached for a non-null list, so the count follows the 1 flag; example: one
                // event writes 1, 1, then the AnalyticsEvent, while null writes only 0.
                parcel.writeInt(tapEvents.size)
                for ( tapEvent in tapEvents){
                    tapEvent.writeToParcel(parcel, flags)
                }
            }
            // writeString accepts null and readString returns null for such an entry, so these two
            // optional strings need no separate presence flag.
            parcel.writeString(accessibilityLabel)
            parcel.writeString(accessibilityIdentifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Button> {
            /**
             * Constructor arguments are evaluated left to right, so their order here is the read
             * order and must match writeToParcel: layout, maxWidth, actions, borders, enabled,
             * tapEvents, then the two strings.
             */
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(
                        ButtonLayout.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt().let { count ->
                            val actions = ArrayList<com.midadex.midadex.specs.Action>(count)
                            // Reads exactly count Action records; a count of 0 yields an empty
                            // list rather than null, which matches actions being a non-null list.
                            for (i in 0 until count) {
                                actions.add(com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel))
                            }
                            actions
                        },
                        Borders.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else {
                            // Only reached when the tapEvents flag was non-zero; the count and the
                            // events follow the flag exactly as writeToParcel laid them out, and
                            // the ArrayList is presized to that count.
                            val count = parcel.readInt()
                            val events = ArrayList<AnalyticsEvent>(count)
                            for (i in 0 until count) {
                                events.add(AnalyticsEvent.CREATOR.createFromParcel(parcel))
                            }
                            events
                        },
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Button> = Creator()
        }
    }

    /**
     * text and size are written unconditionally; font, color, width, alignment and uppercased each
     * sit behind a presence flag. Enum members travel by name, while text and width are nested
     * through their own encodings.
     */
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

                    override fun createFromParcel(parcel: Parcel): Text {
                        // TextValue is written inline first, so its CREATOR must run before any of
                        // Text's own flags are read.
                        val text: TextValue =
                            TextValue.CREATOR.createFromParcel(parcel)
                        // Flags are tested with != 0, so any non-zero int counts as present,
                        // matching the 1 the writer emits.
                        val hasFont: Int = parcel.readInt()
                        val font: Font? = if (hasFont != 0) {
                            // The writer stores font.name, a non-null string, after a present
                            // flag; readString()!! would throw NullPointerException if the parcel
                            // held null here, and valueOf throws for an unknown name.
                            val fontName: kotlin.String = parcel.readString()!!
                            Font.valueOf(fontName)
                        } else {
                            null
                        }
                        // size has no flag, so its name string comes straight after the font
                        // block.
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
                            // Width needs no name string here: its own CREATOR reads the three
                            // writeParcelable entries that Width.writeToParcel produced.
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
                        // Example: uppercased = true is read as flag 1 then value 1, giving true;
                        // a flag of 0 gives null without reading a second int.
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
         * Must stay in step with the CREATOR above: text, font, size, color, width, alignment,
         * uppercased, each optional one preceded by its flag.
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
            if (uppercased == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeInt(if (uppercased) 1 else 0)
            }
        }
    }

    /**
     * source goes through writeParcelable, which stores the class name ahead of the data so
     * readParcelable can rebuild the concrete MediaSource type; size is flag-coded and nested
     * inline.
     */
    data class Media(
        val source: com.midadex.wear_shared.specs.MediaSource,
        val size: MediaSize? = null
    ): Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(source, flags)
            if (size == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                size.writeToParcel(out, flags)
            }
        }

        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Media> = Creator()
        }

        class Creator: Parcelable.Creator<Media> {
            /**
             * The Media class loader is handed to readParcelable to resolve the MediaSource class
             * by name, and the trailing !! makes a null entry fail at once, in line with source
             * being non-null in the constructor.
             */
            override fun createFromParcel(parcel: Parcel) = Media(
                parcel.readParcelable<com.midadex.wear_shared.specs.MediaSource>(Media::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else MediaSize.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Media>(size)
        }
    }

    /**
     * defaultValue as 1 or 0, then the on list and the off list, each as a count followed by that
     * many Action records written inline.
     */
    data class Toggle(
        val defaultValue: Boolean,
        val actionsOn: List<com.midadex.midadex.specs.Action>,
        val actionsOff: List<com.midadex.midadex.specs.Action>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (defaultValue) 1 else 0)
            out.writeInt(actionsOn.size)
            actionsOn.map { it.writeToParcel(out, flags) }
            out.writeInt(actionsOff.size)
            actionsOff.map { it.writeToParcel(out, flags) }
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Toggle that
         * holds the companion itself, which is what Parcel looks up for this class.
         */
        companion object CREATOR : Parcelable.Creator<Toggle> {
            override fun createFromParcel(parcel: Parcel): Toggle {
                // Example: defaultValue true with one on-action and no off-actions reads the ints
                // 1 and 1, one Action, then 0 for the empty off list.
                val defaultValue = parcel.readInt() != 0
                val actionsOnSize = parcel.readInt()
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

    /**
     * content is a count followed by that many nested Widgets, so writing a VStack recurses into
     * every child through Widget.writeToParcel; the optional spacing, appearAnimation,
     * horizontalPadding and alignment follow the children.
     */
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
            // Children are written back to back with no separators; the reader relies on the count
            // alone to know where content ends and the optional fields begin.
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
                out.writeString(alignment.name)
            }
        }

        /**
         * The content list is consumed first, before the constructor call, because the children
         * precede the flags in the parcel; the four optional values are then read in constructor
         * argument order, left to right.
         */
        companion object CREATOR : Parcelable.Creator<VStack> {
            override fun createFromParcel(parcel: Parcel): VStack {
                val contentList = mutableListOf<Widget>()
                val contentSize = parcel.readInt()
                repeat(contentSize) {
                    contentList.add(Widget.CREATOR.createFromParcel(parcel))
                }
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

    @Parcelize
    data class HStack (
        val content: List<Widget>,
        val spacing: Size? = null,
        val alignment: VerticalAlignment? = null,
        val relativeItemWidth: Double? = null
    ) : Parcelable

    @Parcelize
    data class ZStack (
        val content: List<Widget>,
        val alignment: HorizontalAlignment? = null,
        val verticalAlignment: VerticalAlignment? = null
    ) : Parcelable

    /**
     * Wraps one Widget with optional styling; content is required and written first without a
     * flag. Colors and opacity travel by enum name, the four paddings, layout and cornerRadiusSize
     * as nested encodings, scales as doubles, and backgroundMedia and cornerRadius rely on
     * writeParcelable and writeString accepting null.
     */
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

        /**
         * Fourteen values in constructor order; the Creator below reads them in the same order as
         * positional arguments, so inserting a field means editing both lists at the same
         * position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The wrapped Widget is written first and recursively, so a deeply nested Wrapper
            // chain writes its innermost content before any outer styling.
            content.writeToParcel(out, flags)
            if (backgroundColor == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(backgroundColor.name)
            }
            if (borderColor == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(borderColor.name)
            }
            // writeParcelable records a null entry for a missing backgroundMedia, so no separate
            // flag precedes it, and readParcelable returns null for that entry.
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
            // A plain nullable string, separate from cornerRadiusSize above; writeString records
            // null directly.
            out.writeString(cornerRadius)
            if (opacity == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(opacity.name)
            }
            // Example: scaleY = 1.5 writes 1 and then the double 1.5; null writes only 0, so the
            // reader takes a double only after a non-zero flag.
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
                // Argument order is the read order: Widget content, background color, border
                // color, media, top, bottom, left and right paddings, layout, corner radius size,
                // corner radius string, opacity, scaleY, scaleX.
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

    /**
     * A single required Size with no flag, so a Spacer's parcel form is exactly that of its Size.
     */
    data class Spacer(
        val size: Size
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Spacer> =
                object : Parcelable.Creator<Spacer> {

                    override fun createFromParcel(parcel: Parcel): Spacer {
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

    /**
     * Stateless and open; Widget stores it through writeParcelable, so the class name precedes the
     * marker int and readParcelable uses that name to reach this CREATOR.
     */
    open class Player : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Player> =
                object : Parcelable.Creator<Player> {

                    override fun createFromParcel(parcel: Parcel): Player {
                        // Discards the marker written by writeToParcel so the next read lines up.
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

    @Parcelize
    data class IfTrue (
        val conditions: List<Condition>?,
        val contentTrue: Widget? = null,
        val contentFalse: Widget? = null
    ) : Parcelable

    /**
     * Same shape as Player: no state, one marker int, and placed in Widget through writeParcelable
     * so its class name travels with it.
     */
    open class LegalInfo: Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LegalInfo> = Creator()
        }

        class Creator: Parcelable.Creator<LegalInfo> {
            override fun createFromParcel(parcel: Parcel): LegalInfo {
                parcel.readInt()
                return LegalInfo()
            }

            override fun newArray(size: Int) = arrayOfNulls<LegalInfo>(size)
        }
    }

    /**
     * A count-prefixed Action list, then a required PurchaseDataSource with no flag; the CREATOR
     * reads them in that order.
     */
    data class OfferedPurchases(
        val onPurchasedActions: List<com.midadex.midadex.specs.Action>,
        val purchaseDataSource: PurchaseDataSource
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OfferedPurchases> =
                object : Parcelable.Creator<OfferedPurchases> {

                    override fun createFromParcel(parcel: Parcel): OfferedPurchases {
                        // Example: three actions read as the count 3 and then three Action
                        // records, after which the PurchaseDataSource encoding starts.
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

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(onPurchasedActions.size)
            for (action in onPurchasedActions) {
                action.writeToParcel(dest, flags)
            }
            purchaseDataSource.writeToParcel(dest, flags)
        }
    }

    /**
     * modeId and modeVariationId go through writeString, which accepts null; the reader's !! on
     * modeId requires a value there. presentationStyle is a flag plus its enum name, and
     * customActions is a flag, then a count, then the Actions.
     */
    data class ModeButton(
        val modeId: kotlin.String,
        val modeVariationId: kotlin.String? = null,
        val presentationStyle: ModeButtonPresentationStyle?,
        val customActions: List<com.midadex.midadex.specs.Action>?
    ): Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(modeId)
            out.writeString(modeVariationId)
            if (presentationStyle == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(presentationStyle.name)
            }
            if (customActions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(customActions.size)
                for (action in customActions) {
                    action.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ModeButton> = Creator()
        }

        class Creator: Parcelable.Creator<ModeButton> {
            /**
             * MutableList(n) { ... } calls its initializer for indices 0 to n-1 in order, so each
             * call reads the next Action from the parcel; the count is read first because it is
             * the argument to MutableList, and that read only happens after the flag is non-zero.
             */
            override fun createFromParcel(parcel: Parcel) = ModeButton(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ModeButtonPresentationStyle.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int) = arrayOfNulls<ModeButton>(size)
        }
    }

    /**
     * One required string; the reader's !! turns a null entry into a NullPointerException.
     */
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

    /**
     * An optional Fragment behind a presence flag; Fragment holds an id and an optional list of
     * ContextOverrides that is flagged and count-prefixed the same way as Button's tapEvents.
     */
    data class IndirectFragment(
        val fragment: Fragment? = null
    ) : Parcelable {

        data class Fragment(
            val id: String,
            val contextOverrides: List<ContextOverrides>?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * A null contextOverrides writes 0; an empty list writes 1 then 0, so the two cases
             * stay distinct after reading. The id is written first and read back with !!.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.id)
                if (this.contextOverrides == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(this.contextOverrides.size)
                    this.contextOverrides.forEach { contextOverrides ->
                        contextOverrides.writeToParcel(parcel, flags)
                    }
                }
            }

            /**
             * The named companion gives Fragment a static CREATOR field; reading checks the flag
             * before the count, mirroring writeToParcel, and presizes the list with that count.
             */
            companion object CREATOR : Parcelable.Creator<Fragment> {
                override fun createFromParcel(parcel: Parcel): Fragment {
                    val id = parcel.readString()!!
                    val contextOverrides = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<ContextOverrides>(size).apply {
                            for (i in 0 until size) {
                                this += ContextOverrides.CREATOR.createFromParcel(parcel)
                            }
                        }
                    } else {
                        null
                    }
                    return Fragment(
                        id = id,
                        contextOverrides = contextOverrides
                    )
                }

                override fun newArray(size: Int): Array<Fragment?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.fragment == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.fragment.writeToParcel(parcel, flags)
            }
        }

        /**
         * Reads the flag and hands the rest of the parcel to Fragment.CREATOR only when it is
         * non-zero; with a 0 flag nothing more is read for this record.
         */
        companion object CREATOR : Parcelable.Creator<IndirectFragment> {
            override fun createFromParcel(parcel: Parcel): IndirectFragment {
                val fragment = if (parcel.readInt() != 0) {
                    Fragment.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return IndirectFragment(
                    fragment = fragment
                )
            }

            override fun newArray(size: Int): Array<IndirectFragment?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Five optional overrides, each a key paired with a typed value. The nested classes
         * String, Number, MediaSource, Action and Condition shadow those simple names inside this
         * class, which is why plain strings are spelled kotlin.String and the outer spec types are
         * spelled with their full package.
         */
        data class ContextOverrides(
            val string: String? = null,
            val number: Number? = null,
            val mediaSource: MediaSource? = null,
            val action: Action? = null,
            val condition: Condition? = null,
        ) : Parcelable {
            data class String(
                val key: kotlin.String,
                val value: kotlin.String,
            ) : Parcelable {
                override fun describeContents(): Int = 0
                /**
                 * Key then value, both non-null strings; the Creator reads them in the same order
                 * and applies !! to each.
                 */
                override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
                    writeString(key)
                    writeString(value)
                }

                class Creator : Parcelable.Creator<String> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        String(readString()!!, readString()!!)
                    }

                    override fun newArray(size: Int): Array<String?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<String> = Creator()
                }
            }

            data class Number(
                val key: kotlin.String,
                val value: Double,
            ) : Parcelable {
                override fun describeContents(): Int = 0
                /**
                 * Key as a string, then the value as a raw double with no flag, since value cannot
                 * be null.
                 */
                override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
                    writeString(key)
                    writeDouble(value)
                }

                class Creator : Parcelable.Creator<Number> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        Number(readString()!!, readDouble())
                    }

                    override fun newArray(size: Int): Array<Number?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Number> = Creator()
                }
            }

            data class MediaSource(
                val key: kotlin.String,
                val value: com.midadex.wear_shared.specs.MediaSource,
            ) : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
                    writeString(key)
                    // The value goes through writeParcelable so its concrete class is recorded;
                    // the reader resolves it with this class's loader and requires a non-null
                    // result.
                    writeParcelable(value, parcelFlags)
                }

                class Creator : Parcelable.Creator<MediaSource> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) { MediaSource(
                        readString()!!,
                        readParcelable<com.midadex.wear_shared.specs.MediaSource>(MediaSource::class.java.classLoader)!!,
                    ) }

                    override fun newArray(size: Int): Array<MediaSource?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<MediaSource> = Creator()
                }
            }

            data class Action(
                val key: kotlin.String,
                val value: com.midadex.midadex.specs.Action,
            ) : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
                    writeString(key)
                    // The Action writes itself inline with no class name, so the reader must call
                    // the outer Action.CREATOR directly at this position, as the Creator below
                    // does.
                    value.writeToParcel(out, parcelFlags)
                }

                class Creator : Parcelable.Creator<Action> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        Action(readString()!!, com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Action> = Creator()
                }
            }

            data class Condition(
                val key: kotlin.String,
                val value: com.midadex.midadex.specs.Condition,
            ) : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
                    writeString(key)
                    // Same as the Action override: the condition is written inline and read back
                    // through the outer Condition.CREATOR.
                    value.writeToParcel(out, parcelFlags)
                }

                class Creator : Parcelable.Creator<Condition> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) { Condition(
                        readString()!!,
                        com.midadex.midadex.specs.Condition.CREATOR.createFromParcel(parcel),
                    ) }

                    override fun newArray(size: Int): Array<Condition?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Condition> = Creator()
                }
            }

            override fun describeContents(): Int = 0

            /**
             * For each member, let runs when it is non-null and yields Unit from writeToParcel,
             * which is not null, so the elvis run branch writes 0 only for a null member. Order:
             * string, number, mediaSource, action, condition.
             */
            override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
                string?.let {
                    writeInt(1)
                    it.writeToParcel(out, parcelFlags)
                } ?: run {
                    writeInt(0)
                }
                number?.let {
                    writeInt(1)
                    it.writeToParcel(out, parcelFlags)
                } ?: run {
                    writeInt(0)
                }
                mediaSource?.let {
                    writeInt(1)
                    it.writeToParcel(out, parcelFlags)
                } ?: run {
                    writeInt(0)
                }
                action?.let {
                    writeInt(1)
                    it.writeToParcel(out, parcelFlags)
                } ?: run {
                    writeInt(0)
                }
                condition?.let {
                    writeInt(1)
                    it.writeToParcel(out, parcelFlags)
                } ?: run {
                    writeInt(0)
                }
            }

            class Creator : Parcelable.Creator<ContextOverrides> {
                /**
                 * Each flag is read before its value; a zero leaves that override null and reads
                 * nothing more for it. Example: only number set reads 0, 1 with the Number record,
                 * then 0, 0, 0.
                 */
                override fun createFromParcel(parcel: Parcel) = with(parcel) { ContextOverrides(
                    if (readInt() == 0) null else String.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else Number.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else MediaSource.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else Condition.CREATOR.createFromParcel(parcel),
                ) }

                override fun newArray(size: Int): Array<ContextOverrides?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ContextOverrides> = Creator()
            }
        }
    }

    /**
     * The layout of a VStack minus animation and padding: a count, the child Widgets, then flagged
     * spacing and flagged alignment by name.
     */
    data class TagStack(
        val content: List<Widget>,
        val spacing: Size? = null,
        val alignment: Alignment? = null
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TagStack> =
                object : Parcelable.Creator<TagStack> {

                    override fun createFromParcel(parcel: Parcel): TagStack {
                        val size: Int = parcel.readInt()
                        val content: MutableList<Widget> =
                            mutableListOf()
                        for (i in 0 until size) {
                            val widget: Widget =
                                Widget.CREATOR.createFromParcel(parcel)
                            content.add(widget)
                        }
                        // Example: with spacing absent and alignment present, the ints 0 and then
                        // 1 follow the children, and the alignment name string comes last.
                        val hasSpacing: Int = parcel.readInt()
                        val spacing: Size? = if (hasSpacing != 0) {
                            Size.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                        val hasAlignment: Int = parcel.readInt()
                        val alignment: Alignment? = if (hasAlignment != 0) {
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
         * Must match the CREATOR above: children first with their count, then spacing, then
         * alignment.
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

    /**
     * Three optional marker members, each written by writeParcelable, so a null member takes only
     * a null entry and a present one takes its class name plus one int. Nothing here stops more
     * than one being set. The markers do not override equals, so two Width values compare equal
     * only when they share the same marker instances or both lack them.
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

            /**
             * Reached from Width's CREATOR through readParcelable, which finds this companion
             * through the class name written ahead of the marker int.
             */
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
         * A marker like Normal, with the same one-int encoding and reference equality.
         */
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

        /**
         * A marker like Normal, with the same one-int encoding and reference equality.
         */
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

        /**
         * Order normal, stretchToFill, maxWidth; the CREATOR passes three readParcelable results
         * positionally in that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(normal, flags)
            out.writeParcelable(stretchToFill, flags)
            out.writeParcelable(maxWidth, flags)
        }

        companion object CREATOR : Parcelable.Creator<Width> {
            override fun createFromParcel(parcel: Parcel): Width {
                // readParcelable returns null for an entry written from null and otherwise the
                // instance of the recorded class; Width's class loader resolves those nested
                // classes.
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

    /**
     * Sent by constant name (see Wrapper), so renaming a constant changes what is written and what
     * valueOf accepts on reading.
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
     * Written as .name and read with valueOf wherever it appears in a frame or flexible-frame
     * type.
     */
    enum class HorizontalAlignment {
        leading,
        center,
        trailing
    }

    /**
     * Used by HStack, ZStack and the frame height types, always by constant name in the
     * hand-written encodings here.
     */
    enum class VerticalAlignment {
        top,
        center,
        bottom
    }

    /**
     * Four optional sizing modes: hugContent and fillParent as writeParcelable markers, frame and
     * flexibleFrame behind presence flags. CREATOR calls the secondary constructor that reads a
     * Parcel, which must consume values in the order writeToParcel emits them.
     */
    data class Layout(
        val hugContent: HugContent? = null,
        val fillParent: FillParent? = null,
        val frame: Frame? = null,
        val flexibleFrame: FlexibleFrame? = null
    ) : Parcelable {
        // Marker type without data; a single placeholder int is written to the parcel.
        open class HugContent() : Parcelable {
            /**
             * Used by CREATOR; it discards the placeholder int so the stream stays aligned.
             */
            constructor(parcel: Parcel) : this() {
                parcel.readInt()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }


            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<HugContent> {
                    override fun createFromParcel(parcel: Parcel): HugContent {
                        return HugContent(parcel)
                    }

                    override fun newArray(size: Int): Array<HugContent?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // Marker type without data; a single placeholder int is written to the parcel.
        open class FillParent() : Parcelable {
            /**
             * Used by CREATOR; like HugContent, it only discards the placeholder int.
             */
            constructor(parcel: Parcel) : this() {
                parcel.readInt()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }


            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<FillParent> {
                    override fun createFromParcel(parcel: Parcel): FillParent {
                        return FillParent(parcel)
                    }

                    override fun newArray(size: Int): Array<FillParent?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Named arguments make the mapping explicit, and Kotlin still evaluates them in the order
         * written at the call site, which matches writeToParcel: two readParcelable entries, then
         * frame and flexibleFrame behind their flags.
         */
        constructor(parcel: Parcel) : this(
            hugContent = parcel.readParcelable(Layout::class.java.classLoader),
            fillParent = parcel.readParcelable(Layout::class.java.classLoader),
            frame = if (parcel.readInt() == 0) null else Frame.CREATOR.createFromParcel(parcel),
            flexibleFrame = if (parcel.readInt() != 0) FlexibleFrame.CREATOR.createFromParcel(parcel) else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(hugContent, flags)
            parcel.writeParcelable(fillParent, flags)
            if (frame == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                frame.writeToParcel(parcel, flags)
            }
            if (flexibleFrame == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                flexibleFrame.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        /**
         * Both width and height are required and written back to back without flags: the whole
         * width block, then the whole height block.
         */
        data class FlexibleFrame(
            val width: WrapperFlexibleFrameWidth,
            val height: WrapperFlexibleFrameHeight
        ) : Parcelable {
            /**
             * Three optional height modes: hugContent is Layout's marker written through
             * writeParcelable, while the nested FillParent and Specific, which shadow
             * Layout.FillParent inside this class, sit behind presence flags.
             */
            data class WrapperFlexibleFrameHeight(
                val hugContent: HugContent?,
                val fillParent: FillParent?,
                val specific: Specific?
            ) : Parcelable {
                /**
                 * A single vertical alignment by name; unlike Layout.FillParent it carries data
                 * and therefore has no placeholder int.
                 */
                data class FillParent(
                    val alignment: VerticalAlignment
                ) : Parcelable {
                    /**
                     * readString()!! throws NullPointerException on a null entry before valueOf
                     * runs; the writer stores alignment.name, which is never null.
                     */
                    constructor(parcel: Parcel) : this(
                        alignment = VerticalAlignment.valueOf(parcel.readString()!!)
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(alignment.name)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }


                    companion object {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<FillParent> {
                            override fun createFromParcel(parcel: Parcel): FillParent {
                                return FillParent(parcel)
                            }

                            override fun newArray(size: Int): Array<FillParent?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * A Size followed by a VerticalAlignment name, read back in that order by the
                 * secondary constructor.
                 */
                data class Specific(
                    val height: Size,
                    val alignment: VerticalAlignment
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        height = Size.CREATOR.createFromParcel(parcel),
                        alignment = VerticalAlignment.valueOf(parcel.readString()!!)
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        height.writeToParcel(parcel, flags)
                        parcel.writeString(alignment.name)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }


                    companion object {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Specific> {
                            override fun createFromParcel(parcel: Parcel): Specific {
                                return Specific(parcel)
                            }

                            override fun newArray(size: Int): Array<Specific?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * Reads hugContent by class name, then a flag and FillParent, then a flag and
                 * Specific, mirroring writeToParcel below.
                 */
                constructor(parcel: Parcel) : this(
                    hugContent = parcel.readParcelable(WrapperFlexibleFrameHeight::class.java.classLoader),
                    fillParent = if (parcel.readInt() == 0) null else FillParent.CREATOR.createFromParcel(parcel),
                    specific = if (parcel.readInt() != 0) Specific.CREATOR.createFromParcel(parcel) else null
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(hugContent, flags)
                    if (fillParent == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        fillParent.writeToParcel(parcel, flags)
                    }
                    if (specific == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        specific.writeToParcel(parcel, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }


                companion object {

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<WrapperFlexibleFrameHeight> {
                        override fun createFromParcel(parcel: Parcel): WrapperFlexibleFrameHeight {
                            return WrapperFlexibleFrameHeight(parcel)
                        }

                        override fun newArray(size: Int): Array<WrapperFlexibleFrameHeight?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * The same structure as the height type, with HorizontalAlignment in place of
             * VerticalAlignment and a width Size in place of a height Size.
             */
            data class WrapperFlexibleFrameWidth(
                val hugContent: HugContent?,
                val fillParent: FillParent?,
                val specific: Specific?
            ) : Parcelable {
                data class FillParent(
                    val alignment: HorizontalAlignment
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        alignment = HorizontalAlignment.valueOf(parcel.readString()!!)
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(alignment.name)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }


                    companion object {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<FillParent> {
                            override fun createFromParcel(parcel: Parcel): FillParent {
                                return FillParent(parcel)
                            }

                            override fun newArray(size: Int): Array<FillParent?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                data class Specific(
                    val width: Size,
                    val alignment: HorizontalAlignment
                ) : Parcelable {
                    /**
                     * Size first, then the horizontal alignment name; swapping these would read a
                     * Size's data as a string.
                     */
                    constructor(parcel: Parcel) : this(
                        width = Size.CREATOR.createFromParcel(parcel),
                        alignment = HorizontalAlignment.valueOf(parcel.readString()!!)
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        width.writeToParcel(parcel, flags)
                        parcel.writeString(alignment.name)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }


                    companion object {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Specific> {
                            override fun createFromParcel(parcel: Parcel): Specific {
                                return Specific(parcel)
                            }

                            override fun newArray(size: Int): Array<Specific?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * Same read order as the height type: marker entry, flagged FillParent, flagged
                 * Specific.
                 */
                constructor(parcel: Parcel) : this(
                    hugContent = parcel.readParcelable(WrapperFlexibleFrameWidth::class.java.classLoader),
                    fillParent = if (parcel.readInt() == 0) null else FillParent.CREATOR.createFromParcel(parcel),
                    specific = if (parcel.readInt() != 0) Specific.CREATOR.createFromParcel(parcel) else null
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(hugContent, flags)
                    if (fillParent == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        fillParent.writeToParcel(parcel, flags)
                    }
                    if (specific == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        specific.writeToParcel(parcel, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }


                companion object {

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<WrapperFlexibleFrameWidth> {
                        override fun createFromParcel(parcel: Parcel): WrapperFlexibleFrameWidth {
                            return WrapperFlexibleFrameWidth(parcel)
                        }

                        override fun newArray(size: Int): Array<WrapperFlexibleFrameWidth?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Width block then height block; each nested constructor consumes exactly its own
             * fields, so the height read starts where the width read stopped.
             */
            constructor(parcel: Parcel) : this(
                width = WrapperFlexibleFrameWidth.CREATOR.createFromParcel(parcel),
                height = WrapperFlexibleFrameHeight.CREATOR.createFromParcel(parcel)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                width.writeToParcel(parcel, flags)
                height.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }


            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<FlexibleFrame> {
                    override fun createFromParcel(parcel: Parcel): FlexibleFrame {
                        return FlexibleFrame(parcel)
                    }

                    override fun newArray(size: Int): Array<FlexibleFrame?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A thin wrapper whose parcel form is exactly its ViewFrame's, with no flag or marker of
         * its own.
         */
        data class Frame(val frame: ViewFrame): Parcelable {

            override fun writeToParcel(out: Parcel, flags: Int) {
                frame.writeToParcel(out, flags)
            }

            override fun describeContents() = 0

            data class ViewFrame(
                val width: Size?,
                val height: Size?,
                val horizontalAlignment: HorizontalAlignment?,
                val verticalAlignment: VerticalAlignment?
            ): Parcelable {

                // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
                override fun writeToParcel(out: Parcel, flags: Int) {
                    if (width == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        width.writeToParcel(out, flags)
                    }
                    if (height == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        height.writeToParcel(out, flags)
                    }
                    if (horizontalAlignment == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        out.writeString(horizontalAlignment.name)
                    }
                    if (verticalAlignment == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        out.writeString(verticalAlignment.name)
                    }
                }

                override fun describeContents() = 0
                companion object {
                    @JvmField val CREATOR: Parcelable.Creator<ViewFrame> = Creator()
                }

                class Creator: Parcelable.Creator<ViewFrame> {
                    /**
                     * Example: width present, height absent and no alignments reads 1 and the
                     * Size, then 0, 0, 0.
                     */
                    override fun createFromParcel(parcel: Parcel) = ViewFrame(
                        if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else HorizontalAlignment.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else VerticalAlignment.valueOf(parcel.readString()!!),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ViewFrame>(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Frame> = Creator()
            }

            class Creator: Parcelable.Creator<Frame> {
                /**
                 * ViewFrame's Creator consumes the whole frame, so Frame adds nothing around it on
                 * reading either.
                 */
                override fun createFromParcel(parcel: Parcel) = Frame(ViewFrame.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<Frame>(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Layout> {
                override fun createFromParcel(parcel: Parcel): Layout {
                    return Layout(parcel)
                }

                override fun newArray(size: Int): Array<Layout?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }






    class Creator : Parcelable.Creator<Widget> {
        /**
         * Nested containers call back into Widget.CREATOR, so reading is recursive and its depth
         * follows the nesting of the spec tree. Example: a Widget with only text set reads 1 and
         * the Text, then 0 for each later flagged slot and a null entry for each readParcelable
         * slot.
         */
        override fun createFromParcel(parcel: Parcel): Widget {
            return Widget(
                    if (parcel.readInt() != 0)
                        Text.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        Media.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        Button.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        Toggle.CREATOR.createFromParcel(parcel)
                    else
                        null,

                    if (parcel.readInt() != 0)
                        VStack.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        parcelableCreator<HStack>().createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        parcelableCreator<ZStack>().createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        Wrapper.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        Spacer.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    parcel.readParcelable(Player::class.java.classLoader),
                    if (parcel.readInt() != 0)
                        parcelableCreator<IfTrue>().createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        Auth.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    parcel.readParcelable(LegalInfo::class.java.classLoader),
                    if (parcel.readInt() != 0)
                        OfferedPurchases.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    parcel.readParcelable(ActiveOfferMedia::class.java.classLoader),
                    if (parcel.readInt() != 0)
                        ModeButton.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        MyAlbums.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        parcelableCreator<HStack>().createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        ScenarioButton.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        IndirectFragment.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        TagStack.CREATOR.createFromParcel(parcel)
                    else
                        null
            )
        }

        override fun newArray(size: Int): Array<Widget?> { return arrayOfNulls(size) }

    }

    // Most members are written as a presence flag followed by their contents;
    // player, legalInfo and activeOfferMedia go through writeParcelable instead.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a Widget with only vStack set writes 0 four times, then 1 and the VStack, then
        // a 0 or a null writeParcelable entry for each later slot.
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (toggle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toggle.writeToParcel(parcel, flags)
        }
        if (vStack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vStack.writeToParcel(parcel, flags)
        }
        if (hStack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // HStack's writeToParcel is the @Parcelize-generated one, which is the format
            // parcelableCreator<HStack>() expects on the reading side.
            hStack.writeToParcel(parcel, flags)
        }
        if (zStack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zStack.writeToParcel(parcel, flags)
        }
        if (wrapper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wrapper.writeToParcel(parcel, flags)
        }
        if (spacer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spacer.writeToParcel(parcel, flags)
        }
        // writeParcelable(null) records a null entry, so a missing player needs no separate flag;
        // readParcelable on the other side returns null for it.
        parcel.writeParcelable(player, flags)
        if (ifTrue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ifTrue.writeToParcel(parcel, flags)
        }
        if (auth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auth.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(legalInfo, flags)
        if (offeredPurchases == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offeredPurchases.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(activeOfferMedia, flags)
        if (modeButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modeButton.writeToParcel(parcel, flags)
        }
        // MyAlbums writes its own marker after the presence flag, so a present value takes two
        // ints and its Creator discards the second.
        if (myAlbums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myAlbums.writeToParcel(parcel, flags)
        }
        // hScroll has its own slot after myAlbums even though it shares the HStack type with
        // hStack; the reader tells the two apart by position only.
        if (hScroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hScroll.writeToParcel(parcel, flags)
        }
        if (scenarioButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scenarioButton.writeToParcel(parcel, flags)
        }
        if (indirectFragment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            indirectFragment.writeToParcel(parcel, flags)
        }
        if (tagStack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tagStack.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }
}
