/*
 * Runs the player screen for the one scenario whose id is `scenarioId`, wiring a PlayerView to
 * scenario, playback, freemium, deep link, tutorial, analytics and background-mode streams.
 * `PresenterState` holds behaviour subjects and relays that service streams write and click
 * handlers read synchronously through `.value`. `onInit` seeds the duration once. `onAttach`
 * derives the playback state from scenario state, the playing flag and the duration, then turns
 * view clicks into scenario events and playback commands. Every subscription made in `onAttach`
 * goes into the disposable that `bind()` builds.
 */
package app.playback3

import android.content.Context
import analytics.events.Navigation
import analytics.events.StateSource
import app.deeplink.DeepLink
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.mode.TutorialItem
import app.model.FreemiumService
import app.model.PlayScenario
import app.model.VariationId
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.resources.StringKeys
import app.scenarios.ScenarioStateUpdateEvent
import app.scenarios.ScenarioViewModel
import app.scenarios.labelFor
import app.util.getLocalizedString
import media.notification.BackgroundModeService
import tutorial.TutorialFeature
import util.Optional
import util.toOptional
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.specs.Scenario
import com.midadex.wear_shared.data.ScenarioExecutionStatus
import com.midadex.wear_shared.data.ScenariosConsts
import com.midadex.wear_shared.data.getExecutionStatus
import com.midadex.wear_shared.data.isFinished
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Constructor arguments are services and streams. Per-screen values live in `PresenterState`,
 * which is created with its defaults.
 */
