/*
 * Wraps one AnimationSource so it can be read from JSON by Gson and carried across a Parcel; its
 * parcel form is exactly the source's own bytes, with no flag or header of its own.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Animation(
    @field:SerializedName("source")
    val source: AnimationSource,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No presence flag is written because source is never null, so AnimationCreator reads the
        // source straight away through AnimationSource.CREATOR.
        source.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Animation> = AnimationCreator()
    }

    class AnimationCreator : Parcelable.Creator<Animation> {
        override fun createFromParcel(parcel: Parcel): Animation {
            return Animation(
                AnimationSource.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Animation?> {
            return arrayOfNulls(size)
        }
    }
}
