package com.midadex.midadex.use_cases.onboarding.v2

import analytics.events.StateSource
import app.alerts.AlertManager
import app.auth.AuthService
import app.auth.FacebookLoginService
import app.auth.GoogleLoginService
import app.billing.OfferService
import app.billing.StoreService
import app.blocking.Blocker
import app.google.GoogleAvailabilityService
import app.navigation.Navigator
import app.offers.OfferFormatter
import app.presenter.StringResolver
import app.profile.UserProfileService
import com.midadex.midadex.use_cases.auth.control.AuthPresenter
import dagger.Module
import dagger.Provides
import signin.AuthMode

/** The sign-in block on the onboarding's last page ([OnboardingV2Injector]); the mode comes from [OnboardingV2Module]. */
@Module
class OnboardingV2AuthModule {
    @Provides
    fun authPresenter(
        navigator: Navigator,
        userProfileService: UserProfileService,
        authService: AuthService,
        blocker: Blocker,
        fbLogin: FacebookLoginService,
        googleLogin: GoogleLoginService,
        mode: AuthMode,
        eventService: StateSource,
        stringResolver: StringResolver,
        formatter: OfferFormatter,
        offerService: OfferService,
        storeService: StoreService,
        googleAvailabilityService: GoogleAvailabilityService,
        alertManager: AlertManager
    ) = AuthPresenter(navigator, userProfileService, authService, blocker, fbLogin, googleLogin, mode, eventService,
        stringResolver, formatter, offerService, storeService, googleAvailabilityService, alertManager)
}
