/*
 * Builds the status text shown to the user by turning reactive streams of weather, lightness,
 * heart rate, motion, time of day, activity, timers, scenarios and the circadian phase into
 * strings. There are two paths. statusDataMap and observeStatusText build a text for each
 * subscriber from the newest value of every source. The pipeline wired in init runs once at
 * construction and pushes each result into statusSubject, which observeStatusSubject exposes. In
 * both paths a running timer wins over the scenario, and the scenario wins over sensor data.
 * observeSleepTime turns the sleep countdown into a clock time while sleep mode plays.
 */
package app.status

import app.resources.StringKeys
import app.presenter.StringResolver
import app.util.combineToPair as combineLatestPair
import app.util.combineToQuad as combineLatestQuadruple
import app.util.combineToTriple as combineLatestTriple
import app.util.nullIfEmpty
import app.util.getLocalizedString as stringByName
import app.album.toMusicMode
import media.notification.getDataTypesForMode
import util.Optional
import util.TimeFormatter
import util.hasValue
import util.map
import io.reactivex.rxjava3.core.Observable
import android.content.Context
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.models.DataType
import com.midadex.wear_shared.data.MusicMode
import app.sync.PacificService
import app.playback.PlaybackViewModel
import app.scenarios.ScenarioViewModel
import app.scenarios.labelFor
import app.activity.MotionDataHolder
import app.activity.localizedString
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import sleep.timer.TimerService
import java.util.concurrent.TimeUnit

