/*
 * Dagger wiring for the circadian guide: the module builds a CircadianGuidePresenter from injected
 * services, and the subcomponent injects it into an OnboardingController.
 */
package app.onboarding.ui

import analytics.events.StateSource
import app.home3.MainNavigator
import app.presenter.StringResolver
import app.status.CardsSource
import app.sync.PacificService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.offers.OfferFormatter
import permission.PermissionManager
import util.TimeFormatter

/**
 * Module of the circadian guide ([OnboardingController]).
 */
@Module
class HomeComponent {
    /**
     * This provider has no scope, so every injection builds a new presenter, and the arguments
     * must stay in CircadianGuidePresenter's constructor order.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        userStatusService: CardsSource,
        stringResolver: StringResolver,
        timeFormatter: TimeFormatter,
        intervalFormatter: OfferFormatter,
        permissions: PermissionManager,
        pacificService: PacificService,
        eventService: StateSource
    ) = CircadianGuidePresenter(mainNavigator, userStatusService, stringResolver, timeFormatter, intervalFormatter,
        permissions, pacificService, eventService)
}

/**
 * Only HomeComponent is installed, so every service the presenter needs must come from the parent
 * component.
 */
@Subcomponent(modules = [HomeComponent::class])
interface CircadianGuideComponent {
    fun inject(controller: OnboardingController)
}
