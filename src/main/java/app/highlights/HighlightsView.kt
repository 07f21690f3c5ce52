/*
 * The presenter renders a whole ViewState at once and listens to retry clicks; closeClicks returns
 * that very same stream.
 */
package app.highlights

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The highlights screen as HighlightsPresenter sees it. */
interface HighlightsView : BaseView {
    fun retryClicks(): Observable<Unit>
    fun render(state: ViewState)

    /** The screen's one button closes it. */
    fun closeClicks(): Observable<Unit> = retryClicks()
}
