package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field holds one kind of widget, and the parcel layout is positional. A field's presence
 * flag and contents sit at the same index on the write and read sides, so fields can only be added
 * or reordered in both places together.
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
     * Has no fields, but writes a single int 1 so that its payload is not empty. createFromParcel
     * must consume exactly that one int, or the fields after it are misread.
     */
    open class ActiveOfferMedia : Parcelable {
        constructor()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<ActiveOfferMedia> {
            override fun createFromParcel(parcel: Parcel): ActiveOfferMedia {
                // The value is discarded, but reading it keeps the parcel position aligned with
                // what writeToParcel wrote.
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
     * compactAuthStack has three states: absent, true and false.
     */
    data class Auth(
            val compactAuthStack: Boolean? = null
    ):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Encoding: null writes 0; true writes 1,1; false writes 1,0. Inside Widget a present
            // Auth gains a leading 1, giving 1,1,1 for true.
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
                // The second readInt runs only when the presence flag is nonzero, which matches
                // the single int written for null.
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


    /**
     * A singleton, so createFromParcel returns the same instance rather than building a new one.
     * The placeholder int is written and read only to keep both sides the same size.
     */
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
     * Fields are written in constructor order. The Creator rebuilds them by passing reads as
     * positional arguments, so both sides must follow this order.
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
            // layout is non-null and has no presence flag. The reader calls ButtonLayout.CREATOR
            // directly.
            layout.writeToParcel(parcel, flags)
            if (maxWidth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (maxWidth) 1 else 0)
            }
            // The list is prefixed by its count. An empty list writes just 0, and the reader
            // builds an empty list without reading any elements.
            parcel.writeInt(actions.size)
            for ( action in actions){
                action.writeToParcel(parcel, flags)
            }
            // Stored by enum name. Borders.valueOf throws if the name matches no constant, so
            // renaming a constant breaks reading any parcel written under the old name.
            parcel.writeString(borders.name)
            if (enabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (enabled) 1 else 0)
            }
            // null and empty are kept apart: null writes 0, and an empty list writes 1,0.
            if (tapEvents == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tapEvents.size)
                for ( tapEvent in tapEvents){
                    tapEvent.writeToParcel(parcel, flags)
                }
            }
            // writeString accepts null and readString returns it, so these nullable strings need
            // no presence flag.
            parcel.writeString(accessibilityLabel)
            parcel.writeString(accessibilityIdentifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                // Reads are listed in the same order writeToParcel wrote them. Kotlin evaluates
                // constructor arguments left to right.
                return Button(
                        ButtonLayout.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt().let { count ->
                            val actions = ArrayList<com.midadex.midadex.specs.Action>(count)
                            // A count of 0 yields an empty list. A negative count makes the
                            // ArrayList constructor throw before this loop runs.
                            for (i in 0 until count) {
                                actions.add(com.midadex.midadex.specs.Action.CREATOR.createFromParcel(parcel))
                            }
                            actions
                        },
                        Borders.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else {
                            // This count is read only after the presence flag was nonzero,
                            // matching the 1,count prefix written for a non-null tapEvents.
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






    class Creator : Parcelable.Creator<Widget> {
        override fun createFromParcel(parcel: Parcel): Widget {
            // Arguments are evaluated left to right, so each readInt here consumes the presence
            // flag written just before that field's contents. player, legalInfo and
            // activeOfferMedia take no flag because readParcelable returns null for what
            // writeParcelable(null) wrote.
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
                        HStack.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    if (parcel.readInt() != 0)
                        ZStack.CREATOR.createFromParcel(parcel)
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
                        IfTrue.CREATOR.createFromParcel(parcel)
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
                        HStack.CREATOR.createFromParcel(parcel)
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
        // Keep this order in step with createFromParcel. One missing or extra int shifts every
        // later field and misreads the rest of the parcel.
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
        // A present myAlbums puts two ints in the parcel: the presence 1 here and the 1 that
        // MyAlbums writes itself.
        if (myAlbums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myAlbums.writeToParcel(parcel, flags)
        }
        // hScroll is written and read as an HStack. Only its position after myAlbums tells it
        // apart from hStack.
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

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }
}
