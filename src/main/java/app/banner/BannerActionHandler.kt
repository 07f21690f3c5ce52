/*
 * Sends each banner emitted on the info service's action stream to where it belongs. A screen
 * action pushes a BannerFragment onto the activity router, and otherwise a deeplink action is
 * forwarded to the link service. The subscription is made at construction and lasts until dispose.
 */
package app.banner

import app.util.getDefaultPopHandler
import app.deeplink.LinkService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.deepLink
import com.midadex.midadex.use_cases.root.RootActivity
import banner.BannerFragment
import rx.ext.addTo

class BannerActionHandler(
    private val activity: RootActivity,
    private val infoSystemService: BannerInfoService,
    private val linkService: LinkService
) : BannerActionService {

    @Volatile
    private var disposed = false

    private val disposables = CompositeDisposable()

    init {
        infoSystemService.action
            .subscribe { handleBanner(it) }
            .addTo(disposables)
    }

    private fun handleBanner(banner: BannerInfo) {
        // Screen is checked first, so a banner carrying both a screen and a deeplink only opens
        // the screen.
        when {
            banner.bannerAction.screen != null -> {
                val screen = BannerFragment(banner)
                activity.router.pushController(screen.getDefaultPopHandler())
            }
            banner.bannerAction.deeplink != null -> {
                val link = banner.deepLink()

                // When deepLink() yields null nothing is sent and the banner action is dropped.
                if (link != null) {
                    linkService.deepLinks.onNext(link)
                }
            }
        }
    }

    override fun dispose() {
        // The flag is set before disposing, so isDisposed reports true once disposal has begun.
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed
}
