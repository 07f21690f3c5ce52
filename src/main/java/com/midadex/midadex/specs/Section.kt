package com.midadex.midadex.specs

import serialization.SerializedKey

data class Section(
    @field:SerializedKey("id") val id: String,
    @field:SerializedKey("flowId") val flowId: String,
    @field:SerializedKey("titleId") val titleId: String
)
