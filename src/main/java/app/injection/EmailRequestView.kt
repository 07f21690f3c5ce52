/*
 * Streams for the field text and the submit and back clicks, and setters that enable submit or
 * close the screen.
 */
package app.injection

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The e-mail sign-in request screen as EmailRequestPresenter sees it. */
interface EmailRequestView : BaseView {
    fun emailChanges(): Observable<CharSequence>
    fun requestClicks(): Observable<Unit>
    fun closeClicks(): Observable<Unit>
    fun setEnabled(enabled: Boolean)
    fun close()
}
