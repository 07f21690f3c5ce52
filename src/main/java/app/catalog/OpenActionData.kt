/*
 * Open action payload holding a title id and a URL, mapped by Gson.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class OpenActionData(
    @SerializedName("titleId")
    val titleId: String,

    @SerializedName("url")
    val url: String
)
