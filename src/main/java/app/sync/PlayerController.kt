/*
 * Connects the app's reactive services to the Pacific engine. A start signal, followed by the
 * content loader reporting ready, initialises and runs the core once and flips the playing subject
 * to true, which gates most of the other pipelines. After that, the core's status is polled every
 * second and shared, feeding the heart-rate, lightness, circadian, call-mode and alarm-duration
 * streams. The init block pushes mode, album, user inputs, motion cadence, play/pause, control,
 * volume, touch, reshuffle, analytics and alarm commands into Pacific. All subscriptions live in
 * one composite disposable that dispose clears.
 */
package app.sync

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import app.activity.HeartRateLevel
import app.activity.MotionDataHolder
import app.alarm.AlarmCommand
import app.alarm.AlarmService
import app.album.Album
import app.album.MusicCatalog
import app.album.toMusicMode
import app.playback.PlaybackViewModel
import app.status.CircadianPhase
import app.ui.flow.ScreenInputs
import app.util.FunctionWrapper
import app.visualization.VisualizationText
import analytics.events.StateSource
import analytics.events.Navigation
import com.midadex.core.ControlIn
import com.midadex.core.ExternalEvent
import com.midadex.core.Pacific
import com.midadex.midadex.bl.wear.playMusicMode
import com.midadex.midadex.bl.weather.Lightness
import com.midadex.midadex.common.analytics.Analytics
import com.midadex.midadex.common.analytics.params
import com.midadex.wear_shared.data.MusicMode
import content.loader.ContentLoader2
import media.notification.AudioFocusPort
import media.notification.BackgroundModeService
import util.Optional
import app.mode2.ModeInputStore
import java.util.concurrent.TimeUnit
import kotlin.Pair
import android.content.Context

