/*
 * Drives a screen around a scheduled alarm time: if the time has passed it shows the failure or
 * closes, otherwise it starts sleep-mode playback, arms the alarm after a one-second delay and
 * schedules a notification one minute past the time. While attached, it reads PacificService's
 * remaining seconds to record snooze seconds and show the alarm time. It shows the failure when
 * the countdown ends with an alarm still set, and cancels on a snooze click or on playback pausing
 * while the countdown is positive. suppressStop tells dispose whether to cancel the alarm and the
 * pending delayed task.
 */
package alarm.fail

import android.os.Handler
import android.os.Looper
import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import app.alarm.AlarmCommand
import app.alarm.AlarmService
import app.home3.MainNavigator
import app.notify.NotificationService
import app.playback.PlaybackViewModel
import app.playback.PlaybackViewModel.PlaybackCommand
import app.prefs.Storage
import app.presenter.BasePresenter
import app.sync.PacificService
import app.util.secondsUntil
import com.midadex.midadex.models.NotificationId
import com.midadex.wear_shared.data.MusicMode
import org.joda.time.LocalDateTime
import util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AlarmFailPresenter(
    private val date: LocalDateTime,
    private val mainNavigator: MainNavigator,
    private val storage: Storage,
    private val alarmService: AlarmService,
    private val pacificService: PacificService,
    private val playbackService: PlaybackViewModel,
    private val notificationService: NotificationService,
    private val analyticsEventService: EventFlowProvider
) : BasePresenter<DatePickerView, AlarmFailPresenter.SnoozeState>(SnoozeState()) {
    // one handler so that the delayed task can be removed again
    private val handler = Handler(Looper.getMainLooper())
    /**
     * date.secondsUntil() is evaluated when the task runs, so the seconds sent already account for
     * the one-second post delay.
     */
    private val alarmTask = Runnable { alarmService.commands.onNext(AlarmCommand.SetAlarm(date.secondsUntil())) }
    /**
     * Set when the countdown ends with SetAlarm still current; dispose reads it once to skip
     * cancelling, then clears it.
     */
    val suppressStop = AtomicBoolean(false)

    override fun onInit() {
        // skip(3) ignores the first three values, then fires on an empty, zero or negative
        // countdown while SetAlarm is still current; this only marks suppressStop, even before any
        // view attaches.
        bag.add(
            pacificService
                .remainingSeconds()
                .skip(3)
                .filter { seconds: Optional<Int> -> !seconds.isPositive() && alarmService.commands.value is AlarmCommand.SetAlarm }
                .subscribe {
                    suppressStop.set(true)
                }
        )
    }

    override fun onAttach(view: DatePickerView): io.reactivex.rxjava3.disposables.Disposable {
        if (date.isBefore(LocalDateTime.now())) {
            notificationService.dismiss(NotificationId.AlarmFailed)
            // A SetAlarm still current after its time counts as a failure; with any other command
            // nothing is pending and the screen closes.
            if (alarmService.commands.value is AlarmCommand.SetAlarm) {
                view.showAlarmFailed()
            } else {
                mainNavigator.close()
            }
        } else {
            playbackService.commands.onNext(PlaybackCommand.SetPlaying(true))
            playbackService.commands.onNext(PlaybackCommand.SetMode(MusicMode.sleep))

            // manually start alarm
            handler.postDelayed(alarmTask, 1000)

            // schedule notification for 1 minute time
            notificationService.schedule(NotificationId.AlarmFailed, date.toDate().time + TimeUnit.SECONDS.toMillis(60))
        }

        // distinctUntilChanged passes only changes in positivity, so switchMap restarts just when
        // the countdown starts or ends; while positive, the first paused playback update acts like
        // a snooze click.
        val snoozes = pacificService.remainingSeconds()
            .distinctUntilChanged { first, second -> first.isPositive() == second.isPositive() }
            .switchMap {
                if (it.isPositive()) {
                    playbackService.playingUpdates.filter { it == false }.map { } // wait until playback pauses
                } else {
                    io.reactivex.rxjava3.core.Observable.empty<Unit>() // observable.empty()
                }
            }

        return bind()
            .add(
                view.snoozeClicks()
                    .mergeWith(snoozes)
                    .take(1)
                    .subscribe {
                        // take(1) lets this cancel sequence run once; the event reports the last
                        // recorded snooze seconds, 0 if none arrived.
                        analyticsEventService.flow.onNext(AppEvent.AlarmCancelEvent(state.snooze.value ?: 0))
                        notificationService.dismiss(NotificationId.AlarmFailed)
                        alarmService.commands.onNext(AlarmCommand.CancelAlarm)
                        mainNavigator.close()
                    }
            )
            .add(
                pacificService
                    .remainingSeconds()
                    .skip(3)
                    .filter { seconds: Optional<Int> -> !seconds.isPositive() && alarmService.commands.value is AlarmCommand.SetAlarm }
                    .subscribe {
                        analyticsEventService.flow.onNext(AppEvent.AlarmStartEvent)
                        notificationService.dismiss(NotificationId.AlarmFailed)
                        suppressStop.set(true)
                        view.showAlarmFailed()
                    }
            )
            .add(
                pacificService
                    .remainingSeconds()
                    .map {
                        val seconds = it.value
                        if (it.isPositive() && seconds != null) {
                            state.snooze.accept(seconds)
                            // Example: 90 remaining seconds shows a time about 91 seconds from
                            // now; a non-positive value shows the original date.
                            LocalDateTime(System.currentTimeMillis() + seconds * 1000).plusSeconds(1)
                        } else {
                            date
                        }
                    }
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { view.showAlarmTime(it) }
            )
            .build()
    }

    override fun dispose() {
        super.dispose()
        // Cancel only when no failure was observed; otherwise the flag is reset so a later dispose
        // cancels again.
        if (!suppressStop.get()) {
            alarmService.commands.onNext(AlarmCommand.CancelAlarm)
            handler.removeCallbacks(alarmTask)
        } else {
            suppressStop.set(false)
        }
    }

    private fun Optional<Int>.isPositive(): Boolean {
        // An empty value maps to -1, so empty and zero both count as not positive.
        return (this.value ?: -1) > 0
    }

    class SnoozeState {
        val snooze = com.jakewharton.rxrelay3.BehaviorRelay.createDefault<Int>(0)
    }
}
