/*
 * Turns the banner view's click streams into analytics events, deep link dispatch and closing.
 * onAttach subscribes to closeClicks and doneClicks and combines both subscriptions into the one
 * value it returns. The state class carries no data.
 */
package banner

import io.reactivex.rxjava3.core.Observable
import app.presenter.BasePresenter
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.deepLink
import analytics.events.Navigation as AnalyticsEvent
import analytics.events.StateSource as EventService
import app.deeplink.DeepLink
import app.deeplink.LinkService

class BannerPresenter(
    private val bannerData: BannerInfo,
    private val linkService: LinkService,
    private val eventService: EventService
) : BasePresenter<BannerView, BannerPresenter.BannerPresenterState>(
    BannerPresenterState()
) {
    class BannerPresenterState

    override fun onInit() = Unit

    override fun onAttach(view: BannerView) =
        bind()
            .add(
                view.closeClicks()
                    .subscribe {
                        // Each close click posts a CloseInfo event with the banner id before the
                        // view closes.
                        eventService.getStates().onNext(
                            AnalyticsEvent.ButtonClick(
                                ButtonName.CloseInfo(bannerData.bannerId)
                            )
                        )
                        view.close()
                    }
            ).add(
                view.doneClicks()
                    .flatMap {
                        // The deep link is computed again on each click. When it is null, flatMap
                        // emits nothing, so that click sends no event, dispatches no link and
                        // leaves the view open.
                        val link = bannerData.deepLink()
                        if (link == null) Observable.empty<DeepLink>() else Observable.just(link)
                    }
                    .subscribe { link ->
                        eventService.getStates().onNext(AnalyticsEvent.ButtonClick(ButtonName.DoneInfo(bannerData.bannerId)))
                        // The done event is sent first, then the link is pushed, then the view
                        // closes.
                        linkService.deepLinks().onNext(link)
                        view.close()
                    }
            ).build()
}
