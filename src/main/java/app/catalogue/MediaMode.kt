package app.catalogue

import app.recycler.Item
import com.midadex.wear_shared.data.MusicMode

/**
 * One mode's chip in the highlights top row (HighlightsTopItem): the mode, its listening time as
 * text, and whether it is the most used one.
 */
class MediaMode(
        val mode: MusicMode,
        val text: String,
        val mostUsed: Boolean,
) : Item("MediaMode${mode.id}")
