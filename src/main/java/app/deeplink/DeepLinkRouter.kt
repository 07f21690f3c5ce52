/*
 * Turns an incoming deep link into a single action by converting it to link data and switching on
 * the kind of behavior it carries. The actions are token sign-in, permission prompts, opening
 * screens or web pages, sending playback commands, starting flows, share sheets, purchase restore
 * and a review prompt. Screen changes go to the child router of a HomeController when one is on
 * top of the activity's backstack. Otherwise they go to the child router of the first
 * ScreenController found. dispose cancels the subscriptions held in the composite disposable and
 * sets the flag that isDisposed reports.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.alerts.AlertManager
import app.auth.AuthService
import app.banner.BannerCategory
import app.billing.StoreService
import app.billing.license.GooglePlayReviewService
import app.blocking.Blocker
import app.blocking.lockObservable
import app.catalog2.CatalogService
import app.flow.FlowPreloadContract
import app.home3.HomeController
import app.navigation.Navigator
import app.paywall.showError
import app.paywall.showRestoreMessage
import app.playback.PlaybackViewModel
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.resources.StringKeys
import app.scenarios.PlaybackState
import app.scenarios.ScenarioViewModel
import app.screen.ScreenController
import app.sony.AutoPlayManager
import app.util.getDefaultPopHandler
import app.util.getLocalizedString
import app.util.openUrlExternally
import app.jaldalio.WebViewFragment
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.midadex.midadex.use_cases.root.RootActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import permission.PermissionManager
import permission.PermissionType2
import rx.ext.addTo

class DeepLinkRouter(
    val activity: RootActivity,
    val playbackService: PlaybackViewModel,
    val authService: AuthService,
    val scenariosService: ScenarioViewModel,
    val blocker: Blocker,
    val navigator: Navigator,
    val permission: PermissionManager,
    val sonyConnectionService: AutoPlayManager,
    val flowService: FlowPreloadContract,
    val storeService: StoreService,
    val alertManager: AlertManager,
    val stringResolver: StringResolver,
    val catalogService: CatalogService,
    val userProfileService: UserProfileService,
    val googlePlayReviewService: GooglePlayReviewService
): DeepLinkNavigator {

    /**
     * Holds the sign-in and restore subscriptions so that dispose can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Marked volatile so that a dispose on one thread is seen by isDisposed on another.
     */
    @Volatile
    private var disposed = false

    override fun isDisposed() = disposed

    override fun handleDeepLink(link: DeepLink) {
        val data = link.toLinkData()

        when (data.behavior) {
            is LinkBehavior.TokenLink -> {
                // Sign-in runs behind the blocker, and on success the user's signupNeeded value
                // tells the navigator whether to go home or pop.
                authService.signInWithToken(data.behavior.token)
                        .lockObservable(blocker)
                        .subscribe({ user ->
                            navigator.navigateHomeOrPop(user.signupNeeded)
                        }, { error ->

                        }).addTo(disposables)
            }

            is LinkBehavior.RequestPermission -> {
                // Maps the banner category to a permission request; motion uses its own activity
                // request, the rest pass silent as true, and any other category does nothing.
                when (data.behavior.permissionType) {
                    BannerCategory.motion -> {
                        permission.requestActivityPermission()
                    }
                    BannerCategory.bluetooth -> {
                        permission.requestPermission(type = PermissionType2.bluetooth, silent = true)
                    }
                    BannerCategory.location -> {
                        permission.requestPermission(type = PermissionType2.location, silent = true)
                    }
                    BannerCategory.health -> {
                        permission.requestPermission(type = PermissionType2.health, silent = true)
                    }
                    BannerCategory.notifications -> {
                        permission.requestPermission(type = PermissionType2.push, silent = true)
                    }
                    BannerCategory.alarm -> {
                        permission.requestPermission(type = PermissionType2.alarm, silent = true)
                    }
                    else -> {
                    }
                }
            }

            // Opens the support web page with the user's support token
            is LinkBehavior.ToggleFlag -> {
                // Takes only the first emitted user and falls back to an empty token when the
                // profile has none, so the userid parameter is always added.
                userProfileService.user.firstOrError().map { it.data.supportToken ?: "" }
                        .subscribe({ token ->
                            val url = Uri.parse(activity.getString(StringKeys.supportUrl))
                                    .buildUpon()
                                    .appendQueryParameter("userid", token ?: "")
                                    .build()
                                    .toString()

                            // The enabled flag becomes inheritStack, so true pops the active child
                            // stack to its root before the web view is pushed.
                            openScreen(WebViewFragment(url), data.behavior.enabled)
                        }, {

                        })
            }
            is LinkBehavior.DeviceLink -> {
                // Only this exact device type string starts a connection; any other value is
                // ignored.
                if (data.behavior.deviceType == "sonyHeadphones") {
                    sonyConnectionService.connect()
                }
            }
            is LinkBehavior.ShowHome -> {
                // Does nothing when no HomeController is on top of the activity backstack.
                getActiveChildRouter()?.popToRoot()
            }
            is LinkBehavior.ScreenRoute -> {
                getActiveChildRouter()?.popToRoot()
                // A null path only pops; otherwise the path is emitted as a new catalog query
                // after the pop.
                data.behavior.path?.apply {
                    catalogService.queryInput.onNext(this)
                }
            }
            is LinkBehavior.ControllerShow -> {
                openScreen(data.behavior.controller, data.behavior.enabled)
            }
            is LinkBehavior.TrackEvents -> {
                // Events are sent in list order before any navigation, so playback receives them
                // even when no child router exists.
                data.behavior.events.forEach {
                    playbackService.commands.onNext(it)
                }

                // enabled is nullable, so both null and false keep the current stack.
                if (data.behavior.enabled == true) {
                    getActiveChildRouter()?.popToRoot()
                }
            }
            is LinkBehavior.FlowStart -> {
                flowService.startFlow(data.behavior.flowId, data.behavior.secondary, data.behavior.tertiary)
            }
            is LinkBehavior.SearchQuery -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                // The share text is the localized string for value, and the null chooser title
                // leaves the system default.
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getLocalizedString(data.behavior.value))
                shareIntent.setType("text/plain")
                activity.startActivity(Intent.createChooser(shareIntent, null))
            }
            is LinkBehavior.Reset -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Returns from handleDeepLink early when there is no current user or no referral
                // data, so no share sheet opens.
                val referralData = userProfileService.currentUser?.referralCodeData ?: return
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://code.referral.example/?code=${referralData.code}")
                shareIntent.setType("text/plain")
                activity.startActivity(Intent.createChooser(shareIntent, referralData.description))
            }
            is LinkBehavior.OpenWebUrl -> {
                // Emits the enabled playback state before navigating, in the same way openScreen
                // does.
                scenariosService.events().onNext(PlaybackState.EnabledState())

                // The URL opens only when a HomeController child router exists; without one, only
                // the state emission happens.
                getActiveChildRouter()?.apply {
                    if (data.behavior.flag == true) {
                        popToRoot()
                    }
                    openUrlExternally(data.behavior.url)
                }
            }
            is LinkBehavior.NoAction -> {
            }
            is LinkBehavior.Close -> {
                // Restore runs behind the blocker; success shows the restore message and then pops
                // the screen, while failure shows the error and leaves the screen in place.
                storeService.restorePurchases()
                        .lockObservable(blocker)
                        .subscribe({
                            alertManager.showRestoreMessage(stringResolver)
                            navigator.popScreen()
                        }, {
                            alertManager.showError(it, stringResolver, true)
                        }).addTo(disposables)
            }
            is LinkBehavior.Refresh -> {
                googlePlayReviewService.requestReview()
            }
        }
    }

    /**
     * Looks for a ScreenController in the activity's own backstack first, then in the active child
     * router, and returns that controller's child router or null.
     */
    private fun findRouter(): Router? {
        return (findFlowController(activity.router)
                ?: findFlowController(getActiveChildRouter()))?.requireChildRouter()
    }

    // First controller in the backstack that is a ScreenController
    private fun findFlowController(router: Router?): ScreenController? {
        // Scans from the bottom of the backstack, so with two ScreenControllers the older one is
        // chosen.
        return router?.backstack?.firstOrNull { it.controller is ScreenController }?.controller as? ScreenController
    }

    /**
     * Only the top entry counts: if it isn't a HomeController the result is null, even when one
     * sits deeper.
     */
    private fun getActiveChildRouter(): Router? {
        return (activity.router.backstack.lastOrNull()?.controller as? HomeController)?.childRouter
    }

    private fun openScreen(controller: Controller, inheritStack: Boolean?) {
        scenariosService.events().onNext(PlaybackState.EnabledState())

        getActiveChildRouter()?.apply {
            // Compared with true because the flag is nullable, so null behaves like false and
            // pushes onto the existing stack.
            if (inheritStack == true) {
                popToRoot()
            }
            pushController(controller.getDefaultPopHandler())
        }

        // The fallback runs only when no HomeController child router was found, and then it pushes
        // into the ScreenController's child router.
        if (getActiveChildRouter() == null) {
            findRouter()?.pushController(controller.getDefaultPopHandler())
        }
    }

    override fun dispose() {
        // The flag is set before disposing, so isDisposed reports true as soon as teardown begins.
        disposed = true
        disposables.dispose()
    }
}
