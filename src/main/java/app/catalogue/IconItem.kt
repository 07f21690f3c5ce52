package app.catalogue

import app.recycler.Item

/**
 * An icon (drawable resource id) with an optional caption; the icon id is the Item key.
 */
class IconItem(
        val iconRes: Int,
        val text: String = "",
) : Item("IconItem$iconRes")
