/*
 * Describes a section by its id, flow id and title id, with the Gson JSON key names.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName

data class Section(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("flowId") val flowId: String,
    @field:SerializedName("titleId") val titleId: String
)
