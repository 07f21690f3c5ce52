/*
 * Turns scenario selection and enable events into a timed scenario state and drives playback from
 * it. A selection builds a fresh state, advances it on the main thread while the player reports
 * playing, and publishes it through a behavior subject. Several subscriptions derive completion
 * analytics, sound cues, play and pause, mode and intensity commands from that state. Selections
 * are also stored as per-scenario durations, and the bundled catalog is replaced when A/B updates
 * parse to a non-empty list.
 */
package app.scenarios

import android.content.Context
import android.media.MediaPlayer
import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import app.content.AbTestService
import app.content.ScenarioCatalog
import app.scenarios.OfferSelection
import app.playback.PlaybackViewModel
import app.playback.PlaybackViewModel.PlaybackCommand
import app.prefs.Storage
import app.util.getLocalizedString
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.midadex.services.audio.service.SoundPoolManager
import com.midadex.midadex.services.audio.service.playOnPlayer as playSound
import com.midadex.midadex.services.audio.service.setPlayerVolume
import com.midadex.midadex.specs.Scenario
import com.midadex.midadex.specs.Scenarios
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.ScenarioExecutionStatus
import com.midadex.wear_shared.data.ScenarioState
import com.midadex.wear_shared.data.ScenarioStateFactory
import com.midadex.wear_shared.data.ScenariosConsts
import com.midadex.wear_shared.data.getActivePhaseInfo
import com.midadex.wear_shared.data.getExecutionStatus
import com.midadex.wear_shared.data.isFinished
import com.midadex.wear_shared.data.mode
import com.midadex.wear_shared.data.updated
import logging.Logger
import io.reactivex.rxjava3.core.Observable
import util.Optional
import util.of
import rx.ext.addTo
import rx.ext.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * All wiring happens in init, so callers only push events and observe the exposed streams.
 */
