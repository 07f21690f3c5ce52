/*
 * Holds a catalog's sections, which Gson maps from a JSON "sections" array.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName

data class Catalog(
    @field:SerializedName("sections")
    val sections: List<Section>
)
