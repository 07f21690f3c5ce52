/*
 * The presenter shows the time and sound toggle together through showTime, and reads their changes
 * separately from timeChanges and checkedChanges2.
 */
package timepicker

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable
import sleep.timer.TimeOfDay

/** The sleep-timer page of the scheduler (DurationPickerController): a duration and the sound toggle. */
interface DurationPickerView : BaseView {
    fun showTime(time: TimeOfDay, checked: Boolean)
    fun timeChanges(): Observable<TimeOfDay>
    fun checkedChanges2(): Observable<Boolean>
}
