/*
 * The presenter sets the alarm time and the remaining Period for display, and reads the user's
 * picks from timeChanges.
 */
package ui.duration

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable
import org.joda.time.Period
import sleep.timer.TimeOfDay

/** The alarm page of the scheduler (DurationPickerController): the alarm time and the time left until it. */
interface DurationPickerView : BaseView {
    fun setTime(time: TimeOfDay)
    fun timeChanges(): Observable<TimeOfDay>
    fun showDuration(period: Period)
}
