/*
 * Declares the alarm screen's view contract. Implementers supply only backClicks, showDate and
 * pushScreen. The three default members below forward the alarm names to those, so each alarm call
 * reaches exactly one of them.
 */
package alarm.fail

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable
import org.joda.time.LocalDateTime

/**
 * The alarm screen shown once an alarm is set (DatePickerController). The second block holds the
 * names AlarmFailPresenter calls: the button stops the alarm, the time shown is the alarm's, and
 * once the alarm has gone off the scenario list follows.
 */
interface DatePickerView : BaseView {
    fun backClicks(): Observable<Unit>
    fun showDate(date: LocalDateTime)
    fun pushScreen()

    fun snoozeClicks() = backClicks()
    fun showAlarmTime(date: LocalDateTime) = showDate(date)
    fun showAlarmFailed() = pushScreen()
}
