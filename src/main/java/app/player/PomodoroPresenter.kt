/*
 * Runs a Pomodoro session screen that alternates productive, short-break and long-break phases,
 * counts each phase down only while playback is playing, and switches the music mode to suit the
 * phase. onInit loads durations and the rounds count from storage, derives the phase's selectable
 * modes, titles and next-phase text, and starts the first phase when the combined playback items,
 * config and phase stream first emits. startTimer sets up one phase and its 50 ms tick; when
 * remaining time reaches zero, getNextPhase picks the following phase or the session ends.
 * onAttach binds view clicks and renders state on the main thread, and finishPomodoro closes the
 * screen and records totals.
 */
package app.player

import io.reactivex.rxjava3.core.Observable
import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import analytics.events.Navigation
import analytics.events.StateSource
import app.album.Album
import app.album.isReady
import app.album.toMusicMode
import app.home2.MainMenuEntry
import app.home3.MainNavigator
import app.mode.TutorialItem
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.playback.PlaybackViewModel.PlaybackCommand
import app.pomodoro.PomodoroService
import app.prefs.Storage
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.resources.StringKeys
import app.util.combineToPair
import app.util.combineToQuad
import app.util.combineToTriple
import app.util.getFormattedString
import app.util.getLocalizedString
import io.reactivex.rxjava3.kotlin.addTo
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.services.audio.service.SoundPoolManager
import com.midadex.midadex.specs.PomodoroConfig
import com.midadex.midadex.specs.Scenario
import com.midadex.wear_shared.data.MusicMode
import tutorial.TutorialFeature
import util.Optional
import util.TimeFormatter
import android.content.Context
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToLong
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Presenter whose PomodoroState relays are shared between the session logic in onInit and
 * startTimer and the view bindings in onAttach; the view only reads this state through onAttach.
 */
