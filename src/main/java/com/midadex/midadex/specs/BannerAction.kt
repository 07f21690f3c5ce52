/*
 * A Parcelable description of what a banner does when used, read from JSON by Gson: either open a
 * screen with its data or follow a deeplink.
 */
package com.midadex.midadex.specs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerAction(
    @SerializedName("screen")
    val screen: Screen?,
    @SerializedName("deeplink")
    val deeplink: Deeplink?,
): Parcelable {
    @Parcelize
    data class Screen(
        val data: BannerScreenData,
    ): Parcelable

    /**
     * A singleton with no fields, so it carries no link of its own.
     */
    @Parcelize
    object Deeplink: Parcelable
}
