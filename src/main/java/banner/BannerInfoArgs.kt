package banner

import com.midadex.midadex.specs.BannerInfo
import dagger.Module
import dagger.Provides

/**
 * Supplies the fragment's banner to its Dagger component.
 */
@Module
class BannerInfoArgs(private val bannerData: BannerInfo) {
    @Provides
    fun provideBannerData(): BannerInfo = bannerData
}
