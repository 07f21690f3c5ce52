/*
 * Robolectric tests of the Sign in with Apple web flow. Home is launched, the sign-in link opens
 * the auth block, and its first button opens the page fragment. The tests then call the web view
 * client's shouldOverrideUrlLoading directly with chosen urls, as the page's redirects would, and
 * check whether the app took each url and who ends up signed in.
 */
package app.appleauth

import android.net.Uri
import android.webkit.WebView
import app.home3.HomeController
import app.resources.StringKeys
import backend.BackendServer
import com.midadex.midadex.use_cases.auth.control.AuthState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signin.AuthFragment
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AppRun
import testing.AppRun.top

/** Sign in with Apple in the web page that the sign-in block opens. */
@RunWith(RobolectricTestRunner::class)
class AppleSignInTest {

    /**
     * Returns the activity and the page's web view; the page fragment must be on top after the
     * click.
     */
    private fun openApplePage(): Pair<com.midadex.midadex.use_cases.root.RootActivity, WebView> {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=user_auth")
        (activity.screen() as AuthFragment).binding.authControl.binding.firstButton.performClick()
        AppRun.idle()
        return activity to (activity.top() as AppleSignInFragment).binding.webView
    }

    /** The page asks Apple to answer the app's callback; the callback's id token and name sign in. */
    @Test
    fun callbackWithIdTokenSignsIn() {
        val (activity, web) = openApplePage()
        // The last url loaded is the authorization request, and its redirect_uri must be the
        // backend's callback.
        val asked = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("appleid.apple.com", asked.host)
        assertEquals("https://api-production.service.example/v1/auth/oauth/apple/callback", asked.getQueryParameter("redirect_uri"))

        // True means the app consumed the url itself, and the id token and name in it sign the
        // user in.
        val handled = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            "https://api-production.service.example/auth/apple/success?id_token=apple-1&name=Ann")
        assertTrue(handled)
        // A completed sign-in returns to home.
        assertTrue(AccountSteps.waitFor { activity.top() is HomeController })
        AccountSteps.settle()

        // The licensed state takes its title from the callback's name, and its subtitle names the
        // sign-in method.
        val state = (activity.screen() as AuthFragment).binding.authControl.state
        assertTrue(state is AuthState.LicensedState)
        assertEquals("Ann", state.title)
        assertTrue(state.subtitle!!.contains(activity.getString(StringKeys.authApple)))
    }

    /** Other pages load in the page: a success path on another host, a callback without token; close signs in no one. */
    @Test
    fun onlyTheCallbackWithTokenIsTakenAndCloseLeavesAnonymous() {
        val (activity, web) = openApplePage()
        val client = shadowOf(web).webViewClient
        // The same path on another host is left for the page to load.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/auth/apple/success?id_token=x&name=Eve"))
        // The right host without an id_token is also left to the page, and the page fragment stays
        // on top.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://api-production.service.example/auth/apple/success?name=Eve"))
        AccountSteps.settle()
        assertTrue(activity.top() is AppleSignInFragment)

        (activity.top() as AppleSignInFragment).binding.closeButton.performClick()
        AppRun.idle()
        assertTrue(activity.top() is HomeController)
        assertTrue((activity.screen() as AuthFragment).binding.authControl.state is AuthState.DefaultState)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
