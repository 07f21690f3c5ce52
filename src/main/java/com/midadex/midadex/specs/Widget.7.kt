package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

// Part 7 of 11 of the Widget class. It holds the alignment enums and the nested Layout, LegalInfo,
// Media, ModeButton and MyAlbums types. The members below are used here and declared in other parts:
//   class Button : Parcelable
//   class FlexibleFrame : Parcelable
//   class Creator : Parcelable.Creator<Widget>
//   the remaining members of Widget and Layout
class Widget(
    val media: Media?,
    val button: Button? = null,
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Widget> = Creator()
    }

    /**
     * Alignments are parceled by name, so renaming a constant breaks reading parcels written
     * earlier. On an unknown name, valueOf throws IllegalArgumentException.
     */
    enum class HorizontalAlignment {
        leading,
        center,
        trailing;
    }

    enum class VerticalAlignment {
        top,
        center,
        bottom;
    }


    class Layout(
        val hugContent: HugContent? = null,
        val fillParent: FillParent? = null,
        val frame: Frame? = null,
        val flexibleFrame: FlexibleFrame? = null
    ): Parcelable {

        open class HugContent: Parcelable {

            /**
             * The constant 1 gives this field-less type a non-empty payload. The Creator must read
             * it back, or later fields in the same parcel shift.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            override fun describeContents() = 0
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<HugContent> = Creator()
            }

            class Creator: Parcelable.Creator<HugContent> {
                override fun createFromParcel(parcel: Parcel): HugContent {
                    // The value is discarded, but it must be consumed to keep the parcel aligned.
                    parcel.readInt()
                    return HugContent()
                }

                override fun newArray(size: Int) = arrayOfNulls<HugContent>(size)
            }
        }

        open class FillParent: Parcelable {

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            override fun describeContents() = 0
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<FillParent> = Creator()
            }

            class Creator: Parcelable.Creator<FillParent> {
                override fun createFromParcel(parcel: Parcel): FillParent {
                    parcel.readInt()
                    return FillParent()
                }

                override fun newArray(size: Int) = arrayOfNulls<FillParent>(size)
            }
        }

        data class Frame(val frame: ViewFrame): Parcelable {

            /**
             * ViewFrame is written inline with no flag or class name of its own, so Frame and
             * ViewFrame share one layout.
             */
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
                     * Kotlin evaluates arguments left to right, so each flag is read just before
                     * its value. This order must stay width, height, horizontalAlignment,
                     * verticalAlignment to match writeToParcel.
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
                 * This reads exactly what ViewFrame.writeToParcel wrote.
                 */
                override fun createFromParcel(parcel: Parcel) = Frame(ViewFrame.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<Frame>(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Layout> = Creator()
        }

        class Creator: Parcelable.Creator<Layout> {

            /**
             * The read order is hugContent, fillParent, frame, flexibleFrame. The first two use
             * readParcelable, which expects the class-name-prefixed form that writeParcelable
             * produces. The last two expect a 0/1 presence flag followed by the inline fields.
             */
            override fun createFromParcel(parcel: Parcel) = Layout(
                parcel.readParcelable(Layout::class.java.classLoader),
                parcel.readParcelable(Layout::class.java.classLoader),
                if (parcel.readInt() == 0) null else Frame.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FlexibleFrame.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Layout>(size)
        }
    }

    /**
     * Like HugContent, this writes and reads a single placeholder int and carries no fields.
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
             * A parcel with a null source throws NullPointerException here. Only size has a
             * presence flag.
             */
            override fun createFromParcel(parcel: Parcel) = Media(
                parcel.readParcelable<com.midadex.wear_shared.specs.MediaSource>(Media::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else MediaSize.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Media>(size)
        }
    }

    data class ModeButton(
        val modeId: kotlin.String,
        val modeVariationId: kotlin.String? = null,
        val presentationStyle: ModeButtonPresentationStyle?,
        val customActions: List<com.midadex.midadex.specs.Action>?
    ): Parcelable {

        /**
         * modeId comes first, then modeVariationId, then flagged presentationStyle by name, then
         * flagged customActions. The Creator reads in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(modeId)
            out.writeString(modeVariationId)
            if (presentationStyle == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(presentationStyle.name)
            }
            // Layout is flag, count, then each action inline. For example, two actions give 1, 2,
            // action, action. An empty list comes back as an empty list, not null.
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
             * A null modeId read here throws NullPointerException. modeVariationId has no flag
             * because writeString and readString carry null themselves.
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

    object MyAlbums: Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<MyAlbums> = Creator()

        class Creator: Parcelable.Creator<MyAlbums> {
            // This returns the shared object instead of a new instance, so identity survives
            // parceling. The placeholder int is still consumed.
            override fun createFromParcel(parcel: Parcel): MyAlbums {
                parcel.readInt()
                return MyAlbums
            }

            override fun newArray(size: Int) = arrayOfNulls<MyAlbums>(size)
        }
    }
}
