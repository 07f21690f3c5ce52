/*
 * Groups seven optional settings, each null by default, read from JSON by Gson and carried across
 * Parcels. writeToParcel and VariationIdCreator walk the fields in the same fixed order, playMode
 * through automode, writing and reading an int flag before each one, so adding, removing or
 * reordering a field must change both sides together.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class VariationId(
    @field:SerializedName("playMode")
    val playMode: PlayMode? = null,
    @field:SerializedName("playScenario")
    val playScenario: PlayScenario? = null,
    @field:SerializedName("timer")
    val timer: Timer? = null,
    @field:SerializedName("reframe")
    val reframe: Reframe? = null,
    @field:SerializedName("insights")
    val insights: EmptyMarker? = null,
    @field:SerializedName("backgroundAudio")
    val backgroundAudio: ConstantTwo? = null,
    @field:SerializedName("automode")
    val automode: ConstantOne? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field costs an int flag, 0 when null, or 1 followed by the field's own bytes; for
     * example a VariationId with only timer set writes 0, 0, 1, the timer's bytes, then 0, 0, 0,
     * 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (playMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            playMode.writeToParcel(out, flags)
        }
        if (playScenario == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            playScenario.writeToParcel(out, flags)
        }
        if (timer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            timer.writeToParcel(out, flags)
        }
        // Reframe writes a marker int of its own, so a present reframe takes two ints: the flag 1
        // and that marker.
        if (reframe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reframe.writeToParcel(out, flags)
        }
        if (insights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            insights.writeToParcel(out, flags)
        }
        if (backgroundAudio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            backgroundAudio.writeToParcel(out, flags)
        }
        if (automode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            automode.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariationId> = VariationIdCreator()
    }

    class VariationIdCreator : Parcelable.Creator<VariationId> {
        override fun createFromParcel(parcel: Parcel): VariationId {
            // Constructor arguments are evaluated left to right, so each readInt happens just
            // before its own value is read; any nonzero flag counts as present, not just 1.
            return VariationId(
                if (parcel.readInt() == 0) null else PlayMode.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PlayScenario.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Timer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Reframe.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EmptyMarker.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ConstantTwo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ConstantOne.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<VariationId?> {
            return arrayOfNulls(size)
        }
    }
}
