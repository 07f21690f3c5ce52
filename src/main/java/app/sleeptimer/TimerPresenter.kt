/*
 * Runs the sleep-timer screen. A relay holds the selected mode; it starts from the constructor's
 * scheduler value and changes when the view reports mode clicks. The mode-highlight, checked-state
 * and action-click subscriptions all read that same relay. An action click calls startTimer or
 * startAlarm. If the feature is locked by freemium, each opens any pending deep link instead. If
 * it is unlocked, the timer path starts the service, saves the value and closes the screen, while
 * the alarm path asks for alarm permission and then schedules the alarm.
 */
package app.sleeptimer

import app.deeplink.DeepLink
import app.deeplink.LinkService
import app.model.FreemiumService
import app.model.Timer
import app.model.VariationId
import app.presenter.BasePresenter
import app.prefs.Storage
import app.sleeptimer.Mode.ALARM
import app.sleeptimer.Mode.SCENARIOS
import app.sleeptimer.Mode.TIMER
import app.util.combineToPair
import permission.PermissionManager
import permission.PermissionType
import sleep.timer.TimerService

class TimerPresenter(
        val navigator: Navigator,
        val timerService: TimerService,
        val actions: TimerAlarmSubjects,
        val storage: Storage,
        val scheduler: Mode,
        private val freemiumService: FreemiumService,
        private val linkService: LinkService,
        private val permissionsService: PermissionManager
) : BasePresenter<ComponentHost, TimerPresenter.State>(State()) {
    init {
        // Sets the relay before onAttach, so state.relay.value already holds a mode at the first
        // action click, and each subscriber in onAttach gets it at once.
        state.relay.accept(scheduler)
    }

    override fun onInit() {}

    override fun onAttach(view: ComponentHost): io.reactivex.rxjava3.disposables.Disposable {
        return bind()
                .add(view.modeClicks()
                        .subscribe {
                            state.relay.accept(it)
                        })
                .add(state.relay.distinctUntilChanged()
                        .subscribe {
                            // isActive is true for a mode locked behind freemium, so the view
                            // marks locked modes; distinctUntilChanged skips repeated clicks on
                            // the same mode.
                            view.setModeActive(it, isActive(it))
                        })
                .add(view.closeClicks()
                        .subscribe {
                            navigator.close()
                        })
                .add(actions.timerChanged
                        .map { it.value.periodLeftSec != 0L }
                        .startWithItem(false)
                        .combineToPair(state.relay)
                        // Locked modes and the alarm are always checked; the timer follows whether time is left
                        .map { (checked, mode) ->
                            when {
                                isActive(mode) -> true
                                mode == TIMER -> checked
                                else -> mode == ALARM
                            }
                        }
                        .startWithItem(scheduler == ALARM)
                        .subscribe(view::setAlarmChecked))
                .add(view.actionClicks()
                        .subscribe {
                            // A null relay value falls back to TIMER; clicks while SCENARIOS is
                            // selected do nothing.
                            when (state.relay.value ?: TIMER) {
                                TIMER -> startTimer()
                                ALARM -> startAlarm()
                                SCENARIOS -> Unit
                            }
                        })
                .build()
    }

    private fun scheduleAlarm() {
        // Returns without saving or navigating if no alarm value has been emitted yet.
        with(actions.alarmChanged.value ?: return) {
            storage.saveAlarm(time)
            // periodLeftSec is in seconds, so it is scaled to milliseconds: 90 seconds left gives
            // the current time plus 90000 ms.
            navigator.showAlarmAt(System.currentTimeMillis() + periodLeftSec * 1000)
        }
    }

    private fun startAlarm() {
        if (!freemiumService.isAlarmAvailable()) {
            freemiumService.pendingDeepLink()?.let {
                // An Offer link first sets a fresh Timer variation and then opens; other link
                // types open unchanged. The return after this skips the unlocked path even when no
                // link is pending.
                if (it is DeepLink.Offer) freemiumService.setVariation(VariationId(timer = Timer()))
                linkService.router().open(it)
            }
            return
        }
        // scheduleAlarm runs only inside the permission callback.
        permissionsService.requestPermission(PermissionType.alarm) {
            scheduleAlarm()
        }
    }

    private fun startTimer() {
        if (!freemiumService.isTimerAvailable()) {
            freemiumService.pendingDeepLink()?.let {
                if (it is DeepLink.Offer) freemiumService.setVariation(VariationId(timer = Timer()))
                linkService.router().open(it)
            }
            return
        }
        // With no timer value yet, returns before starting, saving or closing the screen.
        with(actions.timerChanged.value ?: return) {
            timerService.start(value, playSound)
            storage.saveTimer(value)
        }
        navigator.close()
    }

    private fun isActive(mode: Mode): Boolean =
            when (mode) {
                TIMER -> !freemiumService.isTimerAvailable()
                ALARM -> !freemiumService.isAlarmAvailable()
                // SCENARIOS is never treated as locked.
                SCENARIOS -> false
            }

    class State {
        /**
         * create() gives the relay no initial value; the init block supplies the first one.
         */
        val relay: com.jakewharton.rxrelay3.BehaviorRelay<Mode> = com.jakewharton.rxrelay3.BehaviorRelay.create()
    }
}
