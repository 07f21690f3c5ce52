package com.midadex.midadex.specs

import L8.c_2

/**
 * sections is non-null with no default, so every Catalog must be given a list.
 */
data class Catalog(
    @field:c_2("sections")
    val sections: List<Section>
)
