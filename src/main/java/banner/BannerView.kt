/*
 * Two click streams plus close, which lets the presenter shut the page.
 */
package banner

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** A banner's full-screen page as BannerPresenter sees it. */
interface BannerView : BaseView {
    fun closeClicks(): Observable<Unit>
    fun doneClicks(): Observable<Unit>
    fun close()
}
