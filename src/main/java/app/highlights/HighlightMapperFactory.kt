/*
 * Dagger module for the highlights screen. It binds HighlightMapper as the HighlightMapperContract
 * that the presenter provider receives, and builds HighlightsPresenter from that mapper and the
 * other injected services.
 */
package app.highlights

import android.content.Context
import app.blocking.Blocker
import app.home3.MainNavigator
import app.playback.PlaybackViewModel
import app.presenter.MainExecutor
import dagger.Module
import dagger.Provides
import highlight.HighlightsService

@Module
class HighlightMapperFactory() {

    /**
     * The method has no scope annotation, so Dagger builds a new mapper on each request.
     */
    @Provides
    fun create(context: Context): HighlightMapperContract {
        return HighlightMapper(context)
    }

    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        highlightsService: HighlightsService,
        playbackService: PlaybackViewModel,
        highlightsMapper: HighlightMapperContract,
        blocker: Blocker,
        mainExecutor: MainExecutor
    ) = HighlightsPresenter(mainNavigator, highlightsService, playbackService, highlightsMapper, blocker, mainExecutor)
}