class ScenarioPresenter(
    private val scenarioId: String,
    private val duration: Long?,
    private val mainNavigator: MainNavigator,
    private val scenariosService: ScenarioViewModel,
    private val playbackService: PlaybackViewModel,
    private val eventService: StateSource,
    private val stringResolver: StringResolver,
    private val freemiumService: FreemiumService,
    private val linkService: LinkService,
    private val tutorialService: TutorialFeature,
    private val context: Context,
    private val backgroundModeService: BackgroundModeService
) : BasePresenter<PlayerView, ScenarioPresenter.PresenterState>(PresenterState()) {


    // Dialog with a primary button that takes no action and a second one that dismisses it
    private fun buildDialogModel() = TutorialItem(
        title = context.getString(StringKeys.TUTORIAL_TITLE),
        description = context.getString(StringKeys.TUTORIAL_DESCRIPTION),
        buttons = listOf(
            TutorialItem.TutorialButton(
                title = context.getString(StringKeys.TUTORIAL_FIRST_BUTTON),
                action = TutorialItem.TutorialButton.ButtonAction.NoneAction,
                primary = true
            ),
            TutorialItem.TutorialButton(
                title = context.getString(StringKeys.TUTORIAL_SECOND_BUTTON),
                action = TutorialItem.TutorialButton.ButtonAction.DismissAction
            )
        )
    )

    /**
     * Returns the disposable assembled by `bind().add(...).build()`, so disposing it ends every
     * subscription below together.
     */
    override fun onAttach(view: PlayerView): io.reactivex.rxjava3.disposables.Disposable {
        // The button offers pause/resume only while the running scenario matches the selected duration
        val playState = Observables.combineLatest(
            scenariosService.observeScenarioState(),
            playbackService.observePlaying(),
            state.durationSubject
        ).map {
            // `combineLatest` emits only after all three sources have emitted. Because
            // `durationSubject` starts at 0, its value is available from the start.
            val scenarioState = it.first.value
            val isPlaying = it.second
            val duration = it.third

            // Example: a running scenario with `selectedDuration` 3600 and a chosen duration of
            // 3600 gives pause while playing. If the user picks 1800, it falls through to start or
            // locked.
            if (scenarioState != null &&
                !scenarioState.isFinished() &&
                scenarioState.selectedDuration == duration
            ) {
                return@map if (isPlaying) {
                    PlaybackState.pause
                } else if (freemiumService.isAllowed()) {
                    PlaybackState.resume
                } else {
                    PlaybackState.locked
                }
            }

            // With no unfinished scenario matching this duration, the button starts a new run
            // unless freemium access forbids it.
            if (freemiumService.isAllowed()) {
                PlaybackState.start
            } else {
                PlaybackState.locked
            }

        }.replay(1).refCount()

        // `view.setDuration` gets only the duration current at attach time. `replay(1).refCount()`
        // above keeps the last derived state for subscribers while any subscription is active.
        return bind()
            .add(state.durationSubject.take(1L).subscribe { view.setDuration(it!!) })
            .add(playState.subscribe(state.playbackStateSubject::accept))
            .add(state.playbackStateSubject.subscribe { playbackState: PlaybackState? ->

                view.setPlayState(playbackState!!, state.playEnabledSubject.value ?: true)

                // `setPlayState` above has already used the previous value. So the first pause
                // renders with play enabled, and later renders get false, because nothing in this
                // class sets it back to true.
                if (playbackState == PlaybackState.pause) {
                    state.playEnabledSubject.accept(false)
                }

            })
            .add(state.durationSubject
                .map { duration -> duration != 0L }
                .subscribe(view::setPlayEnabled))
            .add(view.playClicks()
                .subscribe {
                    // Each value is read at click time. The scenario stays empty
                    // (`Optional(null)`) until `observeScenarios` delivers a list containing
                    // `scenarioId`, and until then clicks do nothing.
                    val playbackState = state.playbackStateSubject.value ?: return@subscribe
                    val scenario = state.scenarioSubject.value?.value ?: return@subscribe
                    val duration = state.durationSubject.value ?: return@subscribe
                    when (playbackState) {
                        PlaybackState.start -> {
                            // Starts the scenario with the current duration, which is stored in
                            // seconds.
                            scenariosService.events()
                                .onNext(ScenarioStateUpdateEvent.StartScenario(scenario, duration))
                        }
                        PlaybackState.resume -> {
                            // The playback command is sent before the scenario event. The pause
                            // branch below mirrors this with `false`.
                            playbackService.commands().onNext(PlaybackViewModel.Command.SetPlaying(true))
                            scenariosService.events()
                                .onNext(ScenarioStateUpdateEvent.ResumeScenario)
                        }
                        PlaybackState.pause -> {
                            playbackService.commands().onNext(PlaybackViewModel.Command.SetPlaying(false))
                            scenariosService.events()
                                .onNext(ScenarioStateUpdateEvent.PauseScenario)
                        }
                        PlaybackState.locked -> {
                            // A locked click acts only when a pending deep link exists. For an
                            // `Offer` link, a variation with a default `PlayScenario` is requested
                            // before the link is forwarded.
                            val deepLink = freemiumService.pendingDeepLink()
                            if (deepLink != null) {
                                if (deepLink is DeepLink.Offer) {
                                    freemiumService.requestVariation(
                                        VariationId(
                                            playScenario = PlayScenario()
                                        )
                                    )
                                }
                                linkService.deepLinkRequests().onNext(deepLink)
                            }
                        }
                    }

                    // Analytics are sent after the action, and a locked click sends no button
                    // event.
                    when (playbackState) {
                        PlaybackState.start, PlaybackState.resume -> {
                            eventService.states.onNext(Navigation.ButtonClick(ButtonName.ScenarioPlay))
                        }
                        PlaybackState.pause -> {
                            eventService.states.onNext(Navigation.ButtonClick(ButtonName.ScenarioPause))
                        }
                        else -> {
                        }
                    }
                })
            .add(view.durationChanges()
                .subscribe {
                    // A duration change feeds the `combineLatest` above. Choosing a value other
                    // than the running scenario's `selectedDuration` switches the state from pause
                    // or resume to start or locked.
                    state.durationSubject.onNext(it.toSeconds())
                })
            .add(view.closeRequests()
                .subscribe {
                    // The close event is logged before the current scenario is cancelled with
                    // `CancelCurrentScenario`'s default arguments.
                    eventService.states.onNext(Navigation.ButtonClick(ButtonName.CloseScenarioPlayer))
                    scenariosService.events()
                        .onNext(ScenarioStateUpdateEvent.CancelCurrentScenario())
                })
            .add(view.startClicks()
                .subscribe {
                    // While a scenario is active (pause or resume), a start click shows the
                    // tutorial dialog instead of marking the view busy.
                    val playbackState = state.playbackStateSubject.value
                    if (playbackState != null && playbackState.isPauseOrResume()) {
                        tutorialService.tutorialRequests().onNext(buildDialogModel())
                    } else {
                        view.setBusy(true)
                    }
                })
            .add(view.backClicks()
                .subscribe {
                    mainNavigator.openVolumeControls()
                })
            .add(view.activePlayClicks()
                .subscribe {
                    // Repeats the pause and resume commands of `playClicks` but sends no analytics
                    // and ignores the start and locked states.
                    when (state.playbackStateSubject.value) {
                        PlaybackState.resume -> {
                            playbackService.commands().onNext(PlaybackViewModel.Command.SetPlaying(true))
                            scenariosService.events()
                                .onNext(ScenarioStateUpdateEvent.ResumeScenario)
                        }
                        PlaybackState.pause -> {
                            playbackService.commands().onNext(PlaybackViewModel.Command.SetPlaying(false))
                            scenariosService.events()
                                .onNext(ScenarioStateUpdateEvent.PauseScenario)
                        }
                        else -> {
                        }
                    }
                })
            .add(scenariosService.events()
                .filter { it is app.scenarios.PlaybackState.EnabledState }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    // Only `EnabledState` items pass the filter and reach this handler on the main
                    // thread. Enabled closes the screen; disabled only dismisses the cancel
                    // dialog.
                    val enabled = (it as app.scenarios.PlaybackState.EnabledState).enabled
                    if (enabled) {
                        mainNavigator.close()
                    } else {
                        view.dismissCancelDialog()
                    }
                })
            .add(scenariosService.observeScenarioState()
                .map {
                    // The label is computed on the io scheduler. The falls back to the
                    // `SCENARIO_FALLBACK_LABEL` string when there is no scenario state, and
                    // `subtitleSubject` hands it to the view on the main thread.
                    it.value?.labelFor(stringResolver)
                        ?: stringResolver.getString(StringKeys.SCENARIO_FALLBACK_LABEL)
                }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe { state.subtitleSubject.accept(it) })
            .add(scenariosService.observeScenarioState()
                .filter {
                    // Reacts only once execution reaches finished; other statuses are ignored.
                    it.value?.getExecutionStatus() == ScenarioExecutionStatus.finished
                }
                .subscribe { scenarioState ->
                    val scenario = scenarioState.value?.scenario!!
                    val selectedHours = context.getString(StringKeys.DURATION_UNIT)
                    // Integer division: a `selectedDuration` of 3600 gives 60, shown as "60 "
                    // followed by the `DURATION_UNIT` string.
                    val duration = scenarioState.value!!.selectedDuration / 60
                    val locale = Locale.getDefault()
                    // The dialog shows the moment of finishing as 24-hour `HH:mm` in the default
                    // locale, for example 14:05.
                    val format: Format = SimpleDateFormat("HH:mm", locale)
                    scenariosService.events()
                        .onNext(ScenarioStateUpdateEvent.CancelCurrentScenario(false))
                    // The scenario is cancelled with `false` before the finish dialog opens. The
                    // dialog gets the localized title, id, time and duration under fixed keys.
                    mainNavigator.showDialog(
                        "scenarioFinish", mapOf(
                            "scenarioTitle" to context.getLocalizedString(scenario.titleId),
                            "scenarioId" to scenario.id,
                            "reminderDateString" to format.format(System.currentTimeMillis()),
                            "scenarioDuration" to "$duration $selectedHours"
                        )
                    )
                })
            .add(state.scenarioSubject
                .subscribe {
                    // The view may receive null until `observeScenarios` finds the scenario. That
                    // list subscription below fills `scenarioSubject` on each emission.
                    view.bindScenario(it.value)
                })
            .add(state.subtitleSubject
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::setSubtitle))
            .add(scenariosService.observeScenarios()
                .subscribe { list ->
                    state.scenarioSubject.accept(list!!.firstOrNull { it.id == scenarioId }.toOptional())
                })
            .add(backgroundModeService.observeActive().subscribe { backgroundEnabled ->
                view.setAudioSettingsSelected(backgroundEnabled!!)
            })
            .build()
    }

    /**
     * Takes the first destination value only. The chosen duration is pushed into
     * `durationSubject`, and the subscription is kept in `bag`.
     */
    override fun onInit() {
        // An explicitly passed duration wins over the stored one, then the default
        (
            scenariosService.observeDestination()
                .take(1L)
                .flatMap {
                    // Example: with `duration` null and no stored entry for `scenarioId`,
                    // `defaultScenarioDuration` is used.
                    val scenarioDuration = if (duration != null) {
                        duration
                    } else {
                        it.data[scenarioId]?.duration ?: ScenariosConsts.defaultScenarioDuration
                    }
                    io.reactivex.rxjava3.core.Observable.just(scenarioDuration.toLong())
                }
                .subscribe { state.durationSubject.onNext(it) }).addTo(
            bag
        )
    }

    /**
     * Shared state between service streams and click handlers. The defaults mean no scenario, an
     * empty subtitle, the start state and play enabled.
     */
    class PresenterState {
        /**
         * A duration of 0 disables the play button through the `duration != 0L` mapping in
         * `onAttach`.
         */
        val durationSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0L)
        val subtitleSubject = com.jakewharton.rxrelay3.BehaviorRelay.createDefault("")
        val scenarioSubject = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(Optional<Scenario>(null))
        /**
         * Written only from the derived `playState`. The click handlers read it to choose their
         * action.
         */
        val playbackStateSubject = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(PlaybackState.start)
        /**
         * Consulted by `setPlayState` and switched to false once pause is seen.
         */
        val playEnabledSubject = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(true)
    }
}
