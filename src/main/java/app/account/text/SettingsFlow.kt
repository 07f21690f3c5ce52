/*
 * Supplies the bindings for the settings component that AccountsController.inject builds, keyed to
 * the router that controller passes in. The router feeds a UrlNavigator, and AuthMode.settings is
 * the mode given to the AuthPresenter built here. Both presenters are constructed directly from
 * arguments Dagger resolves elsewhere in the graph, so each argument list must follow its
 * presenter's constructor order.
 */
package app.account.text

import app.alerts.AlertManager
import app.auth.AuthService
import app.auth.FacebookLoginService
import app.auth.GoogleLoginService
import app.billing.OfferService
import app.billing.StoreService
import app.blocking.Blocker
import app.deeplink.LinkService
import app.google.GoogleAvailabilityService
import app.navigation.Navigator
import app.offers.OfferFormatter
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.sony.AutoPlayManager
import analytics.events.StateSource
import com.bluelinelabs.conductor.Router
import com.midadex.midadex.use_cases.auth.control.AuthPresenter
import media.notification.BackgroundModeService
import permission.PermissionManager
import dagger.Module
import dagger.Provides
import signin.AuthMode

@Module
class SettingsFlow(val router: Router) {

    @Provides
    fun settingsFeature(): AuthMode = AuthMode.settings

    /**
     * With no scope, a new navigator is built on each request, each wrapping the same router.
     */
    @Provides
    fun createUrlNavigator(): UrlNavigatorContract = UrlNavigator(router)

    /**
     * LinkedAccountsPresenter receives the UrlNavigatorContract from createUrlNavigator, so URLs
     * it opens go through this router.
     */
    @Provides
    fun presenter(
        permissions: PermissionManager,
        navigator: UrlNavigatorContract,
        userProfileService: UserProfileService,
        authService: AuthService,
        blocker: Blocker,
        storeService: StoreService,
        alertManager: AlertManager,
        stringResolver: StringResolver,
        sonyConnectionService: AutoPlayManager,
        linkService: LinkService,
        backgroundModeService: BackgroundModeService
    ) = LinkedAccountsPresenter(permissions, navigator, userProfileService, authService, blocker, storeService,
        alertManager, stringResolver, sonyConnectionService, linkService, backgroundModeService)

    /**
     * mode comes from settingsFeature above, and navigator is a Navigator from the wider graph,
     * unlike the UrlNavigatorContract given to the other presenter.
     */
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
