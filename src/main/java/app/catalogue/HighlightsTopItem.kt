/*
 * Item carrying the MediaMode chips to show, under one fixed id.
 */
package app.catalogue

import app.recycler.Item

class HighlightsTopItem(
        val modes: List<MediaMode>,
) : Item("HighlightsTopItem")