class PlayerController(
    private val pacific: Pacific,
    private val appCallbacksService: ScreenInputs,
    private val playbackService: PlaybackViewModel,
    private val audioFocusService: AudioFocusPort,
    private val eventService: StateSource,
    private val alarmService: AlarmService,
    private val soundControlService: ModeInputStore,
    private val backgroundModeService: BackgroundModeService,
    private val contentLoader: ContentLoader2,
    private val motionData: MotionDataHolder,
    private val albumDownloadManager: MusicCatalog,
    private val context: Context,
    private val analytics: Analytics,
    ) : PacificService {

    /**
     * Holds every subscription made in init, so clearing it stops all forwarding into Pacific at
     * once.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Volatile so that isDisposed sees a value written on another thread.
     */
    @Volatile
    private var disposed: Boolean = false

    /**
     * Starts false and is set to true only once, after the core runs; started() exposes it, and
     * pipelines filter on it so Pacific is not driven before initCore.
     */
    private val playingSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
    private val playingFlow = playingSubject.hide()

    /**
     * Latest motion cadence per second; it is empty until the first value is computed in the
     * cadence pipeline.
     */
    private val volumeSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional<Float>(null))

    /**
     * Polling interval for the status stream, in seconds.
     */
    private val period = 1L

    // Once the core has started, polls its status every period and shares the latest value.
    private val statusFlow = started().filter { it }.take(1).switchMap {
        // startWithItem emits before the interval's own tick at zero delay, so status is read
        // right on subscription and then every period.
        Observable.interval(0L, period, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).startWithItem(0L)
    }.map { pacific.status }.replay(1).refCount()
    /**
     * Registers the Pacific event callback when the core starts; replay(1) lets late subscribers
     * get the last text, and refCount registers again if all subscribers leave and a new one
     * arrives.
     */
    private val textItems = started().filter { it }.take(1)
        .switchMap { Observable.create { emitter: ObservableEmitter<VisualizationText> ->
            pacific.callbackForEvents { event, value -> emitter.onNext(VisualizationText(event.message, value)) }
        } }
        .replay(1).refCount()

    override fun heartRateLevel(): Observable<Optional<HeartRateLevel>> = statusFlow.map { Optional(HeartRateLevel.fromHeartRateCondition(it.heartRateCondition)) }.distinctUntilChanged()
    override fun lightness(): Observable<Optional<Lightness>> = statusFlow.map { Optional(Lightness.from(it.sunlightCondition)) }.distinctUntilChanged()
    /**
     * No deduplication here, so a value is emitted on every poll.
     */
    override fun circadianPhase(): Observable<CircadianPhase> = statusFlow.map { CircadianPhase(it.ultradaValues) }
    override fun steps(): Observable<Optional<Int>> = motionData.countSubject.map { Optional(it) }
    override fun started(): Observable<Boolean> = playingFlow
    override fun callMode(): Observable<Boolean> = statusFlow.map { it.isInSleep }
    override fun visualizationTexts(): Observable<VisualizationText> = textItems
    override fun observeAlarmDuration(): Observable<Optional<Int>> = statusFlow.map { Optional(it.timerLeftSec) }
    /**
     * Returns the subject itself, which the cadence pipeline also uses to publish values.
     */
    override fun motionCadence() = volumeSubject
    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun isDisposed() = disposed

    init {
        // switchMap waits for the loader to be ready after each start signal; take(1) makes the
        // core start at most once.
        appCallbacksService.start
            .switchMap { contentLoader.observeReady().filter { it } }
            .take(1)
            .subscribe {
                pacific.initCore()
                pacific.run()
                playingSubject.onNext(true)
            }
            .let { disposables.add(it) }

        // Emits nothing until all three sources have emitted. Only the first album whose music
        // mode equals the current mode is played, and distinctUntilChanged stops the same album
        // restarting when the album list re-emits.
        io.reactivex.rxjava3.kotlin.Observables.combineLatest(started(), playbackService.modeUpdates, albumDownloadManager.getAlbums())
            .filter { it.first }
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap(FunctionWrapper<Triple<Boolean, MusicMode, List<Album>>, ObservableSource<Album>> { Observable.fromIterable(it.third.filter { album -> album.toMusicMode() == it.second }.take(1)) })
            .distinctUntilChanged()
            .subscribe { pacific.playMusicMode(it, context) }.let { disposables.add(it) }

        // Follows the input stream of the current mode only; throttleLatest passes at most one
        // pair per 200 ms and keeps the latest.
        playbackService.modeUpdates
            .switchMap { soundControlService.userInputs(it.name) }
            .distinctUntilChanged()
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .subscribe {
                pacific.setUserInput0(it.first)
                pacific.setUserInput1(it.second)
            }
            .let { disposables.add(it) }

        // While playing, every motion sample is stored with its timestamp from the start of that
        // play session, and each new sample yields the count change and the time span between the
        // first and last samples. For example, 100 at 0 ms and 130 at 10000 ms gives (30, 10000).
        // When not playing, (0, 0) is emitted.
        playbackService.stateUpdates
            .distinctUntilChanged()
            .switchMap { if (it.isPlaying) motionData.motionUpdates()
                .map { it to System.currentTimeMillis() }
                .scan(emptyList<Pair<Int, Long>>()) { list, item -> list + item }
                .filter { it.isNotEmpty() }
                .filter { it.size > 1 }
                .map { (it.last().first - it.first().first) to (it.last().second - it.first().second) }
                .switchMap { Observable.just(it) }
            else Observable.just(0 to 0L) }
            .subscribe { movingAverage ->
                with(movingAverage) {
                    // A zero span, from the not-playing case or from equal timestamps, is treated
                    // as zero cadence and is never divided.
                    if (second == 0L) {
                        pacific.setMotionCadencePerSec(0f)
                        motionCadence().onNext(Optional(0f))
                    }
                    else {
                        // Converts per-millisecond to per-second; (30, 10000) gives 30 / 10000 ×
                        // 1000 = 3.0.
                        val cadencePerSec = (first / second.toDouble() * 1000).toFloat()
                        pacific.setMotionCadencePerSec(cadencePerSec)
                        motionCadence().onNext(Optional(cadencePerSec))
                    }
                }
            }.let { disposables.add(it) }

        io.reactivex.rxjava3.kotlin.Observables.combineLatest(started(), playbackService.playingUpdates).filter {
            it.first
        }.map { it.second }.subscribe {
            // Playback starts only if audio focus is granted; otherwise a SetPlaying(false)
            // command is sent back to the playback view model.
            if (it) {
                if (audioFocusService.requestFocus()) pacific.play()
                else playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetPlaying(false))
            } else {
                // Pauses the engine before releasing focus.
                pacific.pause(true)
                audioFocusService.abandonFocus()
            }
        }.let { disposables.add(it) }

        // A missing intensity turns control off with 1f; an intensity of 3 gives ControlIn(true,
        // 3f).
        io.reactivex.rxjava3.kotlin.Observables.combineLatest(started(), playbackService.stateUpdates)
            .filter { it.first }
            .map { Optional(it.second.modeIntensity) }
            .distinctUntilChanged()
            .subscribe { pacific.setControl(ControlIn(it.value != null, it.value?.toFloat() ?: 1f)) }.let { disposables.add(it) }

        // In background mode the progress value drives volume; otherwise the audio-focus volume
        // does. switchMap drops the source that is no longer selected.
        backgroundModeService.backgroundModeUpdates()
            .switchMap {
            if (it) backgroundModeService.progressChanges().map { it.toFloat() }
            else audioFocusService.volume()  }
            .subscribe { pacific.setVolume(it) }.let { disposables.add(it) }

        // Only drag offsets pass through, as (x, y) touch coordinates; other navigation states are
        // dropped.
        eventService.states
            .flatMap(FunctionWrapper<Navigation, ObservableSource<Pair<Float, Float>>> {
                if (it is Navigation.DragOffset) Observable.just(it.offsetX to it.offsetY) else Observable.empty() })
            .subscribe { pacific.touch(it.first, it.second) }
            .let { disposables.add(it) }

        // Every mode selection reshuffles the engine.
        eventService.states.filter { it is Navigation.ModeSelected }
            .subscribe { pacific.reshuffle() }.let { disposables.add(it) }

        analytics.eventOutput.subscribe {
            // Forward every analytics event to Pacific as "name?key=value&...".
            val query = it.params().entries.joinToString(separator = "&") {
                "${it.key}=${it.value}"
            }
            // For example, name "x" with params a=1 and b=2 gives "x?a=1&b=2", and an event with
            // no params gives "x?". Keys and values are inserted as they are.
            pacific.externalEvent(ExternalEvent("${it.name}?$query"))
        }.let { disposables.add(it) }

        alarmService.alarmCommands().subscribe {
            // Dismissing an alarm snoozes the timer rather than cancelling it; cancel and set map
            // to cancelTimer and setTimer.
            when (it) {
                is AlarmCommand.CancelAlarm -> pacific.cancelTimer()
                is AlarmCommand.SetAlarm -> pacific.setTimer(it.durationSec, true)
                is AlarmCommand.DismissAlarm -> pacific.snoozeTimer()
            }
        }.let { disposables.add(it) }
    }
}
