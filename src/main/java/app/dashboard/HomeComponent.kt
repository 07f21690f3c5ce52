/*
 * Provides the HomePresenter for SectionsController, the home header. It passes the services
 * Dagger injects together with the section id supplied when the module instance is built, and
 * SectionsComponent injects the controller from this module.
 */
package app.dashboard

import android.content.Context
import app.album.MusicCatalog
import app.catalog2.CatalogService
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.menu.AppDisposable
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.prefs.Storage
import app.profile.UserProfileService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import tutorial.TutorialFeature

/**
 * Module of [SectionsController]: carries the section to start with.
 */
@Module
class HomeComponent(private val sectionId: String?) {
    /**
     * Unscoped, so each injection builds a new presenter; sectionId, which may be null, goes in as
     * the last argument.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        storage: Storage,
        context: Context,
        catalogService: CatalogService,
        albumDownloadManager: MusicCatalog,
        playbackService: PlaybackViewModel,
        linkService: LinkService,
        tutorialService: TutorialFeature,
        freemiumService: FreemiumService,
        userProfileService: UserProfileService,
        menuItemsService: AppDisposable
    ) = HomePresenter(mainNavigator, storage, context, catalogService, albumDownloadManager, playbackService,
        linkService, tutorialService, freemiumService, userProfileService, menuItemsService, sectionId)
}

/**
 * The parent app.home3.HomeComponent creates this through create(module), with a new module
 * instance that carries the section id.
 */
@Subcomponent(modules = [HomeComponent::class])
interface SectionsComponent {
    fun inject(controller: SectionsController)
}
