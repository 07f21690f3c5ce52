/*
 * Picks the music mode to send to playback and the texts to show while autoplay is ready. Config
 * JSON from the A/B service is parsed into autoplayConfig. When observeReady() emits true,
 * modeStream merges a timer, motion, the sleep schedule and the ultradian phase into SetMode
 * commands. A five-second clock re-picks texts from the config. The subjects behind the
 * ModeStateSource getters are shared state: timedModeStream both reads and writes timedMode and
 * timeLeft. Nothing flows until a caller pushes true into observeReady().
 */
package app.state

import app.activity.ActivityState
import app.activity.HealthDataHolder
import app.activity.MotionDataHolder
import app.content.AbTestService
import app.playback.PlaybackViewModel
import app.presenter.StringResolver
import app.resources.Drawables
import app.resources.StringKeys
import app.status.CardsSource
import app.util.combineToPair
import app.util.combineToQuad
import app.util.isInRange
import app.util.isTimeInRange
import com.midadex.midadex.specs.AutoplaySpec
import com.midadex.model.UltradianPhase
import com.midadex.wear_shared.data.MusicMode
import util.Optional
import util.asOptional
import util.isPresent
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.LocalTime
import java.util.Locale
import java.util.concurrent.TimeUnit

class AutoplayViewModel(
    private val playbackService: PlaybackViewModel,
    private val healthDataHolder: HealthDataHolder,
    private val motionDataHolder: MotionDataHolder,
    private val userStatusService: CardsSource,
    private val abService: AbTestService,
    private val stringResolver: StringResolver
) : ModeStateSource {

    /**
     * Every subscription made in init is added here, so dispose() stops all of them at once.
     */
    private val disposables = CompositeDisposable()
    private val gson = com.google.gson.Gson()
    /**
     * Starts false, so neither mode commands nor texts are produced until something pushes true
     * through observeReady().
     */
    private val autoplayEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Holds a mode paired with an end time in epoch milliseconds, which timedModeStream compares
     * with System.currentTimeMillis(). Empty means no timer is set.
     */
    private val timedMode: BehaviorSubject<Optional<Pair<MusicMode, Long>>> =
        BehaviorSubject.createDefault(Optional(null))
    /**
     * Remaining milliseconds of the timer. timedModeStream writes it on each clock tick and clears
     * it when the timer ends or is removed.
     */
    private val timeLeft: BehaviorSubject<Optional<Long>> = BehaviorSubject.createDefault(Optional(null))
    val autoplayConfig: BehaviorSubject<Optional<AutoplaySpec.AutoplayConfig>> =
        BehaviorSubject.createDefault(Optional(null))
    private val message: BehaviorSubject<Optional<ModeStateSource.Texts>> =
        BehaviorSubject.createDefault(Optional(null))
    /**
     * Marked volatile so that isDisposed() sees the flag set by dispose() from another thread.
     */
    @Volatile
    private var disposed = false

    init {
        abService.observeAutoplayConfigJson()
            .distinctUntilChanged()
            .map { jsonConfig ->
                if (jsonConfig.isEmpty()) {
                    Optional<AutoplaySpec.AutoplayConfig>(null)
                } else {
                    try {
                        gson.fromJson(jsonConfig, AutoplaySpec.AutoplayConfig::class.java).asOptional()
                    } catch (e: Exception) {
                        timber.log.Timber.e(e)
                        Optional<AutoplaySpec.AutoplayConfig>(null)
                    }
                }
            }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe { autoplayConfig.onNext(it) }
            .addTo(disposables)

        // Because of switchMap, a false value drops the mode subscription and stops commands. A
        // later true builds the whole mode stream again, including its clocks.
        val publishActions = observeReady().switchMap { ready ->
            if (ready) {
                return@switchMap modeStream()
            }
            Observable.empty<MusicMode>()
        }
        publishActions
            .subscribe { playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetMode(it)) }
            .addTo(disposables)

        // update texts
        val textsStream: Observable<Optional<ModeStateSource.Texts>> =
            combineToQuad(
                Observable.interval(0, 5, TimeUnit.SECONDS),
                autoplayConfig,
                playbackService.modeUpdates,
                observeCurrentMode().map { it.isPresent() }
            )
                .map { (_, config, currentMode, modeIsValid) ->
                    when {
                        // When sleep is playing with no timer set, the built-in sleep message
                        // replaces any configured text.
                        currentMode == MusicMode.sleep && !modeIsValid -> null to true
                        else -> {
                            // The first text entry whose conditions all match is used, so the
                            // order in the config sets priority. modeIsValid is passed as the flag
                            // that the adjusted condition compares against.
                            val settings = config.value?.texts?.firstOrNull {
                                conditionsMatch(it.conditions, currentMode, modeIsValid)
                            }
                            settings to false
                        }
                    }
                }
                .distinctUntilChanged()
                .map { (config, isNoTripleDot) ->
                    when {
                        isNoTripleDot -> Optional(createDefaultMessage())
                        config != null -> Optional(
                            ModeStateSource.Texts(
                                title = config.titleIds.randomOrNull()?.let { stringResolver.resolve(it) }
                                    .orEmpty(),
                                description = config.descriptionIds.randomOrNull()
                                    ?.let { stringResolver.resolve(it) }
                                    .orEmpty()
                            )
                        )
                        else -> Optional<ModeStateSource.Texts>(null)
                    }
                }
        // While not ready, the published texts are reset to empty.
        observeReady().switchMap {
            if (it)
                textsStream
            else
                Observable.just(Optional<ModeStateSource.Texts>(null))
        }.subscribe { observeTexts().onNext(it) }.addTo(disposables)
    }

    /**
     * While a timer is set, it ticks every second and emits its mode until the end time passes.
     * For example, with endTime = now + 3000 it emits the mode with durations near 3000, 2000 and
     * 1000, and then emits empty. When it expires, it clears timedMode itself, which feeds back
     * into the outer stream and switches it to a single empty value.
     */
    private fun timedModeStream(): Observable<Optional<MusicMode>> {
        val clock = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        return observeCurrentMode()
            .distinctUntilChanged()
            .doOnNext { isOn ->
                if (!isOn.isPresent()) {
                    observeDuration().onNext(Optional(null))
                }
            }
            .switchMap { isTimerOn ->
                if (isTimerOn.isPresent()) {
                    // Cannot be null here because isPresent() was checked just above.
                    val (mode, endTime) = requireNotNull(isTimerOn.value)
                    clock.map {
                        Optional(
                            when {
                                // Expires inclusively, so a timer whose end time equals the
                                // current time is already over.
                                endTime <= System.currentTimeMillis() -> {
                                    null
                                }
                                else -> {
                                    mode
                                }
                            }
                        )
                    }.doOnNext { timedMode ->
                        if (!timedMode.isPresent()) {
                            observeCurrentMode().onNext(Optional(null))
                            observeDuration().onNext(Optional(null))
                        } else {
                            observeDuration().onNext(Optional(endTime - System.currentTimeMillis()))
                        }
                    }
                } else {
                    Observable.just(Optional<MusicMode>(null))
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Emits whether the user is moving, based on the motion holder's activity state.
     */
    private fun motionActiveStream(): Observable<Boolean> {
        val checkNotStationary = motionDataHolder.observeActivityState()
            .map { it != ActivityState.stationary }
            .distinctUntilChanged()
        // hide too short changes
        return checkNotStationary.switchMap { Observable.just(it).delay(25, TimeUnit.SECONDS) }
            .distinctUntilChanged()
            .startWithItem(
                listOf(ActivityState.running, ActivityState.walking)
                    .contains(motionDataHolder.observeActivityState().value ?: ActivityState.stationary)
            )
    }

    /**
     * True while the local time falls inside the sleep schedule range, taken as (start, end). It
     * is checked every 5 seconds and also whenever the schedule changes.
     */
    private fun timeRangeStream(): Observable<Boolean> {
        return combineToPair(
            Observable.interval(0, 5, TimeUnit.SECONDS),
            healthDataHolder.observeSleepSchedule().distinctUntilChanged()
        )
            .map { (_, range) -> LocalTime.now().isTimeInRange(range.first, range.second) }
            .distinctUntilChanged()
    }

    /**
     * Priority order is timer mode, then activity, then the sleep window, then phase, then relax.
     * For example, with no timer, no motion and the time inside the sleep window, the result is
     * sleep even if the phase is PEAK.
     */
    private fun modeStream(): Observable<MusicMode> {
        return combineToQuad(
            timedModeStream(),
            motionActiveStream(),
            timeRangeStream(),
            phaseModeStream()
        )
            .map { (autoplay, activity, sleep, phase) ->
                autoplay.value ?: (MusicMode.activity.takeIf { activity }
                    ?: MusicMode.sleep.takeIf { sleep }
                    ?: phase.value ?: MusicMode.relax)
            }
    }

    /**
     * Seeded with empty, so the relax fallback can apply before any user status arrives.
     */
    private fun phaseModeStream(): Observable<Optional<MusicMode>> {
        return userStatusService.observeUserStatus()
            .distinctUntilChanged()
            .map { Optional(phaseToMode(it.currentPhase.phase)) }
            .startWithItem(Optional<MusicMode>(null))
    }

    /**
     * Only the subscriptions are disposed. The subjects are left uncompleted, so their current
     * values can still be read.
     */
    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun observeCurrentMode(): BehaviorSubject<Optional<Pair<MusicMode, Long>>> {
        return timedMode
    }

    override fun observeTexts(): BehaviorSubject<Optional<ModeStateSource.Texts>> {
        return message
    }

    private fun createDefaultMessage(): ModeStateSource.Texts {
        return ModeStateSource.Texts(
            stringResolver.getString(StringKeys.sleepMessageTitle),
            stringResolver.getString(StringKeys.sleepMessageDescription),
            Drawables.sleepMessageIcon,
            true
        )
    }

    override fun observeDuration(): BehaviorSubject<Optional<Long>> {
        return timeLeft
    }

    override fun observeReady(): BehaviorSubject<Boolean> {
        return autoplayEnabled
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    /**
     * Phases not listed give null, which makes modeStream fall through to relax.
     */
    private fun phaseToMode(phase: UltradianPhase): MusicMode? {
        return when (phase) {
            UltradianPhase.RISE, UltradianPhase.PEAK -> MusicMode.focus
            UltradianPhase.FADE, UltradianPhase.RECHARGE -> MusicMode.relax
            else -> null
        }
    }

    /**
     * Builds today's date with the given wall-clock time in the default time zone.
     */
    private fun timeToday(
        hour: Int,
        minute: Int,
        second: Int,
        mill: Int
    ): DateTime {
        return DateTime.now().toMutableDateTime().apply {
            setTime(hour, minute, second, mill)
        }.toDateTime()
    }

    /**
     * All conditions must match, and an empty list matches. Each condition uses its adjusted value
     * if that is set. Otherwise it uses playingMode, checking the lowercased mode name. Otherwise
     * it uses timeOfTheDay, and a null timeOfTheDay matches.
     */
    private fun conditionsMatch(
        conditions: List<AutoplaySpec.Conditions>,
        currentMode: MusicMode,
        initFlag: Boolean
    ): Boolean {
        conditions.forEach {
            val adjusted = it.adjusted
            val playingMode = it.playingMode
            val times = it.timeOfTheDay
            val isMatching: Boolean = when (adjusted) {
                null -> if (playingMode != null) {
                    playingMode.values.contains(currentMode.name.lowercase(Locale.ROOT))
                } else {
                    // Matches if any entry matches. Within one entry, only the first non-null
                    // period field is checked.
                    times?.values?.any { timeOfDay ->
                        val dawnUp = timeToday(6, 59, 59, 0)
                        val morningUp = timeToday(10, 29, 59, 0)
                        val afternooonUp = timeToday(12, 19, 59, 0)
                        val eveningUp = timeToday(17, 51, 59, 0)
                        val nightUp = timeToday(22, 59, 59, 0)
                        val current = DateTime.now()
                        // Period bounds are fixed times of day. For example, 11:00 lies between
                        // morningUp (10:29:59) and afternooonUp (12:19:59), so it counts as
                        // midday.
                        when {
                            timeOfDay.morning != null -> {
                                current.isInRange(dawnUp, morningUp)
                            }
                            timeOfDay.midday != null -> {
                                current.isInRange(morningUp, afternooonUp)
                            }
                            timeOfDay.afternoon != null -> {
                                current.isInRange(afternooonUp, eveningUp)
                            }
                            timeOfDay.evening != null -> {
                                current.isInRange(eveningUp, nightUp)
                            }
                            timeOfDay.night != null -> {
                                // Here the start (22:59:59) is later than the end (06:59:59), with
                                // both on today's date.
                                current.isInRange(nightUp, dawnUp)
                            }
                            else -> false
                        }
                    } ?: true
                }
                else -> adjusted.value == initFlag
            }
            // Stops at the first condition that fails.
            if (!isMatching) {
                return false
            }
        }
        return true
    }
}
