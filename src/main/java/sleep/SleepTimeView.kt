/*
 * The presenter pushes the stored times through setBedtime and setWakeupTime. It listens to
 * getSleepTimes, which delivers both times together as one Pair.
 */
package sleep

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable
import org.joda.time.LocalTime

/** The sleep-time picker (HelpController): shows the stored times and hands on the chosen pair. */
interface SleepTimeView : BaseView {
    fun getSleepTimes(): Observable<Pair<LocalTime, LocalTime>>
    fun setBedtime(time: LocalTime)
    fun setWakeupTime(time: LocalTime)
}
