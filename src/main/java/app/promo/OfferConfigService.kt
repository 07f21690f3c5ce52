/*
 * Exposes remote-config offers three ways: offersSubject1 holds whole lists, offers emits single
 * OfferConfig values and bannerOffers an optional pair for the banner. A pending offer id is set
 * with setPendingOfferId or setOfferId and committed with commitPendingOffer, which reset() also
 * calls.
 */
package app.promo

import com.midadex.midadex.specs.BannerData
import com.midadex.midadex.specs.OfferConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/** Offers from the remote config (implemented by OfferRepository). */
interface OfferConfigService : Disposable {
    val offersSubject1: BehaviorSubject<List<OfferConfig>>
    val offers: Observable<OfferConfig>
    val bannerOffers: Observable<Optional<Pair<Long, BannerData>>>
    fun commitPendingOffer()
    fun setPendingOfferId(offerId: String)

    fun offerConfig(): Observable<OfferConfig> = offers
    fun observeOfferConfig(): Observable<OfferConfig> = offers
    fun observeTrialBanner(): Observable<Optional<Pair<Long, BannerData>>> = bannerOffers
    fun setOfferId(offerId: String) = setPendingOfferId(offerId)
    fun reset() = commitPendingOffer()
}
