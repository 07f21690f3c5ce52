/*
 * Label-value pair item whose label text also serves as its id.
 */
package app.catalogue

import app.recycler.Item

class TwoTextItem(
        val text: String,
        val value: String,
) : Item(text)
