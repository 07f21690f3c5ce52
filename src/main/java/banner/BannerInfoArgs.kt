/*
 * Dagger module that gives one BannerInfo to the banner component and builds a BannerPresenter for
 * it with injected services.
 */
package banner

import analytics.events.StateSource
import app.deeplink.LinkService
import com.midadex.midadex.specs.BannerInfo
import dagger.Module
import dagger.Provides

@Module
class BannerInfoArgs(private val bannerData: BannerInfo) {
    @Provides
    fun provideBannerData(): BannerInfo = bannerData

    @Provides
    fun presenter(linkService: LinkService, eventService: StateSource) = BannerPresenter(bannerData, linkService, eventService)
}
