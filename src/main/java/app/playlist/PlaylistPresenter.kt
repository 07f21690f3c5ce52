/*
 * Drives a section-tabbed playlist screen. The selected section id lives in a BehaviorRelay,
 * seeded from the initial query or the stored last section, and is combined with the catalog, the
 * album list and the playback state to render the section strip and that section's album cards.
 * Each combined emission picks a section, rebuilds the list and saves the shown section id to
 * storage. Card callbacks route clicks to deeplink navigation, playback commands, bottom sheets,
 * album saving or the paywall. onAttach seeds the relay before subscribing, which the scroll
 * subscription's skip(1) relies on.
 */
package app.playlist

import android.content.Context
import android.net.Uri
import app.album.Album
import app.album.MusicCatalog
import app.catalog.Catalog as Catalog2
import app.catalog.SectionsData
import app.catalog.WidgetService
import app.catalogue.AlbumItem
import app.catalogue.AlbumState
import app.catalogue.TextItem
import app.deeplink.DeepLink
import app.deeplink.LinkService
import app.deeplink.parseDeeplink
import app.home3.MainNavigator
import logging.Logger
import app.mode.TutorialItem
import app.model.FreemiumService
import app.model.OfferContext
import app.model.PlayMode
import app.model.VariationId
import app.playback.PlaybackState
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.prefs.Storage
import app.recycler.Item
import app.resources.StringKeys
import app.util.combineToQuad
import app.util.getLocalizedString
import com.midadex.wear_shared.data.MusicMode
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject
import tutorial.TutorialFeature
import util.Optional
import util.of

/**
 * When initialQuery is null, onAttach falls back to the section id saved in storage.
 */
