/*
 * Product is imported under the name SubscriptionPeriod, so period selections carry
 * app.billing2.Product values.
 */
package subscription

import app.billing2.Product as SubscriptionPeriod
import app.presenter.BaseView
import app.promo.PriceUp
import io.reactivex.rxjava3.core.Observable

/** The subscription plans page as SubscriptionPresenter sees it. */
interface IncludedPanelBinding : BaseView {
    fun observeCloseClicks(): Observable<Unit>
    fun observeLegalClicks(): Observable<Unit>
    fun observeSupportClicks(): Observable<Unit>
    fun observeRestoreClicks(): Observable<Unit>
    fun observeContinueClicks(): Observable<Unit>
    /**
     * The nullable priceUp is handed in when the presenter subscribes, so the page can show the
     * selection priced with it.
     */
    fun observePeriodSelection(priceUp: PriceUp?): Observable<SubscriptionPeriod>
}
