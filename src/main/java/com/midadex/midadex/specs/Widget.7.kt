/*
 * Defines Parcelable value types for a widget spec, each pairing writeToParcel with a nested
 * Creator that rebuilds it from a Parcel. Because a Parcel is read positionally, each
 * createFromParcel must consume values in the same order and count that the writer produced.
 * HugContent, FillParent and MyAlbums hold no data, and each writes one int that its creator reads
 * and discards. Layout combines two such markers with optional Frame and FlexibleFrame values.
 */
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
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField val CREATOR: Parcelable.Creator<Widget> = Creator()
    }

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

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The int carries no data and only fills this object's slot, so the creator has
                // exactly one value to consume.
                out.writeInt(1)
            }

            override fun describeContents() = 0
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<HugContent> = Creator()
            }

            class Creator: Parcelable.Creator<HugContent> {
                override fun createFromParcel(parcel: Parcel): HugContent {
                    // Reads the marker without checking it, then returns a fresh instance because
                    // there is no state to restore.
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

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Layout> = Creator()
        }

        class Creator: Parcelable.Creator<Layout> {

            /**
             * Reads hugContent and fillParent through readParcelable, then Frame and
             * FlexibleFrame, each behind an int flag where 0 means absent. For a layout with only
             * a frame, the stream yields two nulls, a nonzero flag followed by Frame data, then 0,
             * giving Layout(null, null, frame, null).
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

    object MyAlbums: Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<MyAlbums> = Creator()

        class Creator: Parcelable.Creator<MyAlbums> {
            override fun createFromParcel(parcel: Parcel): MyAlbums {
                parcel.readInt()
                // Returns the single object instance, so every unparcelled MyAlbums is the same
                // object.
                return MyAlbums
            }

            override fun newArray(size: Int) = arrayOfNulls<MyAlbums>(size)
        }
    }
}
