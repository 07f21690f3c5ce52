package banner

import io.reactivex.rxjava3.core.Observable
import app.presenter.BasePresenter
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.deepLink
import events.AnalyticsEvent
import events.EventService
import app.deeplink.DeepLink
import links.LinkService

/**
 * Close logs a CloseInfo click and dismisses; done logs DoneInfo, forwards the banner's deep link,
 * then dismisses.
 */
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
                    .N0 {
                        eventService.getStates().k(
                            AnalyticsEvent.ButtonClick(
                                ButtonName.CloseInfo(bannerData.bannerId)
                            )
                        )
                        view.close()
                    }
            ).add(
                view.doneClicks()
                    .W {
                        // Resolved on each click from the banner given at construction.
                        val link = bannerData.deepLink()
                        if (link == null) Observable.Q<DeepLink>() else Observable.n0(link)
                    }
                    .N0 { link ->
                        eventService.getStates().k(AnalyticsEvent.ButtonClick(ButtonName.DoneInfo(bannerData.bannerId)))
                        // The link is published before the view closes.
                        linkService.deepLinks().k(link)
                        view.close()
                    }
            ).getBag()
}
