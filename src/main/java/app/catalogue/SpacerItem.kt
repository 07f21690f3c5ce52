package app.catalogue

import app.recycler.Item

/**
 * Empty row of the given height in dp.
 */
class SpacerItem(
        val height: Float,
) : Item("SpacerItem$height")
