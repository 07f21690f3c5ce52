/*
 * Drives the alarm screen by wiring view clicks, the delay reported by the sync service, playback
 * state and scenario lists into alarm, playback, notification, analytics and navigation actions
 * once a view attaches. Closing the screen cancels the alarm and stops playback, while choosing a
 * scenario cancels the alarm and opens that scenario from the root. A positive delay schedules an
 * AlarmFailed notification, and a non-positive delay while the command value is DismissAlarm
 * withdraws it. Scenarios tagged afterAlarm pass through the state relay to the view.
 */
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
import sync.PacificService
import util.Optional
import java.util.concurrent.TimeUnit

class AlarmScenarioPresenter(
    private val mainNavigator: MainNavigator,
    private val alarmService: AlarmService,
    private val pacificService: PacificService,
    private val playbackService: PlaybackViewModel,
    private val notificationService: NotificationService,
    private val analyticsEventService: EventFlowProvider,
    private val scenariosService: ScenarioViewModel
) : BasePresenter<AlarmView, AlarmScenarioPresenter.ScenarioState2>(ScenarioState2()) {

    /**
     * Holds the scenarios in a BehaviorRelay, which keeps the latest list so a view that
     * subscribes after the list arrived still receives it.
     */
    class ScenarioState2 {
        val scenarios: com.jakewharton.rxrelay3.BehaviorRelay<List<Scenario>> = com.jakewharton.rxrelay3.BehaviorRelay.create()
    }

    override fun onInit() {

    }

    // A missing value counts as not positive.
    private fun isPositive(delay: Optional<Int>): Boolean = (delay.value ?: -1) > 0

    override fun onAttach(view: AlarmView): io.reactivex.rxjava3.disposables.Disposable {

        // Unless the command value read here is a DismissAlarm, the navigator closes the screen at
        // once, yet the bindings below are still set up.
        if (alarmService.commands().o1() !is AlarmCommand.DismissAlarm) {
            mainNavigator.close()
        }

        // While the value is positive, emits once playback stops.
        val playbackStopped = pacificService.observeDelay()
            .E { first, second -> isPositive(first) == isPositive(second) }
            .S0 {
                if (isPositive(it)) {
                    // The lambda accepts only a false playing flag.
                    playbackService.playingUpdates().T { isPlaying -> !isPlaying }.o0 { }
                } else io.reactivex.rxjava3.core.Observable.Q<Unit>()
            }

        val binder = bind()

        val closeRequests = view.closeClicks().t0(playbackStopped).W0(1)

        return binder
            .add(
                closeRequests
                    .N0 {
                        // The alarm is cancelled and playback set to not playing before the
                        // navigator closes the screen.
                        alarmService.commands().k(AlarmCommand.CancelAlarm)
                        playbackService.commands.k(PlaybackViewModel.Command.SetPlaying(false))
                        mainNavigator.close()
                    }
            )
            .add(
                view.scenarioClicks()
                    .N0 {
                        alarmService.commands().k(AlarmCommand.CancelAlarm)
                        mainNavigator.resetToRoot()
                        // The back stack is reset to its root first, so the scenario opens from
                        // the root.
                        mainNavigator.openScenario(it.id)
                    }
            )
            .add(
                pacificService.observeDelay()
                    .E { first, second -> isPositive(first) == isPositive(second) }
                    .T { isPositive(it) }
                    .o0 { requireNotNull(it.value) }
                    .N0 {
                        // The notification fires 60 seconds after the delay ends: a delay of 30
                        // gives now plus 30000 plus 60000 milliseconds, which is 90 seconds from
                        // now.
                        notificationService.schedule(
                            NotificationId.AlarmFailed, System.currentTimeMillis() + it * 1000 + TimeUnit.SECONDS.toMillis(60)
                        )
                    }
            )
            .add(
                pacificService.observeDelay()
                    .J0(2)
                    .T { !isPositive(it) && alarmService.commands().o1() is AlarmCommand.DismissAlarm }
                    .N0 {
                        // Reached for a non-positive delay only while the command value is
                        // DismissAlarm, so the failure notification is withdrawn and the view is
                        // told the alarm recovered.
                        notificationService.cancel(NotificationId.AlarmFailed)
                        view.onAlarmRecovered()
                    }
            )
            .add(
                pacificService.observeDelay()
                    .T { isPositive(it) }
                    .o0 { requireNotNull(it.value) }
                    .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .N0(view::showDelay)
            )
            .add(
                pacificService.observeDelay()
                    .J0(2)
                    .W0(1)
                    .N0 {
                        // A missing delay is reported as 0.
                        analyticsEventService.flow.k(AppEvent.AlarmSnoozeEvent(0, it.value ?: 0))
                    }
            )
            .add(
                state.scenarios
                    .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .N0(view::showScenarios)
            )
            .add(
                scenariosService.observeScenarios()
                    .N0 { list ->
                        state.scenarios.accept(list.filter { it.tags.contains(Tag.afterAlarm) })
                    }
            )
            .build()
    }
}
