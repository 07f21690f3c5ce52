/*
 * Holds one variation's restriction values as nullable fields that Gson fills from the config's
 * JSON keys, and carries them between components as a Parcelable. Booleans go through writeValue
 * and readValue, so null stays apart from false. The two lists go through writeStringList and
 * createStringArrayList, which also keep null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The feature restrictions of a freemium variation (FeatureRestrictions.config), as
 * VariationRepository and the album row (TypeSelector) read them; a missing value means the
 * feature is not restricted.
 */
data class HomeView(
        @SerializedName("features") var features: List<String>?,
        @SerializedName("onboardingSkipped") var onboardingSkipped: Boolean?,
        @SerializedName("autoplayEnabled") var autoplayEnabled: Boolean?,
        @SerializedName("shuffleEnabled") var shuffleEnabled: Boolean?,
        @SerializedName("repeatEnabled") var repeatEnabled: Boolean?,
        @SerializedName("offlineAllowed") var offlineAllowed: Boolean?,
        @SerializedName("downloadAllowed") var downloadAllowed: Boolean?,
        @SerializedName("premiumOnly") var premiumOnly: Boolean?,
        @SerializedName("allowedAlbumIds") var allowedAlbumIds: List<String>?,
        @SerializedName("automodeUnlocked") var automodeUnlocked: Boolean?
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: features, seven flags, album ids, then
     * automodeUnlocked. Adding or moving a field means changing both in step, or every later value
     * lands in the wrong field.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.createStringArrayList(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(features)
        parcel.writeValue(onboardingSkipped)
        parcel.writeValue(autoplayEnabled)
        parcel.writeValue(shuffleEnabled)
        parcel.writeValue(repeatEnabled)
        parcel.writeValue(offlineAllowed)
        parcel.writeValue(downloadAllowed)
        parcel.writeValue(premiumOnly)
        parcel.writeStringList(allowedAlbumIds)
        parcel.writeValue(automodeUnlocked)
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Parcelables through a static field named CREATOR, which this companion
     * provides under that name.
     */
    companion object CREATOR : Parcelable.Creator<HomeView> {
        override fun createFromParcel(parcel: Parcel): HomeView {
            return HomeView(parcel)
        }

        /**
         * Creates a typed array of nulls for Parcel to fill.
         */
        override fun newArray(size: Int): Array<HomeView?> {
            return arrayOfNulls(size)
        }
    }
}
