/*
 * Defines a Parcelable description of a flow action whose nested value types each write their
 * fields to a Parcel and read them back in the same order through a companion CREATOR. Action
 * aggregates fifteen optional sub-actions. Its writeToParcel walks them in constructor order and
 * its createFromParcel rebuilds them in that same order, so the two methods form one wire format
 * that must change together. Nested types are written inline by calling their own writeToParcel
 * and createFromParcel directly, with no class name. CancelFlow and FinishFlow are the exception:
 * they go through writeParcelable and readParcelable. Some nested types embed ActionEvent, Widget
 * or TextValue, whose layouts come from their own CREATORs.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

/**
 * Every slot defaults to null, so a caller can build an Action with only the sub-actions it needs;
 * nothing here stops several slots from being set at once, and the parcel format carries each one
 * independently.
 */
data class Action(
    val deeplink: Deeplink? = null,
    val showScreen: ShowScreen? = null,
    val cancelFlow: CancelFlow? = null,
    val finishFlow: FinishFlow? = null,
    val sendEvent: SendEvent? = null,
    val setContextBool: SetContextBool? = null,
    val setContextNumber: SetContextNumber? = null,
    val setContextString: SetContextString? = null,
    val scheduleNotification: ScheduleNotification? = null,
    val share: Share? = null,
    val playHaptic: PlayHaptic? = null,
    val startChildFlow: StartChildFlow? = null,
    val fromContext: FromContext? = null,
    val removeContext: RemoveContext? = null,
    val copyToClipboard: CopyToClipboard? = null
) : Parcelable {
    /**
     * All three strings are nullable. Parcel.writeString accepts null and readString returns it as
     * null, so no presence flag is needed here, unlike the nullable non-string fields elsewhere.
     */
    data class NotificationContent(val bodyId: String?, val titleId: String?, val link: String?):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bodyId)
            parcel.writeString(titleId)
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NotificationContent> {
            override fun createFromParcel(parcel: Parcel): NotificationContent {
                // Kotlin evaluates arguments left to right, so the three reads match the write
                // order bodyId, titleId, link.
                return NotificationContent(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<NotificationContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null hour is encoded as a single 0 and a set hour as 1 followed by the value; for example
     * hour 3 writes 1, 3 while hour null writes just 0.
     */
    data class AfterDelay(val hour: Int?):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (hour == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hour)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AfterDelay> {
            override fun createFromParcel(parcel: Parcel): AfterDelay {
                // The flag is read first, and the second readInt runs only when the flag is
                // non-zero, so this consumes exactly what writeToParcel wrote.
                return AfterDelay(if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<AfterDelay?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Deeplink(val link: String):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Deeplink> {
            override fun createFromParcel(parcel: Parcel): Deeplink {
                // The !! relies on link being a non-null String on the write side; a parcel
                // holding null at this position throws NullPointerException here.
                return Deeplink(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Deeplink?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ShowScreen(val screenId: String):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowScreen> {
            override fun createFromParcel(parcel: Parcel): ShowScreen {
                // Same non-null string rule as Deeplink: screenId is written as a plain string
                // with no flag, and a null read fails at the !!.
                return ShowScreen(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShowScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries no data, but Action writes it through writeParcelable, so readParcelable locates
     * this CREATOR from the class name stored in the parcel.
     */
    open class CancelFlow:Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A placeholder int gives the object a payload in the parcel; createFromParcel must
            // read it back to keep later reads aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CancelFlow> {
            override fun createFromParcel(parcel: Parcel): CancelFlow {
                // The value is discarded but the read is required; skipping it would shift every
                // field Action reads after cancelFlow by one int.
                parcel.readInt()
                return CancelFlow()
            }

            override fun newArray(size: Int): Array<CancelFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int placeholder layout as CancelFlow and is read back the same way.
     */
    open class FinishFlow: Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FinishFlow> {
            override fun createFromParcel(parcel: Parcel): FinishFlow {
                parcel.readInt()
                return FinishFlow()
            }

            override fun newArray(size: Int): Array<FinishFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Events are written as a count followed by each ActionEvent's own layout; an empty list
     * writes just 0 and reads back as an empty list.
     */
    data class SendEvent(val events: List<ActionEvent>):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(events.size)
            for (event in events) {
                event.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SendEvent> {
            override fun createFromParcel(parcel: Parcel): SendEvent {
                // count both presizes the ArrayList and drives repeat, and each
                // ActionEvent.CREATOR call consumes one event's fields in the order they were
                // written.
                val count = parcel.readInt()
                val list = ArrayList<ActionEvent>(count)
                repeat(count) {
                    list.add(ActionEvent.CREATOR.createFromParcel(parcel))
                }
                return SendEvent(list)
            }

            override fun newArray(size: Int): Array<SendEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * In each SetContext type, key is written first and storage last, and createFromParcel reads
     * them in that same order, so the field order must stay identical on both sides.
     */
    data class SetContextBool(val key: String, val value: Boolean, val storage: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            // Booleans travel as ints, and createFromParcel treats any non-zero value as true.
            parcel.writeInt(if (value) 1 else 0)
            parcel.writeString(storage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SetContextBool> {
            override fun createFromParcel(parcel: Parcel): SetContextBool {
                return SetContextBool(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SetContextBool?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * value is written as a raw double with no presence flag, matching its non-null type.
     */
    data class SetContextNumber(val key: String, val value: Double, val storage: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeDouble(value)
            parcel.writeString(storage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SetContextNumber> {
            override fun createFromParcel(parcel: Parcel): SetContextNumber {
                return SetContextNumber(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SetContextNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All three strings are non-null and unflagged, so each read uses !! and a null in any
     * position throws.
     */
    data class SetContextString(val key: String, val value: String, val storage: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
            parcel.writeString(storage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SetContextString> {
            override fun createFromParcel(parcel: Parcel): SetContextString {
                return SetContextString(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SetContextString?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Optional fields afterDelay and overwritePrevious each get their own presence flag, while id
     * and content are always written.
     */
    data class ScheduleNotification(
        val id: String, 
        val afterDelay: AfterDelay?,
        val overwritePrevious: Boolean?,
        val content: NotificationContent
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            if (afterDelay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // AfterDelay writes its own presence flag for hour, so a present delay with no
                // hour becomes 1, 0 after this outer flag.
                afterDelay.writeToParcel(parcel, flags)
            }
            // A nullable Boolean needs two ints, presence then value: null writes 0, false writes
            // 1, 0 and true writes 1, 1.
            if (overwritePrevious == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (overwritePrevious) 1 else 0)
            }
            // content has no flag because it is non-null; NotificationContent handles its own null
            // strings.
            content.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScheduleNotification> {
            override fun createFromParcel(parcel: Parcel): ScheduleNotification {
                // The reads mirror writeToParcel one for one. The overwritePrevious expression
                // reads its value int only after a non-zero presence flag, so a 0 flag consumes
                // one int and yields null.
                return ScheduleNotification(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AfterDelay.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    NotificationContent.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ScheduleNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Share(val widget: Widget): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The widget is written inline with no flag or class name, so createFromParcel must
            // use Widget.CREATOR to read back the same layout.
            widget.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(Widget.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PlayHaptic(val style: Style): Parcelable {
        enum class Style {
            light, medium, heavy, soft, rigid
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by name rather than ordinal, so reordering Style constants leaves
            // parcels readable, but renaming one breaks reading a parcel that carries the previous
            // name.
            parcel.writeString(style.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlayHaptic> {
            override fun createFromParcel(parcel: Parcel): PlayHaptic {
                // Style.valueOf throws IllegalArgumentException for a name with no matching
                // constant.
                return PlayHaptic(Style.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<PlayHaptic?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class StartChildFlow(val flowId: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(flowId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StartChildFlow> {
            override fun createFromParcel(parcel: Parcel): StartChildFlow {
                // flowId follows the same unflagged non-null string layout as Deeplink.
                return StartChildFlow(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StartChildFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FromContext(val key: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FromContext> {
            override fun createFromParcel(parcel: Parcel): FromContext {
                return FromContext(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FromContext?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RemoveContext(val key: String, val storage: String): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(storage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RemoveContext> {
            override fun createFromParcel(parcel: Parcel): RemoveContext {
                // key and storage are read in write order; both are non-null and a null at either
                // position throws at the !!.
                return RemoveContext(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RemoveContext?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CopyToClipboard(val text: TextValue): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // text is written inline through its own writeToParcel and read back with
            // TextValue.CREATOR.
            text.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CopyToClipboard> {
            override fun createFromParcel(parcel: Parcel): CopyToClipboard {
                return CopyToClipboard(TextValue.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CopyToClipboard?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Optional parts are preceded by a 0/1 presence flag; cancelFlow and finishFlow go through writeParcelable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside apply the receiver is the nullable sub-action. After the null check smart-casts
        // this, writeToParcel resolves to the sub-action's own method rather than Action's, so its
        // fields land right after the 1 flag.
        deeplink.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        showScreen.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the class name before the object's data and writes a null marker
        // when the value is null, so these two slots need no separate flag.
        parcel.writeParcelable(cancelFlow, flags)
        parcel.writeParcelable(finishFlow, flags)
        sendEvent.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        setContextBool.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        setContextNumber.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        setContextString.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        scheduleNotification.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        share.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        playHaptic.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        startChildFlow.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        fromContext.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        removeContext.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        // copyToClipboard is the last slot; any new field must be appended at the same position in
        // both writeToParcel and createFromParcel.
        copyToClipboard.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            // Kotlin evaluates constructor arguments left to right, so each flag read and payload
            // read happens in the exact order writeToParcel produced them; reordering arguments or
            // constructor parameters would misalign every later field. Action's class loader is
            // passed so readParcelable can load CancelFlow and FinishFlow from the class names
            // that writeParcelable stored.
            return Action(
                if (parcel.readInt() == 0) null else Deeplink.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ShowScreen.createFromParcel(parcel),
                parcel.readParcelable(Action::class.java.classLoader),
                parcel.readParcelable(Action::class.java.classLoader),
                if (parcel.readInt() == 0) null else SendEvent.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SetContextBool.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SetContextNumber.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SetContextString.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ScheduleNotification.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Share.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PlayHaptic.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StartChildFlow.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FromContext.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RemoveContext.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CopyToClipboard.createFromParcel(parcel)
            )
        }

        /**
         * Array factory used by Parcel when reading arrays of Action; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
