/*
 * Drives the home screen by wiring view events and catalog, album and playback streams together in
 * onAttach, collecting each subscription into the disposable it returns. Section choice flows from
 * clicks or queried ids into sectionRelay, through a four-way combination that resolves the tab
 * index, then into sectionSubject, which throttles and opens the section's flow. The playing album
 * is found by matching visible albums against the playback mode id, stored in albumRelay and shown
 * on the main thread. Both relays live in ViewState, so their latest values are what each
 * combination reads.
 */
package app.dashboard

import android.content.Context
import android.net.Uri
import app.album.Album
import app.album.MusicCatalog
import app.catalog2.CatalogService
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.menu.AppDisposable
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.prefs.Storage
import app.profile.UserProfileService
import app.util.combineToPair
import app.util.combineToQuad
import com.midadex.midadex.specs.Section
import tutorial.TutorialFeature
import util.Optional
import util.of
import java.util.concurrent.TimeUnit

class HomePresenter(
    private val mainNavigator: MainNavigator,
    private val storage: Storage,
    private val context: Context,
    private val catalogService: CatalogService,
    private val albumDownloadManager: MusicCatalog,
    private val playbackService: PlaybackViewModel,
    private val linkService: LinkService,
    private val tutorialService: TutorialFeature,
    private val freemiumService: FreemiumService,
    private val userProfileService: UserProfileService,
    private val menuItemsService: AppDisposable,
    private val startId: String?) :
    BasePresenter<HomeView, HomePresenter.ViewState>(ViewState()) {

    fun navigateToHome() {
        mainNavigator.popToRoot()
    }

    /**
     * Only fed by the catalog combination below with the resolved section; subscribers get
     * emissions made after they subscribe.
     */
    val sectionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Section>()

    override fun onInit() {}

    override fun onAttach(view: HomeView): io.reactivex.rxjava3.disposables.Disposable {
        var disposable = bind()

        disposable = disposable.add(
            view.getBackClicks()
                .subscribe {
                    // On each back click, takes the menu items once and binds them; an error is
                    // swallowed and nothing is bound.
                    menuItemsService.items.firstOrError().subscribe({
                        view.bindMenu(it)
                    }, {})
                })

        disposable = disposable.add(
            view.getMenuSelections()
                .subscribe { uriString ->
                    val uri = Uri.parse(uriString)
                    // Selections whose string does not yield a deeplink are dropped without
                    // feedback.
                    if (uri != null) {
                        val deeplink = DeeplinkParser.parseDeeplink(uri)
                        if (deeplink != null) {
                            linkService.linkSubject.onNext(deeplink)
                        }
                    }
                })

        disposable = disposable.add(
            view.getSectionClicks()
                .subscribe {
                    // Replacing the relay value re-runs the catalog combination, which recomputes
                    // the selected tab.
                    state.sectionRelay.accept(of(it))
                })

        // Repeats of the same section are dropped, and bursts within 200 ms collapse to the first
        // and latest, so one tab change opens one flow.
        disposable = disposable.add(
            sectionSubject
                .distinctUntilChanged()
                .throttleLatest(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    view.openFlow(it.flowId)
                })

        disposable = disposable.add(
            combineToPair(
                albumDownloadManager.getAlbums()
                    .distinctUntilChanged()
                    .map { it.filter { album -> !album.isHidden } },
                playbackService.stateUpdates,
            )
                .subscribe { (albums, playbackState) ->
                    val album = albums.firstOrNull { album -> album.id == playbackState.mode.id }
                    // When no visible album matches the playback mode id, the relay keeps its
                    // previous album rather than being cleared.
                    if (album != null) {
                        state.albumRelay.accept(of(Pair(album, playbackState.isPlaying)))
                    }
                })

        disposable = disposable.add(
            state.albumRelay
                .distinctUntilChanged()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    // Skips the empty default, so nothing is shown until a playing album has been
                    // matched.
                    it.value?.let { pair ->
                        view.showCurrentAlbum(pair.first, pair.second)
                    }
                })

        // Emits whenever any of the four inputs changes, so album or playback updates also
        // re-render the tabs.
        disposable = disposable.add(
            combineToQuad(
                catalogService.catalogStream,
                albumDownloadManager.getAlbums(),
                state.sectionRelay,
                playbackService.stateUpdates
            ).distinctUntilChanged()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { (catalog, album, section, playback) ->
                if (catalog.value != null) {
                    val sections = catalog.value!!.sections
                    // falls back to the first section when the selected one is not in the catalog
                    val sectionIndex = ((sections.indexOfFirst { c -> c.id == section.value?.id }).takeIf { it != -1 }
                        ?: 0)

                    // Example: selected id missing from three sections gives index 0 and the first
                    // section; with no sections, showSections gets an empty list and nothing
                    // reaches sectionSubject.
                    val section = sections.getOrNull(sectionIndex)
                    view.showSections(sections)
                    view.clearSections()
                    view.setSelectedTab(sectionIndex)
                    if (section != null) sectionSubject.onNext(section)
                }
            })

        // pairs each requested section id with the current catalog
        disposable = disposable.add(catalogService.queryInput
            .switchMapSingle { id -> catalogService.catalogStream.firstOrError().map { it to id } }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // switchMapSingle drops a pending lookup when a newer id arrives; each lookup
                // reads the catalog only once.
                val (catalog, id) = it
                if (catalog.value != null && catalog.value!!.sections != null) {
                    val section = catalog.value!!.sections.firstOrNull { section -> section.id == id }
                    // Unknown ids leave the current section untouched.
                    if (section != null) {
                        state.sectionRelay.accept(of(section))
                    }
                }
            })

        return disposable.build()
    }

    class ViewState {
        /**
         * Both relays start with an empty Optional so combinations have a value right away.
         */
        val sectionRelay: com.jakewharton.rxrelay3.BehaviorRelay<Optional<Section>> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(Optional(null))
        val albumRelay: com.jakewharton.rxrelay3.BehaviorRelay<Optional<Pair<Album, Boolean>>> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(Optional(null))
    }
}
