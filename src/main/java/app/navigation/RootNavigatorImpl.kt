/*
 * Implements Navigator by acting on the router of the given RootActivity. Most methods push a new
 * controller wrapped with defaultPopHandler, and two hand a URL to openUrlExternally. The three
 * snackbar methods load a string through the router's activity and push it with pushWebPage.
 * popScreen and navigateHomeOrPop reuse the same router, and navigateHomeOrPop falls back to
 * popScreen when no subscription screen is wanted.
 */
package app.navigation

import app.appleauth.AppleSignInFragment
import app.home3.HomeController
import app.injection.EmailController
import app.injection.EmailRequestController
import app.paywall.PaywallController
import app.paywall.PlaybackMode
import app.resources.StringKeys
import app.signup.SubscriptionController
import app.util.defaultPopHandler
import app.util.openUrlExternally
import app.util.pushWebPage
import com.bluelinelabs.conductor.Router
import com.midadex.midadex.use_cases.root.RootActivity
import signin.AuthMode

internal open class RootNavigatorImpl(private val activity: RootActivity) : Navigator {

    /**
     * Reads activity.router on every call instead of caching it, so each action uses whatever
     * router the activity holds at that moment.
     */
    private fun router(): Router {
        return activity.router
    }

    /**
     * When the router has no activity, no text is pushed and nothing else happens.
     */
    override fun showErrorSnackbar() {
        router().activity?.let { context ->
            val text = context.getString(StringKeys.errorSnackbarText)
            router().pushWebPage(text)
        }
    }

    override fun openHomeScreen() {
        router().pushController(HomeController().defaultPopHandler())
    }

    /**
     * Shares PaywallController with openPaywall; only the PlaybackMode passed in differs (normal
     * here, paywall there).
     */
    override fun openNormalScreen() {
        router().pushController(PaywallController(PlaybackMode.normal)
            .defaultPopHandler())
    }

    /**
     * A null token becomes an empty string through orEmpty, so the URL then ends in "token="
     * rather than containing the text "null".
     */
    override fun openAccountPage(token: String?) {
        router()
            .openUrlExternally("https://payment.vendor.example/account?token=${token.orEmpty()}")
    }

    override fun openSubscriptionsPage() {
        router()
            .openUrlExternally("https://play.google.com/store/account/subscriptions")
    }

    override fun openProfileScreen(mode: AuthMode) {
        router().pushController(AppleSignInFragment(mode).defaultPopHandler())
    }

    override fun openEmailSignIn() {
        router().pushController(EmailRequestController().defaultPopHandler())
    }

    override fun openEmailScreen(email: String) {
        router().pushController(EmailController(email).defaultPopHandler())
    }

    /**
     * Order matters: the child router is looked up only after popToRoot, so it belongs to the root
     * controller. If the backstack is empty or that controller has no child routers, the second
     * step does nothing.
     */
    override fun popScreen() {
        router().popToRoot()
        // Also pops the first child router of the controller now on top
        router().backstack.lastOrNull()?.controller?.childRouters?.firstOrNull()?.popToRoot()
    }

    /**
     * Follows the same path as showErrorSnackbar, with the retry text instead of the error text.
     */
    override fun showRetrySnackbar() {
        router().activity?.let { context ->
            val text = context.getString(StringKeys.retrySnackbarText)
            router().pushWebPage(text)
        }
    }

    /**
     * Follows the same path as showErrorSnackbar, with the notice text instead of the error text.
     */
    override fun showNoticeSnackbar() {
        router().activity?.let { context ->
            val text = context.getString(StringKeys.noticeSnackbarText)
            router().pushWebPage(text)
        }
    }

    override fun openPaywall() {
        router().pushController(PaywallController(PlaybackMode.paywall)
            .defaultPopHandler())
    }

    /**
     * When true, the subscription screen is pushed on top of the current stack. When false,
     * popScreen clears both the stack and the first child router of the root.
     */
    override fun navigateHomeOrPop(showSubscription: Boolean) {
        if (showSubscription) {
            router().pushController(SubscriptionController().defaultPopHandler())
        } else popScreen()
    }
}
