/*
 * Catalog section; the JSON key "id" maps to sectionId, beside description and name ids.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class SectionsData(
    @SerializedName("descriptionId")
    val descriptionId: String,

    @SerializedName("id")
    val sectionId: String,

    @SerializedName("nameId")
    val nameId: String
)
