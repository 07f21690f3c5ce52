package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level Parcelable whose reading is delegated to the Creator instance assigned to CREATOR
 * below.
 */
class Widget : Parcelable {
    /**
     * Parcels store these constants by name, so renaming one changes what valueOf must accept when
     * reading.
     */
    enum class HorizontalAlignment {
        leading,
        center,
        trailing
    }

    enum class VerticalAlignment {
        top,
        center,
        bottom
    }

    /**
     * Each of the four members is optional. The parcel records presence for each one, so any
     * combination survives a round trip, including all null.
     */
    data class Layout(
        val hugContent: HugContent? = null,
        val fillParent: FillParent? = null,
        val frame: Frame? = null,
        val flexibleFrame: FlexibleFrame? = null
    ) : Parcelable {
        // Marker type without data; a single placeholder int is written to the parcel.
        open class HugContent() : Parcelable {
            constructor(parcel: Parcel) : this() {
                // The value is read and discarded only to advance past the placeholder from
                // writeToParcel. Dropping either side shifts every field that follows.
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
         * Reads must match writeToParcel exactly in order and kind. hugContent and fillParent go
         * through readParcelable, which also handles a null entry. frame and flexibleFrame each
         * carry a 0/1 presence int, where 0 yields null and any nonzero value reads the body.
         */
        constructor(parcel: Parcel) : this(
            hugContent = parcel.readParcelable(Layout::class.java.classLoader),
            fillParent = parcel.readParcelable(Layout::class.java.classLoader),
            frame = if (parcel.readInt() == 0) null else Frame.CREATOR.createFromParcel(parcel),
            flexibleFrame = if (parcel.readInt() != 0) FlexibleFrame.CREATOR.createFromParcel(parcel) else null
        )

        /**
         * Example: a Layout with only frame set writes a null hugContent entry, a null fillParent
         * entry, 1, the frame fields, then 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(hugContent, flags)
            parcel.writeParcelable(fillParent, flags)
            // The presence int is required because Frame's own CREATOR reads its fields
            // unconditionally and has no null form.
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

        /**
         * Returns 0 because no file descriptors are reported, and the same holds for every nested
         * type here.
         */
        override fun describeContents(): Int {
            return 0
        }


        /**
         * Both axes are non-null. The width is always written before the height, and the
         * constructor reads them in that same order.
         */
        data class FlexibleFrame(
            val width: WrapperFlexibleFrameWidth,
            val height: WrapperFlexibleFrameHeight
        ) : Parcelable {
            /**
             * Inside this class, FillParent and Specific resolve to the nested vertical types,
             * while HugContent resolves to Layout.HugContent.
             */
            data class WrapperFlexibleFrameHeight(
                val hugContent: HugContent?,
                val fillParent: FillParent?,
                val specific: Specific?
            ) : Parcelable {
                data class FillParent(
                    val alignment: VerticalAlignment
                ) : Parcelable {
                    /**
                     * If the string is null, the !! throws. If the name is not a VerticalAlignment
                     * constant, valueOf throws IllegalArgumentException.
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

                data class Specific(
                    val height: Size,
                    val alignment: VerticalAlignment
                ) : Parcelable {
                    /**
                     * Size is read before the alignment name, matching the write order in
                     * writeToParcel.
                     */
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
                 * This uses the same layout as Layout: a parcelable entry for hugContent, then a
                 * 0/1 flag and body for fillParent, then the same for specific.
                 */
                constructor(parcel: Parcel) : this(
                    hugContent = parcel.readParcelable(WrapperFlexibleFrameHeight::class.java.classLoader),
                    fillParent = if (parcel.readInt() == 0) null else FillParent.CREATOR.createFromParcel(parcel),
                    specific = if (parcel.readInt() != 0) Specific.CREATOR.createFromParcel(parcel) else null
                )

                /**
                 * Example: with only specific set, this writes a null hugContent entry, 0, 1, the
                 * Size fields, then the alignment name.
                 */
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
             * This mirrors WrapperFlexibleFrameHeight but uses HorizontalAlignment. Here
             * FillParent and Specific also resolve to the nested horizontal types.
             */
            data class WrapperFlexibleFrameWidth(
                val hugContent: HugContent?,
                val fillParent: FillParent?,
                val specific: Specific?
            ) : Parcelable {
                data class FillParent(
                    val alignment: HorizontalAlignment
                ) : Parcelable {
                    /**
                     * A null string or an unknown name throws here, just as on the vertical side.
                     */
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
                     * The field order is Size first, then the alignment name. Changing the order
                     * on one side only corrupts every later read.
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
                 * The order must stay in step with writeToParcel below: the hugContent entry, the
                 * fillParent flag and body, then the specific flag and body.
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
             * There are no presence flags here because both axes are non-null. The width is read
             * first because writeToParcel writes it first.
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

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }
}