class PomodoroPresenter(
    private val context: Context,
    private val stringResolver: StringResolver,
    private val playbackService: PlaybackViewModel,
    private val eventService: StateSource,
    private val storage: Storage,
    private val tutorialService: TutorialFeature,
    private val pomodoroService: PomodoroService,
    private val mainNavigator: MainNavigator,
    private val timeFormatter: TimeFormatter,
    private val freemiumService: FreemiumService,
    private val analyticsEventService: EventFlowProvider
) : BasePresenter<PomodoroView, PomodoroPresenter.PomodoroState>(PomodoroState()) {

    /**
     * Relays holding the session state. Relays created without a default have a null value until
     * their first accept, which is why startTimer and getNextPhase fall back to defaults when
     * reading them.
     */
    class PomodoroState {
        /**
         * Not read by any code in this class.
         */
        val scenarios = com.jakewharton.rxrelay3.BehaviorRelay.createDefault<List<Scenario>>(emptyList())
        val modeItems = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<List<Album>>(emptyList())
        /**
         * One-shot transition message: startTimer sets it and the onAttach binding shows it and
         * then clears it back to an empty Optional.
         */
        val phaseTitleEvent = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(Optional<String>(null))
        val phaseTitle = com.jakewharton.rxrelay3.BehaviorRelay.createDefault("")
        val nextPhaseText = com.jakewharton.rxrelay3.BehaviorRelay.createDefault("")
        val pomodoroConfig = com.jakewharton.rxrelay3.BehaviorRelay.create<PomodoroConfig>()
        /**
         * Filled from the stored rounds count in onInit; getNextPhase treats it as the number of
         * productive rounds the session runs before it can end.
         */
        val completedRounds = com.jakewharton.rxrelay3.BehaviorRelay.create<Int>()
        /**
         * Counts from 1 and is incremented when a session moves into a productive phase or ends,
         * so at the end it is one past the last round run.
         */
        val currentRound = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(1)
        val productiveMinutes = com.jakewharton.rxrelay3.BehaviorRelay.create<Int>()
        val shortBreakMinutes = com.jakewharton.rxrelay3.BehaviorRelay.create<Int>()
        val longBreakMinutes = com.jakewharton.rxrelay3.BehaviorRelay.create<Int>()
        val currentPhase: com.jakewharton.rxrelay3.BehaviorRelay<PomodoroPhase> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(PomodoroPhase.PRODUCTIVE)
        /**
         * Length of the running phase in ms; the onAttach binding divides by it to compute
         * progress.
         */
        val totalMillis = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(0L)
        val remainingMillis = com.jakewharton.rxrelay3.BehaviorRelay.create<Long>()
        /**
         * Accumulated ticked time in productive phases, in ms; the tick's non-null assertion
         * relies on this default of 0.
         */
        val focusDurationMillis = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(0L)
        /**
         * Accumulated ticked time in break phases, in ms, counted the same way as
         * focusDurationMillis.
         */
        val relaxDurationMillis = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(0L)
        /**
         * Set to true once the last phase ends; onAttach uses it to close the screen, and the mode
         * fallback in onAttach checks it.
         */
        val finished = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
    }

    /**
     * Mode that was playing when onInit ran; it is sent back to playback when the session ends.
     */
    var currentMode: MusicMode? = null
    /**
     * Tick subscription for the running phase; startTimer replaces it and the phase-end handler
     * disposes it.
     */
    var timerSubscription: io.reactivex.rxjava3.disposables.Disposable? = null


    /**
     * Starts the phase currently in state.currentPhase. It emits a random localized transition
     * title, resets total and remaining time, and restarts the ticking. It then plays a cue and
     * switches playback to the preferred mode for the phase.
     */
    fun startTimer() {
        val phase = state.currentPhase.value
        val config = state.pomodoroConfig.value

        val phaseTitleKey = when (phase) {
            PomodoroPhase.PRODUCTIVE -> config?.productiveTransitionKeys
            PomodoroPhase.SHORT_BREAK -> config?.shortBreakTransitionKeys
            PomodoroPhase.LONG_BREAK -> config?.longBreakTransitionKeys
            else -> null
        }?.random()

        // A null config, phase or key list skips the transition message entirely.
        phaseTitleKey?.let { state.phaseTitleEvent.accept(Optional(getLocalizedString(context, it))) }

        // Minutes come from the state relays, which are empty until onInit fills them; the
        // fallback of 5 covers that. For example, 25 productive minutes gives 1,500,000 ms below.
        val minutes = when (phase) {
            PomodoroPhase.PRODUCTIVE -> state.productiveMinutes.value
            PomodoroPhase.SHORT_BREAK -> state.shortBreakMinutes.value
            PomodoroPhase.LONG_BREAK -> state.longBreakMinutes.value
            else -> null
        } ?: 5

        val totalMs = TimeUnit.MINUTES.toMillis(minutes.toLong())
        // Remaining is reset to the full length here, which lets the phase-end handler's
        // distinctUntilChanged see a fresh 0 at the end of each phase.
        state.totalMillis.accept(totalMs)
        state.remainingMillis.accept(totalMs)

        // Disposes the previous phase's ticker so that two tickers never decrement the same
        // remaining value.
        timerSubscription?.dispose()
        // Ticks every 50 ms while playback is running
        timerSubscription = (
            playbackService.stateUpdates
                .map { it.isPlaying }
                .distinctUntilChanged()
                .switchMap { isRunning ->
                    if (isRunning) {
                        // switchMap drops the interval when playback pauses and starts a new one
                        // with zero delay on resume, so the countdown freezes while paused and
                        // ticks at once on resume.
                        Observable.interval(0L, 50L, TimeUnit.MILLISECONDS)
                    } else {
                        Observable.empty()
                    }
                }
                .subscribe {
                    // Each tick removes 50 ms, clamped at 0, so a 1,500,000 ms phase needs 30,000
                    // ticks to reach the 0 that triggers the phase-end handler.
                    val prev = state.remainingMillis.value ?: totalMs
                    state.remainingMillis.accept(max(0L, prev - 50L))
                    // Time is credited to focus or relax by the phase at tick time; finishPomodoro
                    // reports these totals.
                    if (state.currentPhase.value == PomodoroPhase.PRODUCTIVE) {
                        state.focusDurationMillis.accept(state.focusDurationMillis.value!! + 50)
                    } else {
                        state.relaxDurationMillis.accept(state.relaxDurationMillis.value!! + 50)
                    }
                }).addTo(bag)

        when (phase) {
            PomodoroPhase.PRODUCTIVE -> {
                // A Click sound marks the start of a productive phase; break phases use a Bell
                // sound instead.
                SoundPoolManager.playSound(SoundPoolManager.Sound.Click)
                val lastProductive = storage.getProductiveMode()
                val availableModes = state.modeItems.value ?: emptyList()
                // The stored productive mode is used only if it is among the current phase's mode
                // items; otherwise playback falls back to focus.
                val modeId =
                    (if (availableModes.any { it.toMusicMode() == lastProductive }) lastProductive else null) ?: MusicMode.focus
                playbackService.commands.onNext(PlaybackCommand.SetMode(modeId))
                playbackService.commands.onNext(PlaybackCommand.SetPlaying(true))
            }

            PomodoroPhase.SHORT_BREAK, PomodoroPhase.LONG_BREAK -> {
                SoundPoolManager.playSound(SoundPoolManager.Sound.Bell)
                val lastBreak = storage.getBreakMode()
                val availableModes = state.modeItems.value ?: emptyList()
                // Same choice for breaks: the stored break mode is used only if it is available,
                // otherwise relax.
                val modeId =
                    (if (availableModes.any { it.toMusicMode() == lastBreak }) lastBreak else null) ?: MusicMode.relax
                playbackService.commands.onNext(PlaybackCommand.SetMode(modeId))
                playbackService.commands.onNext(PlaybackCommand.SetPlaying(true))
            }

            // Covers the nullable value of the phase relay; nothing plays or switches in that
            // case.
            null -> {}
        }
    }



    /**
     * After the base disposal, clears the phase title and next-phase text published on
     * pomodoroService so nothing outside this screen keeps showing them.
     */
    override fun dispose() {
        super.dispose()
        pomodoroService.activePhaseTitle().onNext(Optional(null))
        pomodoroService.nextPhaseText().onNext(Optional(null))
    }

    override fun onInit() {
        // Blocks until playback reports a mode, so that mode can be restored when the session
        // ends.
        currentMode = playbackService.modeUpdates.blockingFirst()

        // Stored durations default to 25, 5 and 40 minutes, and the stored rounds count defaults
        // to 1.
        state.productiveMinutes.accept(storage.getProductiveMinutes() ?: 25)
        state.shortBreakMinutes.accept(storage.getShortBreakMinutes() ?: 5)
        state.longBreakMinutes.accept(storage.getLongBreakMinutes() ?: 40)
        state.completedRounds.accept(storage.getRoundsCount() ?: 1)

        // Forwards only configs that are present; an empty Optional leaves the last config in
        // place.
        bag.add(
            pomodoroService.configUpdates()
                .subscribe { pomodoro ->
                    pomodoro.value?.let {
                        state.pomodoroConfig.accept(it)
                    }
                }
        )

        // Rebuilds the phase's selectable modes whenever the playback items, the config or the
        // phase change.
        bag.add(
            combineToTriple(
                playbackService.items,
                state.pomodoroConfig,
                state.currentPhase
            )
                .distinctUntilChanged()
                .subscribe { (albums, config, currentPhase) ->
                    val filteredAlbums = albums.filter { !it.isHidden && it.status != Album.RemoteAlbum.AlbumStatus.DownloadingStatus && freemiumService.isModeAvailable(it.id) }

                    // Order follows the config's id list. Ids with no matching filtered album are
                    // dropped, so ids [a, b, c] with only a and c available give [a, c].
                    val newAlbums =
                        when (currentPhase) {
                            PomodoroPhase.PRODUCTIVE -> {
                                config.productiveModeIds.mapNotNull { id -> filteredAlbums.firstOrNull { it.id == id } }
                            }
                            else -> {
                                config.breakModeIds.mapNotNull { id -> filteredAlbums.firstOrNull { it.id == id } }
                            }
                        }
                    state.modeItems.onNext(newAlbums)
                }
        )


        // Publishes a localized title for each new phase, both to the view state and to
        // pomodoroService.
        bag.add(
            state.currentPhase.distinctUntilChanged()
                .subscribe { phase ->
                    val title = when (phase) {
                        PomodoroPhase.PRODUCTIVE -> getLocalizedString(context, "pomodoro.phase.productive.title")
                        PomodoroPhase.SHORT_BREAK -> getLocalizedString(context, "pomodoro.phase.short_break.title")
                        PomodoroPhase.LONG_BREAK -> getLocalizedString(context, "pomodoro.phase.long_break.title")
                        else -> ""
                    }
                    state.phaseTitle.accept(title)
                    pomodoroService.activePhaseTitle().onNext(Optional(title))
                }
        )

        // Recomputes the next-phase text at most once per second of countdown, because
        // throttleFirst passes only the first remaining value in each second.
        bag.add(
            combineToQuad(
                state.currentPhase,
                state.pomodoroConfig,
                state.remainingMillis.throttleFirst(1, TimeUnit.SECONDS),
                state.currentRound
            ).distinctUntilChanged()
                .subscribe{ (currentPhase, config, remaining, currentRound) ->
                    val nexPhase = getNextPhase()
                    // The projected switch time is now plus the remaining ms; for example, 600,000
                    // ms left at 14:05 prints 14:15 with the HH:mm pattern.
                    val nextPhaseTime = System.currentTimeMillis() + remaining
                    val nextPhaseDate = LocalDateTime(nextPhaseTime)
                    when (nexPhase) {
                        PomodoroPhase.PRODUCTIVE -> {
                            // When the next phase is productive, the label uses the
                            // short-break-finish key rather than the productive title.
                            val formattedTitle = getLocalizedString(context, "pomodoro.active.short_break_finish")
                            val formattedDate = DateTimeFormat.forPattern("HH:mm").print(nextPhaseDate)
                            val formattedString = getFormattedString(context, "pomodoro.active.next_phase_date", formattedTitle, formattedDate)
                            state.nextPhaseText.accept(formattedString)
                            pomodoroService.nextPhaseText().onNext(Optional(formattedString))
                        }
                        PomodoroPhase.SHORT_BREAK -> {
                            val formattedTitle = getLocalizedString(context, "pomodoro.phase.short_break.title")
                            val formattedDate = DateTimeFormat.forPattern("HH:mm").print(nextPhaseDate)
                            val formattedString = getFormattedString(context, "pomodoro.active.next_phase_date", formattedTitle, formattedDate)
                            state.nextPhaseText.accept(formattedString)
                            pomodoroService.nextPhaseText().onNext(Optional(formattedString))
                        }
                        PomodoroPhase.LONG_BREAK -> {
                            val formattedTitle = getLocalizedString(context, "pomodoro.phase.long_break.title")
                            val formattedDate = DateTimeFormat.forPattern("HH:mm").print(nextPhaseDate)
                            val formattedString = getFormattedString(context, "pomodoro.active.next_phase_date", formattedTitle, formattedDate)
                            state.nextPhaseText.accept(formattedString)
                            pomodoroService.nextPhaseText().onNext(Optional(formattedString))
                        }
                        else -> {
                            // When the session ends after this phase, the view gets an empty text
                            // and pomodoroService gets an empty Optional.
                            state.nextPhaseText.accept("")
                            pomodoroService.nextPhaseText().onNext(Optional(null))
                        }
                    }
                }
        )

        // firstElement makes this run once, starting the first phase when the combined stream
        // first emits.
        bag.add(
            combineToTriple(
                playbackService.items,
                state.pomodoroConfig,
                state.currentPhase
            )
                .firstElement()
                .subscribe {
                    startTimer()
                }
        )

        // Handles the end of a phase: distinctUntilChanged and the filter let exactly one 0
        // through per countdown.
        bag.add(
            state.remainingMillis.distinctUntilChanged()
                .filter { it == 0L }
                .subscribe {
                    // Stops ticking before the next phase is chosen, so no further ticks decrement
                    // time for the phase that just ended.
                    timerSubscription?.dispose()
                    // Called before currentPhase changes, so the result is the phase that follows
                    // the one that just ended.
                    val nextPhase = getNextPhase()
                    // The round advances when a productive phase follows or when the session ends,
                    // so the final round count is one past the last round run.
                    if (nextPhase == null || nextPhase == PomodoroPhase.PRODUCTIVE) state.currentRound.accept(
                        state.currentRound.value!! + 1
                    )
                    if (nextPhase != null) {
                        state.currentPhase.accept(nextPhase)
                        // startTimer reads the phase just accepted, so the phase must be set
                        // before this call.
                        startTimer()
                    } else {
                        // Session over: the mode saved in onInit is restored, a Bell sounds, and
                        // finished triggers the close path in onAttach.
                        currentMode?.let {
                            playbackService.commands.onNext(PlaybackCommand.SetMode(it))
                        }
                        SoundPoolManager.playSound(SoundPoolManager.Sound.Bell)
                        state.finished.accept(true)
                        return@subscribe
                    }
                }
        )
    }

    /**
     * Decides the phase after the current one, or null when the session should end. Trace with 4
     * rounds and a threshold of 4: productive rounds 1 to 3 lead to short breaks, round 4 leads to
     * a long break, and the long break ends the session. With 2 rounds, no long break is allowed,
     * and the short break after round 2 returns null.
     */
    fun getNextPhase(): PomodoroPhase? {
        val completedRounds = state.completedRounds.value ?: 1
        val currentRound = state.currentRound.value ?: 1
        val config = state.pomodoroConfig.value
        // The long break is allowed only when the rounds count reaches the config's minimum, which
        // defaults to 4 when there is no config.
        val supportedLongBreak = completedRounds >= (config?.minRoundsForLongBreak ?: 4)
        return when (state.currentPhase.value) {
            PomodoroPhase.PRODUCTIVE -> if (supportedLongBreak && currentRound >= completedRounds) PomodoroPhase.LONG_BREAK else PomodoroPhase.SHORT_BREAK
            PomodoroPhase.SHORT_BREAK -> if (currentRound < completedRounds) PomodoroPhase.PRODUCTIVE else null
            PomodoroPhase.LONG_BREAK -> null
            else -> PomodoroPhase.PRODUCTIVE
        }
    }

    /**
     * Clears the texts published on pomodoroService, closes the screen and tracks totals.
     */
    fun finishPomodoro() {
        pomodoroService.activePhaseTitle().onNext(Optional(null))
        pomodoroService.nextPhaseText().onNext(Optional(null))
        mainNavigator.close()
        mainNavigator.trackEvent(
            "pomodoro_completed",
            params = mapOf(
                "pomodoroRoundsCompleted" to (state.currentRound.value!! - 1).toDouble(),
                "pomodoroFocusDuration" to (state.focusDurationMillis.value!!.toDouble() / TimeUnit.MINUTES.toMillis(1)).roundToLong().toDouble(),
                "pomodoroRelaxDuration" to (state.relaxDurationMillis.value!!.toDouble() / TimeUnit.MINUTES.toMillis(1)).roundToLong().toDouble()
            )
        )
    }

    /**
     * Binds the view to the session state and returns the disposable that holds these bindings.
     */
    override fun onAttach(view: PomodoroView): io.reactivex.rxjava3.disposables.Disposable {
        return bind()
            .add(
                view.closeClicks().doOnNext {
                    // A close click and the session finishing are logged as different events.
                    // take(1) means finishPomodoro runs only for whichever happens first.
                    analyticsEventService.flow.onNext(AppEvent.OfferDismissEvent)
                }.mergeWith(
                    state.finished
                        .filter { it }
                        .map { }
                        .doOnNext { analyticsEventService.flow.onNext(AppEvent.OfferClosedEvent) }
                )
                .take( 1)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    finishPomodoro()
                })
            .add(
                state.modeItems
                    .map { items -> items.filter { it.status != Album.RemoteAlbum.AlbumStatus.DownloadingStatus } }
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { view.showModes(it) }
            )
            .add(
                view.menuClicks().subscribe {
                    when (it) {
                        // Play sends an IdleCommand; reframe logs the current mode, blocking until
                        // playback reports one, and logs a reshake click.
                        MainMenuEntry.play -> playbackService.commands.onNext(PlaybackCommand.IdleCommand)
                        MainMenuEntry.reframe -> {
                            eventService.states.onNext(Navigation.ModeSelected(playbackService.modeUpdates.blockingFirst().id))
                            eventService.states.onNext(Navigation.ButtonClick(ButtonName.Reshake))
                        }
                        else -> {}
                    }
                }
            )
            .add(
                view.modeClicks().subscribe {
                    // Switches playback to the chosen mode and stores it as the productive or
                    // break preference according to the current phase. startTimer reads this
                    // preference when the next phase of that kind starts.
                    eventService.states.onNext(Navigation.ButtonClick(ButtonName.PlayingMode(it.id)))
                    playbackService.commands.onNext(PlaybackCommand.SetMode(it.toMusicMode()))
                    if (state.currentPhase.value == PomodoroPhase.PRODUCTIVE) {
                        storage.setProductiveMode(it.toMusicMode())
                    } else {
                        storage.setBreakMode(it.toMusicMode())
                    }
                }
            )
            .add(
                view.modeLongClicks().subscribe {
                    // Only remote albums open the tutorial sheet built by createPhaseItem.
                    if (it is Album.RemoteAlbum) {
                        tutorialService.tutorialItems().onNext(createPhaseItem(it))
                    }
                }
            )
            .add(
                combineToPair(
                    playbackService.stateUpdates.map { it.mode },
                    state.modeItems
                ).distinctUntilChanged()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe { (mode, items) ->
                    val album = items.firstOrNull { it.id == playbackService.mode.id }
                    // If the playing mode is not among this phase's items, or is not ready, switch
                    // playback to focus (unless the session has finished and restored the mode
                    // before it) and skip updating the view.
                    if (album == null || !album.isReady()) {
                        if (state.finished.value == false) playbackService.commands.onNext(PlaybackCommand.SetMode(MusicMode.focus))
                        return@subscribe
                    }
                    view.showCurrentMode(album)
                }
            )
            .add(
                playbackService.stateUpdates.map { it.isPlaying }.distinctUntilChanged()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        view.setPlaying(it)
                    }
            )
            .add(
                state.phaseTitle.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                    view.showPhaseTitle(it)
                }
            )
            .add(
                state.nextPhaseText.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                    view.showNextPhase(it)
                }
            )
            .add(
                state.remainingMillis.distinctUntilChanged()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { millis ->
                        view.showRemainingTime(millis)

                        // Productive phases drain from 1 to 0 and breaks fill from 0 to 1. For
                        // example, a 300,000 ms break with 75,000 ms left shows 1 - 0.25 = 0.75.
                        val total = state.totalMillis.value!!.toFloat()
                        val progress = if (state.currentPhase.value == PomodoroPhase.PRODUCTIVE) {
                            (millis / total)
                        } else {
                            (1 - (millis) / total)
                        }
                        view.setProgress(progress)
                    }
            )
            .add(
                state.phaseTitleEvent.flatMap { event ->
                    event.value?.let { Observable.just(it) } ?: Observable.empty()
                }.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    view.showPhaseTransition(it)
                    state.phaseTitleEvent.accept(Optional(null))
                }
            )
            .add(
                combineToPair(state.completedRounds, state.currentRound)
                    .distinctUntilChanged()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        (completedRounds, currentRound) ->
                        view.showRounds(completedRounds, currentRound)
                    }
            )
            .bag
    }

    /**
     * Builds the long-press sheet for a remote album: the title includes the album's localized
     * title, and the two buttons are a delete action for this album's id and a no-op.
     */
    private fun createPhaseItem(album: Album.RemoteAlbum): TutorialItem {
        return TutorialItem(
            title = context.getString(StringKeys.TUTORIAL_TITLE, getLocalizedString(context, album.titleId)),
            description = context.getString(StringKeys.TUTORIAL_DESCRIPTION),
            imageUrl = album.modeImageUrl,
            buttons = listOf(
                TutorialItem.TutorialButton(context.getString(StringKeys.DELETE_BUTTON), TutorialItem.TutorialButton.ButtonAction.DeleteAlbumAction(album.id)),
                TutorialItem.TutorialButton(context.getString(StringKeys.NONE_BUTTON),
                    TutorialItem.TutorialButton.ButtonAction.NoneAction
                )
            )
        )
    }
}
