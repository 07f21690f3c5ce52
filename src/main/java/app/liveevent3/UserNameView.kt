/*
 * Name edits and next clicks arrive as streams; the presenter answers by moving on or filling in a
 * name.
 */
package app.liveevent3

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The user-name screen as UserNamePresenter sees it. */
interface UserNameView : BaseView {
    fun userNameChanges(): Observable<String>
    fun nextClicks(): Observable<Unit>
    fun navigateNext()
    fun showUserName(userName: String)
}
