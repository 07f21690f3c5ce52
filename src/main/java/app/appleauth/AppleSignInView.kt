/*
 * The Apple sign-in page's view contract: a stream of token results, a stream of close clicks, and
 * close(), which the presenter calls to end the page.
 */
package app.appleauth

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The Apple sign-in page as AppleSignInPresenter sees it. */
interface AppleSignInView : BaseView {
    /** The id token (and name) the sign-in page hands back. */
    fun signInResults(): Observable<AppleAuthData>
    /** The close button. */
    fun signInClicks(): Observable<Unit>
    /**
     * The presenter calls this after a successful sign-in, after a failed one and on a close
     * click.
     */
    fun close()
}
