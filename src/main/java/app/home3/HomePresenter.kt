/*
 * Drives the home screen. onAttach subscribes to tutorial, selection, playback, autoplay, lock,
 * weather, navigation-event and step-count streams, hands the results to the view (mostly on the
 * main thread) and returns them bundled as one Disposable. ViewState's relays are shared state:
 * setAutoplay and onInit write them, while onAttach reads autoplay and selection and resets
 * selection after opening a screen. The visualization text source is picked per playback state
 * through switchMap.
 */
package app.home3

import android.graphics.Point
import app.content.AbTestService
import analytics.events.StateSource
import analytics.events.Navigation
import app.navigation.emptyArgs
import app.playback.PlaybackState
import app.playback.PlaybackViewModel
import app.playback2.MotionCounterSource as SessionStepsService
import app.presenter.BasePresenter
import app.state.ModeStateSource
import app.sync.PacificService
import app.util.combineToPair
import app.visualization.VisualizationText
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.wear_shared.data.MusicMode
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import tutorial.TutorialFeature
import util.Optional

class HomePresenter(
        private val playbackService: PlaybackViewModel,
        val pacificService: PacificService,
        private val weatherService: WeatherService,
        private val eventService: StateSource,
        val sessionStepsService: SessionStepsService,
        private val tutorialService: TutorialFeature,
        private val abService: AbTestService,
        val mainNavigator: MainNavigator,
        private val autoplayService: ModeStateSource) :
        BasePresenter<HomeView, HomePresenter.ViewState>(ViewState()) {

    /**
     * Only the playback-active stream in onAttach reads this relay, so passing true makes the view
     * report inactive even while music plays.
     */
    fun setAutoplay(autoplay: Boolean) {
        state.autoplay.accept(autoplay)
    }

    override fun onAttach(view: HomeView): Disposable {
        // true only until the first playback update has been shown
        var initialState = true

        // Emits only when the mode itself differs, so a state change that keeps the mode, such as
        // pausing, does not reach setMusicMode through this stream by itself.
        val modeChanges = playbackService.playbackState()
                .distinctUntilChanged { it: PlaybackState -> ModeExtractor(it) }
        val autoplayChanges = autoplayService.autoplay().distinctUntilChanged()

        return bind()
                .add(tutorialService.tutorialUpdates()
                        .mergeWith(tutorialService.pendingTutorials())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.openTutorial(it) })
                .add(state.selection
                        .flatMap { StringExtractor(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Clearing the selection after opening keeps the BehaviorRelay from
                            // replaying the same screen to a later subscriber. StringExtractor
                            // turns the empty value into no emission, so the reset does not
                            // navigate again.
                            mainNavigator.openScreen(it, emptyArgs(), emptyArgs())
                            state.selection.accept(Optional<String>(null))
                        })
                .add(modeChanges.combineToPair(autoplayChanges)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { (playbackState, autoplay) ->
                            view.setMusicMode(playbackState.mode, playbackState.isPlaying, initialState, autoplay)
                            // initialState is local to onAttach, so only the first mode update
                            // after each attach is flagged as initial.
                            initialState = false
                        })
                .add(playbackService.playbackState().distinctUntilChanged()
                        .switchMap {
                            // switchMap drops the previous inner source on every distinct playback
                            // state, so pausing or switching mode stops texts from the old source
                            // at once.
                            when {
                                !it.isPlaying -> Observable.empty<VisualizationText>()
                                // Delivers at most one text: the first whose trimmed length
                                // exceeds one character and whose timeSec is not already past.
                                it.mode == MusicMode.alanwatts -> pacificService.visualizationTexts()
                                        .filter { text -> TextLengthFilter(text) }
                                        .filter { text -> FreshnessFilter(text) }
                                        .take(1)
                                // The count is formatted before deduplication, so 1520 and 1540
                                // both give "1.5K" and only the first is shown.
                                it.mode == MusicMode.miguel -> sessionStepsService.count
                                        .map { steps -> CountFormatter(steps) }
                                        .distinctUntilChanged()
                                        .map { count -> TimestampedMapper(count) }
                                else -> Observable.empty<VisualizationText>()
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { stuff: VisualizationText -> view.setVisualizationText(stuff) })
                .add(pacificService.lockState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.setUserInSleep(it) })
                .add(weatherService.getWeatherState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { s -> s.condition?.let { view.setWeatherCondition(it) } })
                .add(eventService.states
                        .flatMap { PointExtractor(it) }
                        .subscribe { view.setVisualizationPoint(it) })
                .add(playbackService.playbackState().combineToPair(state.autoplay)
                        .map { IdleFilter(it) }
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.setPlaybackActive(it) })
                .build()
    }

    /**
     * Active only when playing and the autoplay relay is false; with the relay's default true, a
     * playing state yields false.
     */
    private object IdleFilter : (Pair<PlaybackState, Boolean>) -> Boolean {
        override fun invoke(p1: Pair<PlaybackState, Boolean>): Boolean = p1.first.isPlaying && !p1.second
    }

    /**
     * These subscriptions go into bag, not into the Disposable returned by onAttach.
     */
    override fun onInit() {
        playbackService.connected()
                .subscribe { state.connected.accept(it) }
                .addTo(bag)
        tutorialService.navigationRequests()
                .subscribe { state.selection.accept(Optional(it)) }
                .addTo(bag)
        abService.load()
    }

    private object PointExtractor : (Navigation) -> ObservableSource<Point> {
        override fun invoke(p1: Navigation): ObservableSource<Point> {
            // Other Navigation events yield no point. Offsets are truncated toward zero, so 12.9
            // becomes 12 and -3.7 becomes -3.
            val p = (p1 as? Navigation.DragOffset)?.let {
                Point(it.offsetX.toInt(), it.offsetY.toInt())
            }

            return p?.let { Observable.just(it) } ?: Observable.empty()
        }

    }

    private object FreshnessFilter : (VisualizationText) -> Boolean {
        /**
         * timeSec is in seconds and is scaled to milliseconds for the comparison, so timeSec 1000
         * becomes 1,000,000 ms. The text passes only if that moment is now or later.
         */
        override fun invoke(p1: VisualizationText): Boolean = TimeUnit.SECONDS.toMillis(p1.timeSec.toLong()) >= System.currentTimeMillis()
    }

    private object TextLengthFilter : (VisualizationText) -> Boolean {
        /**
         * Whitespace is trimmed first, so " a " counts as length 1 and is rejected.
         */
        override fun invoke(p1: VisualizationText): Boolean = p1.text.trim().length > 1
    }

    private object TimestampedMapper : (String) -> VisualizationText {
        /**
         * The current time is stamped in whole epoch seconds, truncated to Int, to match the
         * seconds unit of timeSec.
         */
        override fun invoke(p1: String): VisualizationText = VisualizationText(p1, (System.currentTimeMillis() / 1000).toInt())
    }

    private object CountFormatter : (Int) -> String {
        override fun invoke(p1: Int): String {
            // Counts of 1000 or more appear in thousands with one decimal: 1000 gives "1.0K" and
            // 12345 gives "12.3K", while 999 stays "999". The format uses the default locale, so
            // the decimal separator may be a comma.
            return if (p1 > 999) {
                "%.1fK".format(p1 / 1000.0f)
            } else {
                p1.toString()
            }
        }
    }

    private object StringExtractor : (Optional<String>) -> ObservableSource<String> {
        override fun invoke(p1: Optional<String>): ObservableSource<String> =
                p1.value?.let { Observable.just(it) } ?: Observable.empty()
    }

    private object ModeExtractor : (PlaybackState) -> MusicMode {
        override fun invoke(state: PlaybackState) = state.mode
    }

    class ViewState {

        /**
         * Starts false until playbackService.connected() emits, which onInit subscribes to.
         */
        val connected: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

        /**
         * Starts true, so playback counts as inactive until setAutoplay(false) is called.
         */
        val autoplay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

        /**
         * An empty Optional means no screen is waiting to open; onInit sets it from tutorial
         * navigation requests.
         */
        val selection: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional<String>(null))

    }

}
