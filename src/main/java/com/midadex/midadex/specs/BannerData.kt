/*
 * Parcelable banner content read from JSON by Gson, with an optional icon URL and a required title
 * format id.
 */
package com.midadex.midadex.specs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerData(
    @SerializedName("iconUrl")
    val iconUrl: String? = null,

    @SerializedName("titleFormatId")
    val titleFormatId: String,
): Parcelable
