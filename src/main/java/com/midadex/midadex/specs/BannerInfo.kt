/*
 * Describes one banner as read from JSON by Gson and passed between Android components as a
 * Parcelable. It holds the banner's identity and title data, the action it runs and how it
 * expires, plus optional display conditions, contexts, ordering and a raw deeplink string.
 */
package com.midadex.midadex.specs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only bannerId, bannerAction and expireBehavior have no default, so Kotlin callers must supply
 * them, and order is kept as a string.
 */
@Parcelize
data class BannerInfo(
    @SerializedName("bannerId")
    val bannerId: String,

    @SerializedName("bannerTitleId")
    val bannerTitleId: String? = null,

    @SerializedName("bannerTitleFormat")
    val bannerTitleFormat: BannerTitleFormat? = null,

    @SerializedName("bannerIconUrl")
    val bannerIconUrl: String? = null,

    @SerializedName("bannerAction")
    val bannerAction: BannerAction,

    @SerializedName("expireBehavior")
    val expireBehavior: BannerExpireBehavior,

    @SerializedName("showConditions")
    val showConditions: List<BannerShowCondition>? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("order")
    val order: String? = null,

    @SerializedName("showContext")
    val showContext: List<ShowContext>? = null,
): Parcelable
