/*
 * Holds an optional scenario id, null by default, which Gson fills and the class parcels as one
 * string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayScenario(
    @SerializedName("scenarioId")
    val scenarioId: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scenarioId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayScenario> = PlayScenarioCreator()
    }

    class PlayScenarioCreator : Parcelable.Creator<PlayScenario> {
        /**
         * Unlike PlayMode, a null string read here is kept, so a scenario with no id comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = PlayScenario(
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<PlayScenario?>(size)
    }
}
