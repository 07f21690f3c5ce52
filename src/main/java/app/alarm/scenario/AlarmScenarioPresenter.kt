package app.alarm.scenario

import app.alarm.AlarmCommand
import app.alarm.AlarmService
import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import com.midadex.midadex.models.NotificationId
import com.midadex.midadex.specs.Scenario
import com.midadex.midadex.specs.Tag
import navigation.MainNavigator
import app.notify.NotificationService
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.scenarios.ScenarioViewModel
import app.sync.PacificService
import util.Optional
import java.util.concurrent.TimeUnit

/**
 * Drives the alarm screen: closing it, opening a chosen scenario, and showing and reporting the
 * PacificService delay, with an AlarmFailed notice scheduled while that delay is positive.
 */
class AlarmScenarioPresenter(
    private val mainNavigator: MainNavigator,
    private val alarmService: AlarmService,
    private val pacificService: PacificService,
    private val playbackService: PlaybackViewModel,
    private val notificationService: NotificationService,
    private val analyticsEventService: EventFlowProvider,
    private val scenariosService: ScenarioViewModel
) : BasePresenter<AlarmView, AlarmScenarioPresenter.ScenarioState2>(ScenarioState2()) {

    class ScenarioState2 {
        /**
         * Holds only scenarios tagged afterAlarm.
         */
        val scenarios: com.jakewharton.rxrelay3.BehaviorRelay<List<Scenario>> = com.jakewharton.rxrelay3.BehaviorRelay.create()
    }

    override fun onInit() {

    }

    // A missing value counts as not positive.
    private fun isPositive(delay: Optional<Int>): Boolean = (delay.value ?: -1) > 0

    override fun onAttach(view: AlarmView): io.reactivex.rxjava3.disposables.Disposable {

        // The screen stays open only when the current alarm command is DismissAlarm. Any other
        // command closes it at once.
        if (alarmService.commands().value !is AlarmCommand.DismissAlarm) {
            mainNavigator.close()
        }

        // While the value is positive, emits once playback stops.
        val playbackStopped = pacificService.observeDelay()
            .distinctUntilChanged { first, second -> isPositive(first) == isPositive(second) }
            .switchMap {
                // With no positive delay there is nothing to wait for, so playback gives no close
                // request.
                if (isPositive(it)) {
                    playbackService.playingUpdates().filter { isPlaying -> !isPlaying }.map { }
                } else io.reactivex.rxjava3.core.Observable.empty<Unit>()
            }

        val binder = bind()

        val closeRequests = view.closeClicks().mergeWith(playbackStopped).take(1)

        return binder
            .add(
                closeRequests
                    .subscribe {
                        // Both close paths cancel the alarm and stop playback before leaving the
                        // screen.
                        alarmService.commands().onNext(AlarmCommand.CancelAlarm)
                        playbackService.commands.onNext(PlaybackViewModel.Command.SetPlaying(false))
                        mainNavigator.close()
                    }
            )
            .add(
                view.scenarioClicks()
                    .subscribe {
                        alarmService.commands().onNext(AlarmCommand.CancelAlarm)
                        // Resets to the root first so the chosen scenario opens on top of the
                        // root, not on top of the alarm screen.
                        mainNavigator.resetToRoot()
                        mainNavigator.openScenario(it.id)
                    }
            )
            .add(
                pacificService.observeDelay()
                    .distinctUntilChanged { first, second -> isPositive(first) == isPositive(second) }
                    .filter { isPositive(it) }
                    .map { requireNotNull(it.value) }
                    .subscribe {
                        // The delay is in seconds. For example, a delay of 30 schedules the notice
                        // 30 000 + 60 000 ms, or 90 s, from now.
                        notificationService.schedule(
                            NotificationId.AlarmFailed, System.currentTimeMillis() + it * 1000 + TimeUnit.SECONDS.toMillis(60)
                        )
                    }
            )
            .add(
                pacificService.observeDelay()
                    .skip(2)
                    .filter { !isPositive(it) && alarmService.commands().value is AlarmCommand.DismissAlarm }
                    .subscribe {
                        // Withdraws the AlarmFailed notice scheduled when the delay turned
                        // positive. This applies only while DismissAlarm is the current command.
                        notificationService.cancel(NotificationId.AlarmFailed)
                        view.onAlarmRecovered()
                    }
            )
            .add(
                pacificService.observeDelay()
                    .filter { isPositive(it) }
                    .map { requireNotNull(it.value) }
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(view::showDelay)
            )
            .add(
                pacificService.observeDelay()
                    .skip(2)
                    .take(1)
                    .subscribe {
                        // A missing delay is reported as 0.
                        analyticsEventService.flow.onNext(AppEvent.AlarmSnoozeEvent(0, it.value ?: 0))
                    }
            )
            .add(
                state.scenarios
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(view::showScenarios)
            )
            .add(
                scenariosService.observeScenarios()
                    .subscribe { list ->
                        state.scenarios.accept(list.filter { it.tags.contains(Tag.afterAlarm) })
                    }
            )
            .build()
    }
}
