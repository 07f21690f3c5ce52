/*
 * Dagger wiring for the music catalog: the module carries an optional section id into the
 * PlaylistPresenter it builds, and the subcomponent injects that presenter into a
 * CatalogController.
 */
package app.playlist

import android.content.Context
import app.album.MusicCatalog
import app.catalog.WidgetService
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.prefs.Storage
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import tutorial.TutorialFeature

/**
 * Module of the music catalog ([CatalogController]): carries the section to open first.
 */
@Module
class HighlightsMapper(private val sectionId: String?) {
    /**
     * The section id goes last to the presenter, and a null id is passed through unchanged;
     * MusicCatalog fills the albumDownloadManager parameter.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        storage: Storage,
        context: Context,
        catalogService: WidgetService,
        albumDownloadManager: MusicCatalog,
        playbackService: PlaybackViewModel,
        linkService: LinkService,
        tutorialService: TutorialFeature,
        freemiumService: FreemiumService
    ) = PlaylistPresenter(mainNavigator, storage, context, catalogService, albumDownloadManager, playbackService,
        linkService, tutorialService, freemiumService, sectionId)
}

/**
 * Only HighlightsMapper is installed, so every service the presenter needs must come from the
 * parent component.
 */
@Subcomponent(modules = [HighlightsMapper::class])
interface PlaylistComponent {
    fun inject(controller: CatalogController)
}