class PlaylistPresenter(private val mainNavigator: MainNavigator,
                        private val storage: Storage,
                        private val context: Context,
                        private val catalogService: WidgetService,
                        private val albumDownloadManager: MusicCatalog,
                        private val playbackService: PlaybackViewModel,
                        private val linkService: LinkService,
                        private val tutorialService: TutorialFeature,
                        private val freemiumService: FreemiumService,
                        private val initialQuery: String?) : BasePresenter<PlaylistView, PlaylistPresenter.QueryState>(
    QueryState()
) {

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so every stream built on
     * queries starts from the current section at once.
     */
    class QueryState {
        val queries = BehaviorRelay.create<Optional<String>>()
    }

    override fun onInit() {
        // Stored in seconds
        storage.setLastOpenedTime((System.currentTimeMillis() / 1000))
    }

    override fun onAttach(view: PlaylistView): Disposable {

        // Runs before any subscription, so the first render and the scroll subscription both see
        // this seed as their first value.
        state.queries.accept(of(initialQuery ?: storage.lastSectionId()))

        return bind()
            .add(
                view.getTabClicks()
                    .subscribe {
                        // Any tab click closes the navigator, and the clicked value is ignored.
                        mainNavigator.close()

                    })
            .add(view.getSectionSubject()
                .subscribe {
                    // Pushing the id re-runs the combined render below and may trigger a scroll to
                    // the start.
                    state.queries.accept(of(it.sectionId))
                })
            .add(state.queries
                .skip(1)
                .distinctUntilChanged()
                .subscribe {
                    // skip(1) drops the replayed seed, so opening the screen does not scroll, and
                    // distinctUntilChanged keeps a click on the current section from scrolling
                    // again.
                    view.scrollToStart()
                })
            .add(
                combineToQuad(
                    catalogService.catalog(),
                    albumDownloadManager.getAlbums(),
                    state.queries,
                    playbackService.playbackState()
                )
                    .distinctUntilChanged()
                    .subscribe { (catalog2Optional, albums, key, playbackState) ->
                        val catalog2 = catalog2Optional.value
                        // Emissions without a catalog render nothing and leave storage untouched.
                        if (catalog2 != null) {
                            val sections = catalog2.sectionsData
                            val lastNavigatedIndex = sections.indexOfFirst { it.sectionId == key.value }
                            // indexOfFirst gives -1 when the key matches no section, so this falls
                            // back to the first section. An empty section list renders nothing.
                            val section = sections.getOrNull(maxOf(0, lastNavigatedIndex)) ?: return@subscribe
                            view.showSections(sections)
                            view.showItems(
                                buildListItems(
                                    section,
                                    catalog2,
                                    albums,
                                    playbackState
                                )
                            )
                            // Gets the raw index, so -1 is passed when the fallback first section
                            // is shown.
                            view.moveShadow(lastNavigatedIndex)
                            // Saving the shown section, including the fallback, lets the next
                            // attach with no initial query reopen it.
                            storage.setLastSectionId(section.sectionId)
                        }
                    }
            )
            .build()
    }

    /**
     * Opened from the album click when a remote album has IdleStatus, and offers delete or cancel.
     */
    private fun buildOptionsSheet(album: Album.RemoteAlbum): TutorialItem {
        return TutorialItem(
            context.getString(StringKeys.albumOptionsTitle, context.getLocalizedString(album.titleId)),
            context.getString(StringKeys.albumOptionsMessage),
            album.modeImageUrl,
            buttons = listOf(
                TutorialItem.TutorialButton(
                    context.getString(StringKeys.albumOptionsDelete),
                    TutorialItem.TutorialButton.ButtonAction.DeleteAlbumAction(album.id)
                ),
                TutorialItem.TutorialButton(
                    context.getString(StringKeys.albumOptionsCancel),
                    TutorialItem.TutorialButton.ButtonAction.NoneAction
                )
            )
        )
    }

    /**
     * Same layout as the options sheet, with the details strings, and opened from the card's third
     * callback.
     */
    private fun buildDetailsSheet(album: Album.RemoteAlbum): TutorialItem {
        return TutorialItem(
            context.getString(StringKeys.albumDetailsTitle, context.getLocalizedString(album.titleId)),
            context.getString(StringKeys.albumDetailsMessage),
            album.modeImageUrl,
            buttons = listOf(
                TutorialItem.TutorialButton(
                    context.getString(StringKeys.albumDetailsDelete),
                    TutorialItem.TutorialButton.ButtonAction.DeleteAlbumAction(album.id)
                ),
                TutorialItem.TutorialButton(
                    context.getString(StringKeys.albumDetailsCancel),
                    TutorialItem.TutorialButton.ButtonAction.NoneAction
                )
            )
        )
    }

    /**
     * The list has a description header for the section, then one AlbumItem for each catalog card
     * in the category named by section.nameId.
     */
    private fun buildListItems(
        section: SectionsData,
        catalog: Catalog2,
        albums: List<Album>,
        playbackState: PlaybackState
    ): List<Item> {

        val descriptionItem = TextItem(
            context.getLocalizedString(section.descriptionId),
            paddingLeft = 14f,
            paddingTop = 12f,
            letterSpacing = 42f,
            lineSpacing = 4f,
            maxLines = 4
        )

        return listOf<Item>(descriptionItem) +
            catalog.cardsForCategory(section.nameId).map { card ->
                val openAction = card.primaryActionData?.openActionData
                    ?: card.secondaryActionData?.openActionData
                // openAction and manageAlbum each prefer the primary action data on their own, so
                // they can come from different action objects.
                val manageAlbum = card.primaryActionData?.manageAlbum
                    ?: card.secondaryActionData?.manageAlbum
                val album: Album? = manageAlbum
                    ?.let {
                        // A card with no manageAlbum, or whose modeId matches no loaded album,
                        // gets a null album and so a null albumState.
                        albums.firstOrNull { album ->
                            album.id == it.modeId
                        }
                    }
                val albumState: AlbumState? = album
                    ?.let {
                        // Playing only when playback is active and the current mode id equals this
                        // album's id.
                        val isPlaying = playbackState.isPlaying && playbackState.mode.id == it.id
                        val isRemote = it is Album.RemoteAlbum
                        val albumStatus =
                            if (isRemote) it.status else Album.RemoteAlbum.AlbumStatus.ReadyStatus
                        AlbumState(albumStatus, isPlaying, isRemote)
                    }
                val badgeTitle = card.badgeTitleId?.let { context.getLocalizedString(it) }
                // Cards without an album are never locked, and otherwise the freemium service
                // decides by album id.
                val locked = album?.id?.let { !freemiumService.isModeAvailable(it) } ?: false

                AlbumItem(card.coverImageUrl,
                          card.modeImageUrl,
                          card.titleId,
                          card.descriptionId,
                          openAction?.titleId,
                          badgeTitle,
                          albumState,
                          locked,
                          {
                              // If the URL parses to a deeplink, the event is emitted; if parsing
                              // gives null, the navigator opens the raw URL. A card with no open
                              // action or URL does nothing.
                              openAction?.url?.let { url ->
                                  Uri.parse(url)?.let { uri ->
                                      uri.parseDeeplink()?.let { navigationEvent ->
                                          linkService.navigationEvents()
                                              .emit(navigationEvent)
                                      }
                                  } ?: mainNavigator.openUrl(url)
                              }
                          },
                          {
                              // The branches are checked in order: empty with badge goes idle,
                              // empty without badge switches mode and plays, idle status opens the
                              // options sheet, and anything else saves the album.
                              if (album != null && albumState != null) {
                                  if (albumState.isEmptyAlbum && albumState.showBadge) {
                                      playbackService.commands()
                                          .emit(PlaybackViewModel.PlaybackCommand.IdleCommand)
                                  } else if (albumState.isEmptyAlbum) {
                                      Logger.log("Change Mode (Album Clicked): ${album.id}")
                                      // Enum valueOf throws IllegalArgumentException when album.id
                                      // names no MusicMode constant.
                                      playbackService.commands().emit(
                                          PlaybackViewModel.PlaybackCommand.SetMode(MusicMode.valueOf(album.id))
                                      )
                                      // Emitted after SetMode, so the mode change comes before the
                                      // play request in the command stream.
                                      playbackService.commands()
                                          .emit(PlaybackViewModel.PlaybackCommand.SetPlaying(true))
                                  } else if (albumState.albumStatus == Album.RemoteAlbum.AlbumStatus.IdleStatus) {
                                      // An IdleStatus album that is not remote opens no sheet and
                                      // is not saved.
                                      if (album is Album.RemoteAlbum) {
                                          tutorialService.sheets().emit(buildOptionsSheet(album))
                                      }
                                  } else {
                                      albumDownloadManager.saveAlbum(album as Album)
                                  }
                              }
                          },
                          {
                              // Only remote albums have a details sheet, and for other cards this
                              // callback does nothing.
                              if (album is Album.RemoteAlbum) {
                                  tutorialService.sheets().emit(buildDetailsSheet(album))
                              }
                          },
                          {
                              // Runs for locked cards. When paywallLink gives null, nothing
                              // happens.
                              freemiumService.paywallLink()
                                  ?.let { navigationEvent ->
                                      if (navigationEvent is DeepLink.Offer) {
                                          // Offer links first record which album led to the
                                          // paywall, with an empty id when the card has no album.
                                          freemiumService.setOfferContext(OfferContext(VariationId(PlayMode(album?.id ?: ""))))
                                      }
                                      // Every non-null paywall link is emitted, Offer or not.
                                      linkService.navigationEvents().emit(navigationEvent)

                                  }
                          }
                )
            }
    }
}

/** Pushes [value] to the subject (the form this presenter calls). */
private fun <T : Any> Subject<T>.emit(value: T) = onNext(value)
