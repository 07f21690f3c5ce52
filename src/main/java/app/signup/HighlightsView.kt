/*
 * Gives the presenter close clicks, e-mail text changes and sign-up clicks, and lets it enable or
 * disable the sign-up button.
 */
package app.signup

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The e-mail sign-up screen as SignUpPresenter sees it. */
interface HighlightsView : BaseView {
    fun closeClicks(): Observable<Unit>
    fun emailChanges(): Observable<CharSequence>
    fun signUpClicks(): Observable<Unit>
    fun setEnabled(enabled: Boolean)
}
