/*
 * View contract for the bed-time picker: scroll to a position, report position changes and report
 * confirm clicks.
 */
package app.bedtime

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

interface BedTimeView : BaseView {
    fun scrollToPosition(position: Int)
    fun positionChanges(): Observable<Int>
    fun confirmClicks(): Observable<Unit>
}
