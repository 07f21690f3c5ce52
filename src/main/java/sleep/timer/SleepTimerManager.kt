/*
 * Runs a sleep timer. startTimer turns a duration into an absolute end time, schedules the
 * StopMusic notification and starts two one-second streams: one publishes the remaining
 * milliseconds, and the other fires at the end, clearing endTime and emitting the stored sound
 * flag on finished. reset reports a cancel event built from the current subject values, then stops
 * both streams, cancels the notification and empties endTime and remaining.
 */
package sleep.timer

import io.reactivex.rxjava3.core.Observable
import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.midadex.models.NotificationId
import java.util.concurrent.TimeUnit
import app.notify.NotificationService
import app.prefs.Storage
import util.Optional

class SleepTimerManager(
    private val notificationService: NotificationService,
    private val context: Context,
    private val storage: Storage,
    private val analyticsEventService: EventFlowProvider) : TimerService
{
    // Only the two interval streams stop here; the scheduled notification and the subject values
    // are left as they are.
    override fun dispose() {
        disposed = true
        timerDisposable?.dispose()
        fadeDisposable?.dispose()
    }

    override fun isDisposed() = disposed

    // Volatile, so a dispose on one thread is seen by isDisposed on another.
    @Volatile private var disposed = false

    // Starts empty, so subscribers see no timer until startTimer runs.
    private val endTimeSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Optional<TimeOfDay>>(Optional(null))
    private val finishedSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Boolean>()
    private val remainingSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Optional<Long>>(Optional(null))

    private var timerDisposable : Disposable? = null
    private var fadeDisposable : Disposable? = null

    override val endTime : Observable<Optional<TimeOfDay>> = endTimeSubject
    override val finished : Observable<Boolean> = finishedSubject
    override val remaining : Observable<Optional<Long>> = remainingSubject

    override fun startTimer(value : TimeOfDay, soundEnabled : Boolean) {
        // Example: 1 h 30 min gives 60*30*1000 + 3600*1*1000 = 5,400,000 ms after now.
        val end = System.currentTimeMillis() + 60 * value.minutes * 1000 + 60 * 60 * value.hours * 1000
        notificationService.scheduleNotification(NotificationId.StopMusic, end)

        endTimeSubject.onNext(Optional(value))
        storage.soundEnabled = soundEnabled
        analyticsEventService.flow.onNext(AppEvent.TimerSetEvent(value.toSeconds(), soundEnabled))

        // Stops any earlier run, so a restart does not leave an old stream publishing values for
        // the previous end.
        timerDisposable?.dispose()

        // Publishes the remaining milliseconds once per second, or empty once the end has passed
        timerDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // Measured against the wall clock on every tick, so late ticks do not build up
                // drift.
                val rem = end - System.currentTimeMillis()
                remainingSubject.onNext(Optional(if (rem >= 0) rem else null))
            }

        // The end check runs on interval's default scheduler and only the result moves to the main
        // thread. The end time never changes, so the flag stays true once set and
        // distinctUntilChanged passes it just once.
        fadeDisposable?.dispose()
        // Fires once when the end time is reached
        fadeDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .map {end - System.currentTimeMillis() <= 0}
            .distinctUntilChanged()
            .filter{it}
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe{
                endTimeSubject.onNext(Optional(null))
                // Reports the end time stored in storage, not the value given to startTimer, and
                // reports 0 if none is stored.
                analyticsEventService.flow.onNext(AppEvent.TimerCompletedEvent(storage.savedEndTime?.toSeconds()  ?: 0, storage.soundEnabled))
                finishedSubject.onNext(storage.soundEnabled)
            }

    }

    override fun reset() {
        // blockingFirst returns at once because both BehaviorSubjects always hold a value; this
        // must run before the subjects are cleared below.
        analyticsEventService.flow.onNext(
            AppEvent.TimerCancelEvent(
                endTimeSubject.blockingFirst().value?.toSeconds() ?: 0,
                storage.soundEnabled,
                TimeUnit.MILLISECONDS.toSeconds(remainingSubject.blockingFirst().value ?: 0).toInt()
            )
        )

        timerDisposable?.dispose()
        fadeDisposable?.dispose()
        notificationService.cancel(NotificationId.StopMusic)

        endTimeSubject.onNext(Optional(null))
        remainingSubject.onNext(Optional(null))
    }

}
