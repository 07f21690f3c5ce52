/*
 * Join and close clicks come in as streams; the presenter answers by opening the event, going to
 * its detail or showing a name.
 */
package app.liveevent2

import app.presenter.BaseView
import com.midadex.midadex.specs.LiveEvent
import io.reactivex.rxjava3.core.Observable

/** The live-event lobby as its LiveEventPresenter sees it. */
interface LiveEventView : BaseView {
    val joinClicks: Observable<Unit>
    val closeClicks: Observable<Unit>
    fun openLiveEvent(liveEvent: LiveEvent)
    fun navigateToDetail()
    fun showUserName(userName: String)
}
