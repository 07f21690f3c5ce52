package app.sync

import io.reactivex.rxjava3.core.Observable
import Y9.l_2
import Y9.n_2
import app.activity.HeartRateLevel
import app.activity.MotionDataHolder
import app.alarm.AlarmCommand
import app.alarm.AlarmService
import app.album.Album
import app.album.MusicCatalog
import app.playback.PlaybackViewModel
import app.status.CircadianPhase
import app.ui.flow.ScreenInputs
import app.util.FunctionWrapper
import app.visualization.VisualizationText
import analytics.events.StateSource
import analytics.events.StateSourceState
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

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    @Volatile
    private var disposed: Boolean = false

    /**
     * Starts false and becomes true once the core has been initialised and run.
     */
    private val playingSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
    private val playingFlow = playingSubject.i0()

    private val volumeSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional<Float>(null))

    private val period = 1L

    // Once the core has started, polls its status every period and shares the latest value.
    private val statusFlow = started().T { it }.W0(1).S0 {
        Observable.l0(0L, period, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).L0(0L)
    }.o0 { pacific.status }.B0(1).m1()
    private val textItems = started().T { it }.W0(1)
        .S0 { Observable.w { emitter: l_2<VisualizationText> ->
            pacific.callbackForEvents { event, value -> emitter.k(VisualizationText(event.message, value)) }
        } }
        .B0(1).m1()

    override fun heartRateLevel(): Observable<Optional<HeartRateLevel>> = statusFlow.o0 { Optional(it.heartRateLevel) }.D()
    override fun lightness(): Observable<Optional<Lightness>> = statusFlow.o0 { Optional(it.lightness) }.D()
    override fun circadianPhase(): Observable<CircadianPhase> = statusFlow.o0 { it.circadianPhase }
    override fun steps(): Observable<Optional<Int>> = statusFlow.o0 { Optional(it.steps) }
    override fun started(): Observable<Boolean> = playingFlow
    override fun callMode(): Observable<Boolean> = statusFlow.o0 { it.callMode }
    override fun visualizationTexts(): Observable<VisualizationText> = textItems
    override fun observeAlarmDuration(): Observable<Optional<Int>> = statusFlow.o0 { Optional(it.timerLeftSec) }.D()
    /**
     * Holds the last cadence value, starting empty, written by the motion subscription in init.
     */
    override fun motionCadence() = volumeSubject
    override fun dispose() {
        // The flag is set before subscriptions are released, so isDisposed is already true while
        // they are released.
        disposed = true
        disposables.B()
    }

    override fun isDisposed() = disposed

    init {
        appCallbacksService.start
            .S0 { contentLoader.observeReady().T { it } }
            .W0(1)
            .N0 {
                // The core is initialised before it is run, and only then does playingSubject
                // become true, which the core-dependent subscriptions below check.
                pacific.initCore()
                pacific.run()
                playingSubject.k(true)
            }
            .let { wa.a_2.a(it, disposables) }

        wa.b_2.a_5.b(started(), playbackService.modeUpdates, albumDownloadManager.albumUpdates())
            .T { it.first }
            .v0(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .W(FunctionWrapper<Triple<Boolean, MusicMode, Album>, n_2<Album>> { Observable.n0(it.third) })
            .D()
            .N0 { pacific.playMusicMode(it, context) }.let { wa.a_2.a(it, disposables) }

        playbackService.modeUpdates
            .S0 { soundControlService.userInputs(it.name) }
            .D()
            .a1(200, TimeUnit.MILLISECONDS)
            .N0 {
                pacific.setUserInput0(it.first)
                pacific.setUserInput1(it.second)
            }
            .let { wa.a_2.a(it, disposables) }

        // While playing, motion samples are reduced to the step and time differences between the
        // first and last sample collected. When not playing, a single 0 to 0L pair resets cadence.
        playbackService.stateUpdates
            .D()
            .S0 { if (it.isPlaying) motionData.motionUpdates()
                .o0 { it.steps to it.timestamp }
                .F0(emptyList<Pair<Int, Long>>()) { list, item -> list + item }
                .T { it.isNotEmpty() }
                .T { it.size > 1 }
                .o0 { (it.last().first - it.first().first) to (it.last().second - it.first().second) }
                .S0 { Observable.n0(it) }
            else Observable.n0(0 to 0L) }
            .N0 { movingAverage ->
                with(movingAverage) {
                    // A zero time span has two sources: the not-playing branch, which supplies 0
                    // to 0L, and samples with equal timestamps. Both report a cadence of 0 instead
                    // of dividing by zero.
                    if (second == 0L) {
                        pacific.setMotionCadencePerSec(0f)
                        motionCadence().k(Optional(0f))
                    }
                    else {
                        // Steps gained divided by milliseconds elapsed, times 1000, gives steps
                        // per second; for example, 30 steps over 15000 ms gives 2.0.
                        val cadencePerSec = (first / second.toDouble() * 1000).toFloat()
                        pacific.setMotionCadencePerSec(cadencePerSec)
                        motionCadence().k(Optional(cadencePerSec))
                    }
                }
            }.let { wa.a_2.a(it, disposables) }

        wa.b_2.a_5.a(started(), playbackService.playingUpdates).T {
            it.first
        }.o0 { it.second }.N0 {
            if (it) {
                // If audio focus is refused, the core is not started and a SetPlaying(false)
                // command goes back to playback, so the UI state does not stay at playing.
                if (audioFocusService.requestFocus()) pacific.play()
                else playbackService.commands.k(PlaybackViewModel.PlaybackCommand.SetPlaying(false))
            } else {
                // The core is paused before audio focus is given up.
                pacific.pause(true)
                audioFocusService.abandonFocus()
            }
        }.let { wa.a_2.a(it, disposables) }

        wa.b_2.a_5.a(started(), playbackService.stateUpdates)
            .T { it.first }
            .o0 { it.second.motionSensitivity }
            .D()
            .N0 { pacific.setControl(ControlIn(it.value != null, it.value?.toFloat() ?: 1f)) }.let { wa.a_2.a(it, disposables) }

        backgroundModeService.backgroundModeUpdates()
            .S0 {
            // In background mode the volume comes from the sound control input, converted to
            // Float. Otherwise it comes from the audio focus service.
            if (it) soundControlService.volume().o0 { it.toFloat() }
            else audioFocusService.volume()  }
            .N0 { pacific.setVolume(it) }.let { wa.a_2.a(it, disposables) }

        eventService.states
            .W(FunctionWrapper<StateSourceState, n_2<Pair<Float, Float>>> {
                Observable.n0(it.swipeX to it.swipeY) })
            .N0 { pacific.touch(it.first, it.second) }
            .let { wa.a_2.a(it, disposables) }

        eventService.states.T { it.navigation }
            .N0 { pacific.reshuffle() }.let { wa.a_2.a(it, disposables) }

        analytics.eventOutput.N0 {
            // Forward every analytics event to Pacific as "name?key=value&...".
            val query = params(it).entries.joinToString(separator = "&") {
                "${it.key}=${it.value}"
            }
            // With no params this sends the event name followed by a bare "?".
            pacific.externalEvent(ExternalEvent("${it.name}?$query"))
        }.let { wa.a_2.a(it, disposables) }

        alarmService.alarmCommands().N0 {
            when (it) {
                is AlarmCommand.CancelAlarm -> pacific.cancelTimer()
                is AlarmCommand.SetAlarm -> pacific.setTimer(it.durationSec, true)
                is AlarmCommand.DismissAlarm -> pacific.snoozeTimer()
            }
        }.let { wa.a_2.a(it, disposables) }
    }
}
