package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The feature restrictions of a freemium variation (FeatureRestrictions.config), as
 * VariationRepository reads them: the features allowed, and the flags that are not null when set.
 * Added for FreemiumService's chain (wave-2 player).
 */
data class HomeView(
        @SerializedName("features") val features: List<String>?,
        @SerializedName("onboardingSkipped") val onboardingSkipped: Boolean?,
        @SerializedName("autoplayEnabled") val autoplayEnabled: Boolean?,
        @SerializedName("shuffleEnabled") val shuffleEnabled: Boolean?,
        @SerializedName("repeatEnabled") val repeatEnabled: Boolean?,
        @SerializedName("offlineAllowed") val offlineAllowed: Boolean?,
        @SerializedName("downloadAllowed") val downloadAllowed: Boolean?,
        @SerializedName("premiumOnly") val premiumOnly: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(features)
        for (flag in listOf(onboardingSkipped, autoplayEnabled, shuffleEnabled, repeatEnabled,
                offlineAllowed, downloadAllowed, premiumOnly)) parcel.writeValue(flag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeView> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HomeView {
            val loader = HomeView::class.java.classLoader
            fun flag() = parcel.readValue(loader) as Boolean?
            return HomeView(parcel.readValue(loader) as List<String>?, flag(), flag(), flag(), flag(), flag(), flag(), flag())
        }

        override fun newArray(size: Int): Array<HomeView?> = arrayOfNulls(size)
    }
}
