/*
 * Builds the highlights screen's state by combining highlights with the playback albums that are
 * not hidden, mapping them to list items and publishing the result through a relay that the
 * attached view renders. On attach, close clicks go to the navigator, and the subscriptions are
 * collected into the bag returned by bind. Updates are observed on the main executor's scheduler
 * and pass through the blocker.
 */
package app.highlights

import timber.log.Timber
import app.album.toMusicMode
import app.blocking.Blocker
import app.blocking.lockObservable
import app.home3.MainNavigator
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.presenter.MainExecutor
import app.recycler.Item
import app.util.combineToPair
import highlight.HighlightsService
import com.jakewharton.rxrelay3.BehaviorRelay

class HighlightsPresenter(
    private val mainNavigator: MainNavigator,
    private val highlightsService: HighlightsService,
    private val playbackService: PlaybackViewModel,
    private val highlightsMapper: HighlightMapperContract,
    private val blocker: Blocker,
    private val mainExecutor: MainExecutor
) : BasePresenter<HighlightsView, HighlightsPresenter.StateHolder>(
    StateHolder()
) {

    override fun onInit() {}

    override fun onAttach(view: HighlightsView) =
        bind()
            .add(view.closeClicks().subscribe { mainNavigator.close() })
            .add(state.stateSubject.subscribe(RenderAction(view)))
            .add(
                combineToPair(highlightsService.highlights(), playbackService.albums())
                    .map { (highlights, items) ->
                        highlightsMapper.map(
                            highlights,
                            items
                                .filter { !it.isHidden }
                                .map { it.toMusicMode() }
                        )
                    }
                    .map(ItemsToState)
                    .observeOn(mainExecutor.scheduler)
                    .lockObservable(blocker)
                    .subscribe({
                        blocker.locked = false
                        state.stateSubject.accept(it)
                    }, {
                        // An error ends the combined stream, so after ErrorState no further
                        // highlights arrive until the view attaches again.
                        state.stateSubject.accept(ViewState.ErrorState)
                        Timber.e(it)
                    })
            )
            .bag

    class StateHolder {
        /**
         * Seeded with an empty ItemsState, so a view that attaches before any data arrives still
         * renders at once; the relay replays its latest state to each new subscriber.
         */
        val stateSubject: BehaviorRelay<ViewState> =
            BehaviorRelay.createDefault(ViewState.ItemsState(emptyList()))
    }

    class RenderAction(private val view: HighlightsView) : (ViewState) -> Unit {
        override fun invoke(state: ViewState) {
            view.render(state)
        }
    }

    object ItemsToState : (List<Item>) -> ViewState {
        override fun invoke(items: List<Item>): ViewState {
            return when {
                // Three mapped items give an ItemsState holding those three, while zero items are
                // shown as LoadingState rather than as an empty list.
                items.isNotEmpty() -> ViewState.ItemsState(items)
                else -> ViewState.LoadingState
            }
        }
    }
}
