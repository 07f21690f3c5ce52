package highlight

import io.reactivex.rxjava3.core.Observable
import io.swagger.client.model.ResponseV4HighlightV2

/** The user's highlights from the server (HighlightRepository). */
interface HighlightsService {
    fun getHighlights(): Observable<List<ResponseV4HighlightV2>>

    fun highlights() = getHighlights()
}
