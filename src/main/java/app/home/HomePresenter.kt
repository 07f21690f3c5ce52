/*
 * Drives the home screen by turning view events into playback commands, navigation, analytics
 * events and forced-mode changes, and by pushing playback, timer and autoplay state back into the
 * view. onInit marks the autoplay source ready, starts playback and mirrors whether a timer exists
 * into State.reframing. onAttach wires the view streams and service streams into one disposable,
 * and dispose clears the ready flag and the forced mode. The reframing relay is the only state
 * held here; the timer action and the selected-state binding both read it. Forced mode is shared
 * through the subject from observeCurrentMode: duration selection, reset and dispose write it, and
 * the change-or-reset button reads it back.
 */
package app.home

import android.content.Context
import android.net.Uri
import analytics.events.Navigation
import analytics.events.StateSource
import app.activity.MotionDataHolder
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.prefs.Storage
import app.state.ModeStateSource
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.wear_shared.data.MusicMode
import sleep.timer.TimerService
import util.Optional
import util.TimeFormatter
import util.isPresent
import util.map
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.addTo

class HomePresenter(
        private val context: Context,
        private val navigator: MainNavigator,
        private val stringResolver: StringResolver,
        private val playbackService: PlaybackViewModel,
        private val eventService: StateSource,
        private val storage: Storage,
        private val mainNavigator: MainNavigator,
        private val timeFormatter: TimeFormatter,
        private val freemiumService: FreemiumService,
        private val timerService: TimerService,
        private val autoplayService: ModeStateSource,
        private val formatter: TimeFormatter,
        private val linkService: LinkService,
        private val motionDataHolder: MotionDataHolder
) : BasePresenter<HomeView2, HomePresenter.State>(State()) {

    /**
     * Per-presenter state. reframing is true while timerService reports a non-null timer, as set
     * in onInit, and starts at false so it holds a value before any timer emission.
     */
    class State {
        val reframing = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
    }

    /**
     * Each add registers one subscription on the bag from bind(), and the returned bag disposes
     * all of them together. Most streams switch to the main thread before they touch the view.
     */
    override fun onAttach(view: HomeView2): io.reactivex.rxjava3.disposables.Disposable = bind()
            .add(view.backPressEvents.take(1).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                mainNavigator.close()
            })
            .add(view.actionEvents.subscribe {
                when (it) {
                    HomeAction.play -> {
                        playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.IdleCommand)
                    }
                    HomeAction.reframe -> {
                        // blockingFirst waits on the event thread until modeUpdates yields a
                        // value, and the cast requires that value to be a MusicMode. The
                        // mode-selected event is sent before the button-click event.
                        eventService.states.onNext(Navigation.ModeSelected((playbackService.modeUpdates.blockingFirst() as MusicMode).id))
                        eventService.states.onNext(Navigation.ButtonClick(ButtonName.Reshake))
                    }
                    HomeAction.timer -> {
                        // While a timer exists, the timer button stops it; otherwise the button
                        // logs the click and opens the timer screen with false.
                        if (state.reframing.value == true) {
                            timerService.stopTimer()
                        } else {
                            eventService.states.onNext(Navigation.ButtonClick(ButtonName.Timer))
                            navigator.openTimer(false)
                        }
                    }
                    HomeAction.playbackSettings -> {
                        navigator.openPlaybackSettings()
                    }
                    HomeAction.tuneSound -> {
                        // Only focus, relax and sleep have a link. Any other mode yields null and
                        // the chain stops, as it also does if parseDeeplink returns null, so
                        // nothing reaches linkService.
                        when (playbackService.mode) {
                            MusicMode.focus -> FOCUS_LINK
                            MusicMode.relax -> RELAX_LINK
                            MusicMode.sleep -> SLEEP_LINK
                            else -> null
                        }?.let {
                            Uri.parse(it)
                        }?.let {
                            DeeplinkParser.parseDeeplink(it)
                        }?.let {
                            linkService.deeplinks().onNext(it)
                        }
                    }
                    HomeAction.sleepSchedule -> navigator.openSleepSchedule()

                    HomeAction.resetForcedMode -> {
                        // An empty Optional clears the forced mode, which also hides the
                        // change-or-reset button through the isPresent binding below.
                        autoplayService.observeCurrentMode().onNext(Optional(null))
                    }
                }
                // Returning Unit keeps the lambda's result independent of whatever each branch
                // evaluates to.
                Unit
            })
            .add(view.durationSelectionEvents.subscribe { (mode, minutes) ->
                val endTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes.toLong())

                // endTime is an absolute wall-clock time; choosing 30 minutes at time T stores T +
                // 1,800,000 ms, paired with the chosen mode.
                autoplayService.observeCurrentMode().onNext(Optional(mode to endTime))
            })
            .add(playbackService.stateUpdates.map { it.isPlaying }.distinctUntilChanged().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                view.setAutoModeState(it)
            })
            .add(state.reframing.subscribe {
                view.setSelectedState(it)
            })
            .add(timerService.observeRemainingTime().distinctUntilChanged().map { it.map { formatter.format(it) } }.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                view.showTimerDescription(it.value)
            })
            .add(autoplayService.observeCurrentMode().map { it.isPresent() }.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                view.showChangeOrResetButton(it)
            })
            .add(autoplayService.observeDuration().map { it.map { formatter.format(it) } }.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                view.showForceModeCountdown(it.value)
            })
            .add(autoplayService.observeTexts().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                view.showStatusMessage(it.value)
            })
            .bag

    override fun dispose() {
        // Clearing the ready flag and the forced mode before super.dispose leaves the shared
        // autoplay source with no forced mode once this presenter is gone.
        autoplayService.observeReady().onNext(false)
        autoplayService.observeCurrentMode().onNext(Optional(null))

        super.dispose()
    }

    override fun onInit() {
        // Readiness is signalled before playback is requested.
        autoplayService.observeReady().onNext(true)
        playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetPlaying(true))

        (timerService.observeTimer()
                .map { it.value != null }
                .distinctUntilChanged()
                .subscribe {
                    state.reframing.accept(it)
                }).addTo(bag)
    }

    companion object {
        /**
         * Encoded deeplink URLs used by the tuneSound action, one each for focus, relax and sleep;
         * they are passed to Uri.parse unchanged.
         */
        private val FOCUS_LINK = "https://tunes.example?spec=%7B%22links%22:%5B%7B%22audioAdjust%22:%7B%22config%22:%7B%22sideBottomId%22:%22focus.audio_adjust.control.y-min%22,%22sideLeftId%22:%22focus.audio_adjust.control.x-min%22,%22sideRightId%22:%22focus.audio_adjust.control.x-max%22,%22subtitleId%22:%22sound_tune.tutorial.description.focus%22,%22titleId%22:%22audio_adjust.title%22,%22backgroundMedia%22:%7B%22remoteImage%22:%7B%22url%22:%22https:%5C/%5C/static.tunes.example%5C/app%5C/assets%5C/tune_pad_focus-3.png%22%7D%7D,%22sideTopId%22:%22focus.audio_adjust.control.y-max%22%7D,%22closeOtherScreens%22:false%7D%7D%5D%7D"
        private val RELAX_LINK = "https://tunes.example?spec=%7B%22links%22:%5B%7B%22audioAdjust%22:%7B%22closeOtherScreens%22:false,%22config%22:%7B%22sideLeftId%22:%22relax.audio_adjust.control.x-min%22,%22sideTopId%22:%22relax.audio_adjust.control.y-max%22,%22backgroundMedia%22:%7B%22remoteImage%22:%7B%22url%22:%22https:%5C/%5C/static.tunes.example%5C/app%5C/assets%5C/tune_pad_relax-3.png%22%7D%7D,%22sideRightId%22:%22relax.audio_adjust.control.x-max%22,%22titleId%22:%22audio_adjust.title%22,%22sideBottomId%22:%22relax.audio_adjust.control.y-min%22,%22subtitleId%22:%22sound_tune.tutorial.description.relax%22%7D%7D%7D%5D%7D"
        private val SLEEP_LINK = "https://tunes.example?spec=%7B%22links%22:%5B%7B%22audioAdjust%22:%7B%22closeOtherScreens%22:false,%22config%22:%7B%22sideBottomId%22:%22sleep.audio_adjust.control.y-min%22,%22backgroundMedia%22:%7B%22remoteImage%22:%7B%22url%22:%22https:%5C/%5C/static.tunes.example%5C/app%5C/assets%5C/tune_pad_sleep-3.png%22%7D%7D,%22sideRightId%22:%22sleep.audio_adjust.control.x-max%22,%22titleId%22:%22audio_adjust.title%22,%22subtitleId%22:%22sound_tune.tutorial.description.sleep%22,%22sideLeftId%22:%22sleep.audio_adjust.control.x-min%22,%22sideTopId%22:%22sleep.audio_adjust.control.y-max%22%7D%7D%7D%5D%7D"
    }
}
