/*
 * Implementations provide the three streams plus startTimer and reset, and the later functions
 * only forward to these. endTime and remaining wrap their values in Optional because RxJava
 * forbids emitting null, so "no timer" can still be sent.
 */
package sleep.timer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import util.Optional

/**
 * The sleep timer (SleepTimerManager): its end time, the milliseconds left and whether it ended
 * with sound. The functions after the first block are the names callers use.
 */
interface TimerService : Disposable {
    val endTime: Observable<Optional<TimeOfDay>>
    val finished: Observable<Boolean>
    val remaining: Observable<Optional<Long>>
    fun startTimer(value: TimeOfDay, soundEnabled: Boolean)
    fun reset()

    fun start(value: TimeOfDay, soundEnabled: Boolean) = startTimer(value, soundEnabled)
    fun stopTimer() = reset()
    fun observeTimer() = remaining
    fun observeRemainingTime() = remaining
    fun timerFinished() = finished
}
