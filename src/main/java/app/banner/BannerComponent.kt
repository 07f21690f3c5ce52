/*
 * Dagger subcomponent that injects a BannerFragment using the BannerInfoArgs module.
 */
package app.banner

import banner.BannerFragment
import banner.BannerInfoArgs
import dagger.Subcomponent

/** A banner's full-screen page ([BannerFragment]); made by ScreenComponent.createBanner(BannerInfoArgs). */
@Subcomponent(modules = [BannerInfoArgs::class])
interface BannerComponent {
    fun inject(controller: BannerFragment)
}
