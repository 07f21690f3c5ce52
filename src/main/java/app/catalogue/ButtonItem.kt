/*
 * Recycler item that pairs a button label with its click callback, keyed by id.
 */
package app.catalogue

import app.recycler.Item

class ButtonItem(
        id: String,
        val text: String,
        val pressed: () -> Unit,
) : Item(id)
