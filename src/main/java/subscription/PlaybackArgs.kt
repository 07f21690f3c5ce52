/*
 * Dagger builds SubscriptionPresenter from this module, passing the six injected services in
 * constructor order, with the PlayerController as the presenter's navigator. Being unscoped, it
 * builds a new presenter per request.
 */
package subscription

import analytics.events.StateSource
import app.billing.StoreService
import app.paywall.PaywallActions
import app.paywall.PlayerController
import app.profile.UserProfileService
import app.promo.PriceProvider
import dagger.Module
import dagger.Provides

/** The subscription plans page's module, made by SubscriptionController under the paywall. */
@Module
class PlaybackArgs {
    @Provides
    fun presenter(
        navigator: PlayerController,
        storeService: StoreService,
        eventService: StateSource,
        actions: PaywallActions,
        userProfileService: UserProfileService,
        priceService: PriceProvider
    ) = SubscriptionPresenter(navigator, storeService, eventService, actions, userProfileService, priceService)
}
