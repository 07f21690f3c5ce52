/*
 * Gson-parsed card action; the open and album parts are both nullable.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class ActionData(
    @SerializedName("open")
    val openActionData: OpenActionData?,

    @SerializedName("manageAlbum")
    val manageAlbum: ManageAlbum?
)
