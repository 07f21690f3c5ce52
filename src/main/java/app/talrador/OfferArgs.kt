/*
 * Dagger module that carries one controller's offer and optional variation into the object graph.
 * The presenter it provides is tied to that offer, while every service it needs comes from the
 * graph.
 */
package app.talrador

import analytics.events.EventFlowProvider
import analytics.events.StateSource
import app.billing.LicenseOffer
import app.billing.StoreService
import app.deeplink.LinkService
import app.model.FreemiumService
import app.model.OfferVariation
import app.paywall.PaywallActions
import app.paywall.PlaybackMode
import app.paywall.PlayerController
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.promo.PriceProvider
import dagger.Module
import dagger.Provides
import util.Optional

@Module
class OfferArgs(val offer: LicenseOffer, val offerVariation: Optional<OfferVariation>) {
    /**
     * The offer and variation are passed first, then the services that Dagger resolves. The method
     * has no scope, so each injection builds a new presenter.
     */
    @Provides
    fun presenter(
        storeService: StoreService,
        navigator: PlayerController,
        eventService: StateSource,
        actions: PaywallActions,
        userProfileService: UserProfileService,
        priceService: PriceProvider,
        offerConfigService: OfferConfigService,
        linkService: LinkService,
        mode: PlaybackMode,
        freemiumService: FreemiumService,
        analyticsEventService: EventFlowProvider
    ) = TalraDorPresenter(offer, offerVariation, storeService, navigator, eventService, actions, userProfileService,
        priceService, offerConfigService, linkService, mode, freemiumService, analyticsEventService)
}