class ScenarioPlaybackViewModel(
    private val playbackService: PlaybackViewModel,
    private val analyticsEventService: EventFlowProvider,
    private val storage: Storage,
    private val context: Context,
    private val abService: AbTestService
) : ScenarioViewModel {
    /**
     * Holds the player's mode from the moment a scenario was selected, so an enable event can
     * restore it; it is set and read from different stream callbacks.
     */
    @Volatile
    private var currentMode: MusicMode? = null
    private val scenarioLoader = com.google.gson.Gson()
    private val disposables = CompositeDisposable()
    /**
     * The single empty Optional used as the no-scenario state, emitted at start and whenever an
     * enable event cancels a scenario.
     */
    private val scenarioStateSubject = Optional<ScenarioState>(null)
    private val scenarioStateBehavior = BehaviorSubject.createDefault(scenarioStateSubject)
    /**
     * Seeded from storage so observeDestination has a value at once; each selection replaces it
     * with an updated map.
     */
    private val scenarioIdsBehavior = BehaviorSubject.createDefault(storage.loadScenarios())
    private val player = MediaPlayer().also { @Suppress("KotlinConstantConditions") it.setPlayerVolume(70) }
    private val scenarioEvents = PublishSubject.create<PlaybackState>()
    private val scenarioStateObservable = scenarioStateBehavior.hide()
    private val scenarioIdsObservable = scenarioIdsBehavior.hide()
    /**
     * Emits only when a state appears or disappears, not on every tick.
     */
    private val hasScenarioState = observeScenarioState()
        .map { it.value != null }
        .distinctUntilChanged()
    /**
     * Starts with the bundled catalog and is replaced from A/B updates.
     */
    private val scenariosBehavior = BehaviorSubject.createDefault<List<Scenario>>(ScenarioCatalog.getScenarios().scenarios)

    init {
        // Each id string is parsed as Scenarios JSON, and a string that fails is logged and
        // dropped. Example: three strings, one malformed and two holding two scenarios each, give
        // one list of four. An empty result is filtered out, so a bad update never clears the
        // current catalog.
        abService.scenarioIdUpdates()
            .distinctUntilChanged()
            .map { ids ->
                ids.mapNotNull { id ->
                    try {
                        scenarioLoader.fromJson(id, Scenarios::class.java).scenarios
                    } catch (e: Exception) {
                        Logger.error(e)
                        null
                    }
                }.flatten()
            }.filter { it.isNotEmpty() }
            .doOnError { Logger.error(it) }
            .subscribe { scenario ->
                scenariosBehavior.onNext(scenario)
            }.addTo(disposables)
        scenarioEvents
            .filter { it is PlaybackState.SelectedState || it is PlaybackState.EnabledState }
            .switchMap {
                // switchMap drops the previous scenario's ticking stream on every new selection or
                // enable event, so only the latest scenario advances; an enable event publishes
                // the empty state, which cancels the run.
                when (it) {
                    is PlaybackState.SelectedState -> {
                        // Captured before the scenario's own mode commands change the player, so
                        // cancelling can restore it.
                        currentMode = playbackService.mode
                        val state = ScenarioStateFactory.create(
                            it.scenario,
                            context.getLocalizedString(it.scenario.titleId),
                            it.duration
                        )

                        // Carries the last emitted state between ticks: the first tick emits the
                        // fresh state and later ticks call updated(updateRate) on the previous
                        // one. doOnNext records each state before takeWhile, so the finished state
                        // is stored but not passed on; concatWith then emits lastState after
                        // completion, which publishes that finished state once.
                        var lastState = Optional<ScenarioState>(null)
                        val updateRate = ScenariosConsts.defaultUpdateRate

                        // While playing, the interval fires immediately, then every updateRate
                        // seconds; pausing switches to an empty stream and stops ticks, and
                        // resuming continues from lastState rather than restarting.
                        playbackService.stateUpdates
                            .map { s -> s.isPlaying }
                            .distinctUntilChanged()
                            .switchMap { isPlaying ->
                                if (isPlaying) Observable.interval(
                                    0,
                                    updateRate,
                                    TimeUnit.SECONDS,
                                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                                )
                                else Observable.empty<Long>()
                            }
                            .map { lastState.value?.updated(updateRate) ?: state }
                            .doOnNext { scenarioState ->
                                lastState = Optional(scenarioState)
                            }
                            .takeWhile { r -> !r.isFinished() }
                            .map<Optional<ScenarioState>> { s -> Optional(s) }
                            .concatWith(Observable.defer { Observable.just(lastState) })
                            .doOnSubscribe {
                                // Requests playback when this scenario stream is subscribed, so
                                // the isPlaying switch above can begin ticking.
                                playbackService.commands.onNext(PlaybackCommand.SetPlaying(true))
                            }
                    }

                    is PlaybackState.EnabledState -> Observable.just(scenarioStateSubject)
                    else -> throw IllegalArgumentException("Can't handle $it")
                }
            }
            .startWithItem(scenarioStateSubject)
            .subscribe(scenarioStateBehavior::onNext, scenarioStateBehavior::onError, scenarioStateBehavior::onComplete)
            .addTo(disposables)
        // Each selection writes scenario id to duration into a copy of the latest stored map;
        // selecting the same id again overwrites its earlier duration. The result is saved, then
        // pushed into scenarioIdsBehavior.
        scenarioEvents
            .flatMap {
                when (it) {
                    is PlaybackState.SelectedState -> Observable.just(
                        OfferSelection(
                            it.scenario.id,
                            it.duration
                        )
                    )

                    else -> Observable.empty<OfferSelection>()
                }
            }
            .withLatestFrom(scenarioIdsBehavior) { id, savedIds ->
                val updatedScenarios = savedIds.data.toMutableMap()
                updatedScenarios[id.id] = ScenarioConfiguration(id.duration)
                ScenariosConfiguration(updatedScenarios)
            }
            .doOnNext { config ->
                storage.saveScenarios(config)
            }
            .subscribe(scenarioIdsBehavior)


        // Non-finished states collapse to an empty Optional before distinctUntilChanged, and only
        // non-empty values reach the event.
        scenarioStateBehavior
            .map { scenarioState ->
                scenarioState.takeIf { it.value?.isFinished() == true } ?: Optional(null)
            }
            .distinctUntilChanged()
            .flatMap { it.value?.let { value -> Observable.just(value) } ?: Observable.empty() }
            .subscribe { scenarioState ->
                analyticsEventService.flow.onNext(
                    AppEvent.ScenarioCompletedEvent(
                        scenarioState.scenario,
                        scenarioState.selectedDuration
                    )
                )
            }.addTo(disposables)
        // Only changes of execution status pass; replay(1).refCount shares one subscription
        // between the sound and play/pause subscribers below.
        val statesWithExecutionStatus = scenarioStateBehavior
            .flatMap { it.value?.getExecutionStatus()?.let { status -> Observable.just(status) } ?: Observable.empty() }
            .distinctUntilChanged()
            .replay(1)
            .refCount()
        // States without an active phase mode name emit nothing here.
        val statesWithMode = scenarioStateBehavior
            .flatMap {
                it.value?.getActivePhaseInfo()?.modeInfo?.name?.let { name -> Observable.just(name) }
                    ?: Observable.empty()
            }
        // Each status change is paired with the latest mode name: starting plays that mode's sound
        // and willFinish plays its cue.
        statesWithExecutionStatus.withLatestFrom(statesWithMode)
            .flatMap { (status, mode) ->
                when (status) {
                    ScenarioExecutionStatus.starting -> Observable.just(SoundPoolManager.Sound.ModeSound(mode!!))

                    ScenarioExecutionStatus.willFinish -> Observable.just(SoundPoolManager.Sound.ModeCue(mode!!))

                    else -> Observable.empty()
                }
            }
            .subscribe {
                @Suppress("KotlinConstantConditions")
                player.playSound(it)
            }.addTo(disposables)
        // A scenario starting resumes playback and a finished one pauses it; other statuses send
        // nothing.
        statesWithExecutionStatus
            .flatMap {
                when (it) {
                    ScenarioExecutionStatus.starting -> Observable.just(PlaybackCommand.SetPlaying(true))

                    ScenarioExecutionStatus.finished -> Observable.just(PlaybackCommand.SetPlaying(false))

                    else -> Observable.empty()
                }
            }
            .subscribe { playbackService.commands.onNext(it) }.addTo(disposables)
        // On an enable event, the mode captured at selection is restored and intensity cleared.
        // currentMode is nulled first, so a later enable event without a new selection sends
        // nothing, and distinctUntilChanged drops repeated equal events.
        scenarioEvents
            .distinctUntilChanged()
            .filter { it is PlaybackState.EnabledState }
            .flatMap { currentMode?.let { mode -> Observable.just(mode) } ?: Observable.empty() }
            .switchMap {
                currentMode = null
                Logger.info("Change Mode (scenario canceled): $it")
                Observable.just(PlaybackCommand.SetMode(it), PlaybackCommand.SetIntensity(null))
            }
            .subscribe(playbackService.commands)

        // The state's mode is sent only when it changes and only if it matches a MusicMode entry;
        // other values are ignored.
        scenarioStateBehavior
            .flatMap { it.value?.mode()?.let { mode -> Observable.just(mode) } ?: Observable.empty() }
            .distinctUntilChanged()
            .flatMap { modeName ->
                MusicMode.entries.find { it == modeName }?.let { mode -> Observable.just(mode) }
                    ?: Observable.empty()
            }
            .map {
                Logger.info("Change Mode: $it")
                PlaybackCommand.SetMode(it)
            }
            .subscribe(playbackService.commands)

        // Intensity is wrapped in Optional so a missing one still emits, and SetIntensity(null)
        // clears it when a phase has none or the state is empty; only changes are sent.
        scenarioStateBehavior
            .map {
                Optional(it.value?.activePhaseInfo?.modeInfo?.intensity)
            }
            .distinctUntilChanged()
            .map { PlaybackCommand.SetIntensity(it.value) }
            .subscribe(playbackService.commands)
    }

    /**
     * Exposed through hide(), so observers cannot push values into the subject.
     */
    override fun observeDestination(): Observable<ScenariosConfiguration> =
        scenarioIdsObservable

    override fun observeScenarioState(): Observable<Optional<ScenarioState>> =
        scenarioStateObservable

    /**
     * Callers push SelectedState and EnabledState here; the subscriptions in init react to them.
     */
    override fun events(): PublishSubject<PlaybackState> = scenarioEvents
    override fun observeScenarios(): BehaviorSubject<List<Scenario>> = scenariosBehavior


    @Volatile
    private var disposed = false

    /**
     * Clears only the subscriptions added to disposables and records the flag read by isDisposed.
     */
    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun isDisposed(): Boolean = disposed
}
