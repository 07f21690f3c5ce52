/*
 * Album action payload holding mode and mode variation ids, mapped by Gson.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class ManageAlbum(
    @SerializedName("modeId")
    val modeId: String,

    @SerializedName("modeVariationId")
    val modeVariationId: String
)
