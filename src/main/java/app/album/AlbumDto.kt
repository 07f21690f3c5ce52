/*
 * Holds one album record as Gson reads it from JSON, with each field under the key named in its
 * annotation. It also carries minCoreFormatVersion, source and inputsData, which Album has no
 * property for.
 */
package app.album

import com.midadex.wear_shared.specs.MediaSource
import com.google.gson.annotations.SerializedName

/**
 * The nullable fields may be absent from the JSON.
 */
data class AlbumDto(
    @SerializedName("id") val id: String,
    @SerializedName("modeId") val modeId: String,
    @SerializedName("modeVariationId") val modeVariationId: String,
    @SerializedName("modeImageUrl") val modeImageUrl: String,
    @SerializedName("version") val version: Int,
    @SerializedName("minCoreFormatVersion") val minCoreFormatVersion: Int,
    @SerializedName("source") val source: StyledTextItem,
    @SerializedName("inputsData") val inputsData: List<SensorSource>?,
    @SerializedName("descriptionId") val descriptionId: String?,
    @SerializedName("modeCoverMedia") val modeCoverMedia: MediaSource?,
    @SerializedName("aboutUrl") val aboutUrl: String?,
    @SerializedName("modeFeaturedMedia") val modeFeaturedMedia: MediaSource?,
)
