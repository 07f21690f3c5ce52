/*
 * Field text and sign-in clicks arrive as streams; one setter toggles the sign-in button.
 */
package app.login

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The sign-in (code entry) screen as LoginPresenter sees it. */
interface HighlightsView : BaseView {
    fun emailText(): Observable<String>
    fun signInClicks(): Observable<Unit>
    fun setSignInEnabled(enabled: Boolean)
}
