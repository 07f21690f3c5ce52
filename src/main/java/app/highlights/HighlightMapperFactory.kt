package app.highlights

import android.content.Context

/**
 * Each create call builds a new HighlightMapper, and none is cached.
 */
class HighlightMapperFactory() {

    fun create(context: Context): HighlightMapperContract {
        return HighlightMapper(context)
    }

}
