/*
 * Icon-and-label item; its text doubles as the id, so equal labels share an id.
 */
package app.catalogue

import app.recycler.Item

class IconTextItem(
        val text: String,
        val iconRes: Int,
) : Item(text)
