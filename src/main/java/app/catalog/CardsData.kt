/*
 * One catalog card, mapped by Gson from the JSON keys named in each annotation.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

/**
 * sectionTitleIds drives Catalog.cardsForCategory, and CatalogController preloads coverImageUrl
 * plus any non-null modeImageUrl.
 */
data class CardsData(
    @SerializedName("coverImageUrl")
    val coverImageUrl: String,

    @SerializedName("descriptionId")
    val descriptionId: String,

    @SerializedName("modeImageUrl")
    val modeImageUrl: String?,

    @SerializedName("primaryActionData")
    val primaryActionData: ActionData?,

    @SerializedName("secondaryActionData")
    val secondaryActionData: ActionData?,

    @SerializedName("sectionTitleIds")
    val sectionTitleIds: List<String>,

    @SerializedName("tags")
    val tags: List<String>?,

    @SerializedName("titleId")
    val titleId: String,

    @SerializedName("badgeTitleId")
    val badgeTitleId: String?
)
