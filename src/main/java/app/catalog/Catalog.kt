/*
 * Root of the catalog JSON that CatalogController parses with Gson, holding the card and section
 * lists.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class Catalog(
    @SerializedName("cardsData")
    val cardsData: List<CardsData>,

    @SerializedName("lastUpdateDate1970")
    val lastUpdateDate1970: Long,

    @SerializedName("lastUpdateVersion")
    val lastUpdateVersion: Long,

    @SerializedName("sectionsData")
    val sectionsData: List<SectionsData>
) {
    /**
     * Keeps cards whose sectionTitleIds contain the given id, in catalog order; no match gives an
     * empty list.
     */
    fun cardsForCategory(categoryTitleId: String): List<CardsData> {
        return cardsData.filter {
            categoryTitleId in it.sectionTitleIds
        }
    }
}
