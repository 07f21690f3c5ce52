/*
 * Opens the sign-in screen through the user_auth link and checks which provider buttons the
 * server's settings show. It then follows three paths: the e-mail button, the Google button on a
 * host with no account, and sign-in with Apple followed by sign-out. The server is seeded once for
 * the class, and the button visibility asserted below depends on the two files it serves.
 */
package com.midadex.midadex.use_cases.auth.control

import app.injection.EmailRequestController
import app.resources.StringKeys
import backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.AuthFragment
import testing.AccountSteps
import testing.AccountSteps.blocked
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AccountSteps.signInWithApple
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.top

/** The sign-in block (AuthControl + AuthPresenter) as the sign-in link opens it. */
@RunWith(RobolectricTestRunner::class)
class SignInBlockTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AccountSteps.startServer(mapOf(
            "config/android.json" to """{"is_apple_auth_enabled": true, "is_fb_auth_enabled": false}""",
            "dynamic_variables.json" to """{"googleServicesAvailabilityAndroid": {"isGoogleLoginEnabled": true}}"""))

        @JvmStatic
        @AfterClass
        fun stopServer() = BackendServer.stop()
    }

    /** The link opens the block with the providers the server enables; e-mail opens the address request screen. */
    @Test
    fun signInLinkShowsTheEnabledProviders() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=user_auth")
        // settle lets the link's work finish before the block is read.
        AccountSteps.settle()

        val screen = activity.screen() as AuthFragment
        // The provider block is its own view inside AuthFragment, reached through authControl's
        // binding.
        val block = screen.binding.authControl.binding
        assertTrue("Apple", block.firstButton.isShown)
        assertTrue("e-mail", block.secondButton.isShown)
        assertFalse("Facebook is off in the config", block.thirdButton.isShown)
        assertTrue("Google is on in the remote variable", block.fourthButton.isShown)
        assertTrue(block.footerLayout.isShown)
        // Signed out, the footer shows and the account options stay hidden; the third test sees
        // the reverse once signed in.
        assertFalse(block.optionsLayout.isShown)
        val texts = screen.view!!.texts()
        assertTrue(texts.any { it.contains(activity.getString(StringKeys.authAnonymous)) })
        // Filling supportTokenFormat with an empty argument leaves its fixed prefix, so startsWith
        // matches whatever token follows.
        assertTrue(texts.any { it.startsWith(activity.getString(StringKeys.supportTokenFormat, "")) })

        block.secondButton.performClick()
        AppRun.idle()
        // E-mail opens a separate address request screen on top rather than signing in here.
        assertTrue(activity.top() is EmailRequestController)
    }

    /** Google finds no account on this host (no credential provider): the user stays anonymous. */
    @Test
    fun googleWithoutAccountLeavesTheUserAnonymous() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=user_auth")
        val block = (activity.screen() as AuthFragment).binding.authControl.binding

        block.fourthButton.performClick()
        // With no credential provider, the Google attempt ends without an account.
        AccountSteps.settle()

        val screen = activity.screen() as AuthFragment
        assertTrue(screen.binding.authControl.state is AuthState.DefaultState)
        assertFalse(activity.blocked())
    }

    /** Signed in, the block shows the account; sign out gives a new anonymous account. */
    @Test
    fun signOutAfterSignInStartsANewAnonymousAccount() {
        val activity = AccountSteps.launchHome()
        // signInWithApple signs in with the name Ann, which then appears as the state's title.
        activity.signInWithApple("Ann")
        val screen = activity.screen() as AuthFragment
        // Sign-in completes asynchronously, so the test waits for LicensedState before reading
        // title and subtitle.
        assertTrue(AccountSteps.waitFor { screen.binding.authControl.state is AuthState.LicensedState })
        val signedIn = screen.binding.authControl.state
        assertEquals("Ann", signedIn.title)
        // The subtitle names the provider, matched through its string key.
        assertTrue(signedIn.subtitle!!.contains(activity.getString(StringKeys.authApple)))
        val block = screen.binding.authControl.binding
        assertTrue(block.optionsLayout.isShown)
        assertFalse(block.footerLayout.isShown)

        // sixthButton is the sign-out entry among the signed-in options.
        block.sixthButton.performClick()
        AccountSteps.settle()

        val signedOut = screen.binding.authControl.state
        assertTrue(signedOut is AuthState.DefaultState)
        assertTrue(signedOut.subtitle!!.contains(activity.getString(StringKeys.authAnonymous)))
        // A changed footnote shows that sign-out created a different anonymous account rather than
        // restoring the old one.
        assertNotEquals(signedIn.footnote, signedOut.footnote)
    }
}
