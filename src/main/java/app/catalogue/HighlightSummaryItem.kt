/*
 * Text row whose id is a constant prefix plus its text, so it differs from a TitleItem with the
 * same text.
 */
package app.catalogue

import app.recycler.Item

class HighlightSummaryItem(
    val text: String,
) : Item("HIGHLIGHT_SUMMARY$text")
