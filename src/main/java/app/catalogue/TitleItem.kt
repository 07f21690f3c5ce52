/*
 * Plain title row; its text is also its Item id.
 */
package app.catalogue

import app.recycler.Item

class TitleItem(
    val text: String,
) : Item(text)
