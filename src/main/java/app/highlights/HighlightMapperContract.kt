/*
 * Maps server highlights, together with the available music modes, to list items. map only
 * delegates, so implementations override just mapHighlights.
 */
package app.highlights

import app.recycler.Item
import com.midadex.wear_shared.data.MusicMode
import io.swagger.client.model.ResponseV4HighlightV2

/** Turns the server's highlights into list rows (HighlightMapper). */
interface HighlightMapperContract {
    fun mapHighlights(highlights: List<ResponseV4HighlightV2>, musicModes: List<MusicMode>): List<Item>

    fun map(highlights: List<ResponseV4HighlightV2>, musicModes: List<MusicMode>) = mapHighlights(highlights, musicModes)
}
