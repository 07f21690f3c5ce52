/*
 * Events sent into the banner store; BannerShown reports a displayed banner.
 */
package app.banner

import com.midadex.midadex.specs.BannerInfo

sealed class BannerEvent {
    class BannerShown(val banner: BannerInfo) : BannerEvent()
}
