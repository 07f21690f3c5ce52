/*
 * Contract of the banner store. banners and action are read-only streams. events is a
 * PublishSubject that callers push into directly, and it delivers only to subscribers present when
 * an event is posted.
 */
package app.banner

import com.midadex.midadex.specs.BannerInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The info banners from the remote config (BannerInfoStore): those still to show, the actions of
 * the banners the user opens, and the events the banner list posts.
 */
interface BannerInfoService : Disposable {
    val banners: Observable<List<BannerInfo>>
    val action: Observable<BannerInfo>
    val events: PublishSubject<BannerEvent>

    // The names home.HomePresenter calls: the banners to show, and a tap on one.
    fun observeBanners() = banners
    /**
     * A tap is posted onto the shared events subject as a BannerShown event carrying the banner.
     */
    fun onBannerClicked(banner: BannerInfo) = events.onNext(BannerEvent.BannerShown(banner))
}