class StatusProvider(
        private val context: Context,
        private val weatherService: WeatherService,
        private val timeService: TimeService,
        private val playbackService: PlaybackViewModel,
        private val motionDataHolder: MotionDataHolder,
        private val timerService: TimerService,
        private val formatter: TimeFormatter,
        private val pacificService: PacificService,
        private val scenariosService: ScenarioViewModel,
        private val stringResolver: StringResolver)
    : StatusStringService {

    /**
     * Holds one entry per data type with its newest localized text. combineLatest emits nothing
     * until all six sources have emitted, and lightness and heart rate drop their first value, so
     * the map first appears only after those two have each emitted a second time.
     */
    private val statusDataMap: Observable<Map<DataType, String>> = Observable.combineLatest(

            weatherService.weatherState
                    .map { it.condition?.localizedStringValue(context) ?: "" }
                    .map { DataType.weather to it }
                    .distinctUntilChanged(),

            pacificService.observeLightness()
                    .map { it.value?.localizedStringValue(context) ?: "" }
                    .map { DataType.lightness to it }
                    .skip(1L)
                    .distinctUntilChanged(),

            pacificService.observeHeartRate()
                    .map { it.value?.localizedString(context) ?: "" }
                    .map { DataType.heartRate to it }
                    .skip(1L)
                    .distinctUntilChanged(),

            motionDataHolder.observeMotion()
                    .map { it.localizedStringValue(context) }
                    .map { DataType.motion to it }
                    .distinctUntilChanged(),

            timeService.observeTimeOfDay()
                    .map { it.localizedStringValue(context) }
                    .map { DataType.timeOfTheDay to it }
                    .distinctUntilChanged(),

            pacificService.observeActivity()
                    .map { "h" }
                    .map { DataType.activity to it }
                    .distinctUntilChanged(),

            io.reactivex.rxjava3.functions.Function6 { t1: Pair<DataType, String>, t2: Pair<DataType, String>, t3: Pair<DataType, String>,
                     t4: Pair<DataType, String>, t5: Pair<DataType, String>, t6: Pair<DataType, String> ->
                mapOf(t1, t2, t3, t4, t5, t6)
            })

    /**
     * A BehaviorSubject replays the last status to each new subscriber; only the subscription made
     * in init feeds it.
     */
    private val statusSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<String> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    init {
        // Unlike statusDataMap, these sources are merged rather than combined, so each one alone
        // can set the text when it changes.
        val weatherText = weatherService.weatherState
                .map { it.condition?.localizedStringValue(context) ?: "" }
                .map { DataType.weather to it }
                .distinctUntilChanged()

        // Here the skip comes after distinctUntilChanged, so repeats of the first value are also
        // swallowed; the first value emitted is the first one that differs from it. The heart-rate
        // source below does the same.
        val lightnessText = pacificService.observeLightness()
                .map { it.value?.localizedStringValue(context) ?: "" }
                .map { DataType.lightness to it }
                .distinctUntilChanged()
                .skip(1L)

        val heartRateText = pacificService.observeHeartRate()
                .map { it.value?.localizedString(context) ?: "" }
                .map { DataType.heartRate to it }
                .distinctUntilChanged()
                .skip(1L)

        val motionText = motionDataHolder.observeMotion()
                .map { it.localizedStringValue(context) }
                .map { DataType.motion to it }
                .distinctUntilChanged()

        val timeOfDayText = timeService.observeTimeOfDay()
                .map { it.localizedStringValue(context) }
                .map { DataType.timeOfTheDay to it }
                .distinctUntilChanged()

        // Drops emissions without a value and turns the level into a localized band. It lets at
        // most one band through per 15 seconds, taking the first one in each window.
        val activityText = pacificService.observeActivity()
                .flatMap { activity -> activity.value?.let { Observable.just(it) } ?: Observable.empty<Float>() }
                .map {
                    var text = ""
                    // A level of exactly 0 yields empty text, and negative levels fall into the
                    // lowest band. For example, 2.0 fails every earlier check and is below 2.5, so
                    // it reads as above moderate.
                    if (it != 0.0f) {
                        if (it < 1.3f) {
                            text = context.getString(StringKeys.activityVeryLow)
                        } else if (it < 1.6f) {
                            text = context.getString(StringKeys.activityLow)
                        } else if (it < 1.8f) {
                            text = context.getString(StringKeys.activityBelowModerate)
                        } else if (it == 1.8f) {
                            text = context.getString(StringKeys.activityModerate)
                        } else if (it < 2.5f) {
                            text = context.getString(StringKeys.activityAboveModerate)
                        } else if (it < 2.7f) {
                            text = context.getString(StringKeys.activityHigh)
                        } else if (it < 3.0f) {
                            text = context.getString(StringKeys.activityVeryHigh)
                        } else if (it > 3.0f) {
                            text = context.getString(StringKeys.activityExtreme)
                        }
                    }
                    text
                }
                .throttleFirst(15L, TimeUnit.SECONDS)
                .map { DataType.activity to it }
                .distinctUntilChanged()

        // Fires once for each value that passes the 5-second throttle, so the merged stream clears
        // the text five seconds later. For example, a heart-rate value at 0 s shows until 5 s,
        // when an empty Optional clears it. Other values arriving within those 5 s are dropped by
        // throttleFirst.
        val resetTrigger: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

        // Every emitted value also triggers a delayed reset to an empty value.
        val latestData = weatherText
                .mergeWith(lightnessText)
                .mergeWith(heartRateText)
                .mergeWith(motionText)
                .mergeWith(timeOfDayText)
                .mergeWith(activityText)
                .map { Optional(it) }
                .throttleFirst(5L, TimeUnit.SECONDS)
                .doOnNext { resetTrigger.onNext(Unit) }
                .mergeWith(resetTrigger.delay(5L, TimeUnit.SECONDS).map { Optional<Pair<DataType, String>>(null) })

        // Only shows the value if its data type is enabled for the current music mode.
        val dataText = combineLatestTriple(latestData, playbackService.observeModes(), playbackService.observeMusicMode())
                .map { (data, modes, mode) ->
                    if (!data.hasValue()) {
                        ""
                    } else {
                        // Finds the mode entry whose music mode matches the current one and
                        // flattens its nested data-type lists. When no entry matches, the list is
                        // empty and every value is hidden.
                        val dataTypes = (modes.firstOrNull { it.toMusicMode() == mode }?.stateData
                                ?: emptyList()).flatten()
                        // Keeps the text only when its data type is listed for the mode. For
                        // example, a heart-rate value while only weather is enabled yields an
                        // empty string.
                        if (!dataTypes.contains(data.value!!.first)) "" else data.value!!.second
                    }
                }
                .startWithItem("")
                .distinctUntilChanged()

        // Formats the remaining time of the timer and stays empty when the timer Optional holds
        // nothing.
        val timerText = timerService.observeTimer()
                .distinctUntilChanged()
                .map { timer -> timer.map { formatter.formatDuration(it) } }

        // Subscribed once at construction, with each result sent to statusSubject, so this
        // pipeline runs whether or not anyone observes the status.
        combineLatestQuadruple(pacificService.observeStatus(), scenariosService.currentState, timerText, dataText)
                .map { (status, scenarioState, timer, text) ->
                    val state = scenarioState.value
                    // Takes the first non-null value in priority order: the timer, then the
                    // scenario title looked up by name, then the data text when it is not empty,
                    // then the circadian phase name, and finally an empty string.
                    timer.value
                            ?: state?.scenario?.titleId?.let { stringByName(context, it) }
                            ?: text.nullIfEmpty()
                            ?: statusDescription(status, context)
                            ?: ""
                }
                .distinctUntilChanged()
                .subscribe { statusSubject.onNext(it) }
    }

    /**
     * Builds a fresh pipeline on each call from statusDataMap. For a mode whose groups are weather
     * with time of day, then heart rate, the values "Sunny" and "Evening" give "Sunny Evening". If
     * no group has text, the result is an empty string.
     */
    override fun observeStatusText(): Observable<String> {
        // The first group of data types that has any value for the current music mode.
        val dataText = Observable.combineLatest(playbackService.observeMusicMode(), statusDataMap,
                io.reactivex.rxjava3.functions.BiFunction { mode: MusicMode, dataMap: Map<DataType, String> ->
                    mode.getDataTypesForMode()
                            .map { group -> group.mapNotNull { dataMap[it] }.joinToString(" ") }
                            .firstOrNull { it.isNotEmpty() } ?: ""
                })
                .distinctUntilChanged()
                .startWithItem("")

        // Maps the current scenario to its label through stringResolver, staying empty when no
        // scenario is present.
        val scenarioText = scenariosService.currentState
                .map { state -> state.map { it.labelFor(stringResolver) } }

        val timerText = timerService.observeTimer()
                .distinctUntilChanged()
                .map { timer -> timer.map { formatter.formatDuration(it) } }

        // A running timer outranks the scenario label, which outranks the data text. startWithItem
        // on dataText lets this emit before statusDataMap has filled.
        return Observable.combineLatest(scenarioText, timerText, dataText,
                io.reactivex.rxjava3.functions.Function3 { scenario: Optional<String>, timer: Optional<String>, data: String ->
                    timer.value ?: scenario.value ?: data
                })
                .distinctUntilChanged()
    }

    /**
     * Emits a clock time only while sleep mode plays and the countdown is above zero; otherwise it
     * emits an empty Optional.
     */
    override fun observeSleepTime(): Observable<Optional<String>> {
        return combineLatestPair(pacificService.observeSleepCountdown(), playbackService.observeMusicMode())
                .map { (countdown, mode) ->
                    if (mode == MusicMode.sleep && isCountdownRunning(countdown)) {
                        // Adds one second to the remaining count, so a countdown of 59 gives a
                        // time 60 seconds from now, printed as HH:mm.
                        countdown.map { LocalDateTime.now().plusSeconds(it + 1) }
                    } else {
                        Optional<LocalDateTime>(null)
                    }
                }
                .map { time ->
                    time.map { context.getString(StringKeys.sleepUntilTime, DateTimeFormat.forPattern("HH:mm").print(it)) }
                }
                .distinctUntilChanged()
    }

    /**
     * Callers immediately receive the latest value pushed by the init pipeline when they
     * subscribe.
     */
    override fun observeStatusSubject(): Observable<String> = statusSubject

    private fun isCountdownRunning(countdown: Optional<Int>): Boolean {
        // A missing countdown counts as -1, so both an empty and a zero countdown read as not
        // running.
        return (countdown.value ?: -1) > 0
    }

    /** The name of the circadian phase the engine reports, if it has one. */
    private fun statusDescription(status: CircadianPhase, context: Context): String? =
        status.fullNameResId?.let { context.getString(it) }
}
