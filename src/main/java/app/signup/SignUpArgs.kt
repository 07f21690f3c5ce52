/*
 * Provides the sign-up presenter, built from the profile service, blocker, navigator and event
 * source; being unscoped, it yields a new SignUpPresenter for each injection.
 */
package app.signup

import analytics.events.StateSource
import app.blocking.Blocker
import app.navigation.Navigator
import app.profile.UserProfileService
import dagger.Module
import dagger.Provides

/** The sign-up screen's module; made by SubscriptionController for ScreenComponent.createSignUp. */
@Module
class SignUpArgs {
    @Provides
    fun presenter(
        userProfileService: UserProfileService,
        blocker: Blocker,
        navigator: Navigator,
        eventService: StateSource
    ) = SignUpPresenter(userProfileService, blocker, navigator, eventService)
}
