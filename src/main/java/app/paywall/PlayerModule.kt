/*
 * Dagger module for one paywall instance: it holds the mode and controller passed in, plus one
 * PaywallActions object that everything injected from this module shares. The presenter it builds
 * gets that same actions object, which joins the offer pages to the paywall presenter.
 */
package app.paywall

import analytics.events.StateSource
import app.alerts.AlertManager
import app.billing.OfferService
import app.billing.StoreService
import app.blocking.Blocker
import app.model.FreemiumService
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.promo.OfferConfigService
import dagger.Module
import dagger.Provides

/**
 * The paywall's scope: its mode, the controller that answers the presenters' calls, and the
 * actions that the offer pages send up to the paywall presenter.
 */
@Module
class PlayerModule(private val mode: PlaybackMode, private val controller: PlayerController) {
    /**
     * Created once per module instance, so the offer pages and PaywallPresenter share it; a new
     * module brings a new one.
     */
    private val actions = PaywallActions()

    @Provides
    fun playbackMode(): PlaybackMode = mode

    @Provides
    fun playerController(): PlayerController = controller

    @Provides
    fun actions(): PaywallActions = actions

    /**
     * This provider has no scope, so each request builds a new PaywallPresenter, though all of
     * them share one mode, controller and actions object.
     */
    @Provides
    fun presenter(
        storeService: StoreService,
        blocker: Blocker,
        alertManager: AlertManager,
        stringResolver: StringResolver,
        eventService: StateSource,
        offerService: OfferService,
        offerConfigService: OfferConfigService,
        freemiumService: FreemiumService,
        userProfileService: UserProfileService
    ) = PaywallPresenter(mode, controller, storeService, blocker, alertManager, stringResolver, eventService,
        offerService, actions, offerConfigService, freemiumService, userProfileService)
}
