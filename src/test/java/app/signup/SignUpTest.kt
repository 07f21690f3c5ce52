/*
 * Drives the e-mail sign-up screen reached through an auth_token link, then checks that the apply
 * button tracks the typed address and that both ways out land on home. openSignUp does the setup
 * shared by both tests. It waits until SubscriptionController is on top before any test touches
 * the form.
 */
package app.signup

import app.home3.HomeController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AppRun
import testing.AppRun.top

/** The e-mail sign-up screen (SubscriptionController) that a token link opens for an account that must sign up. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private fun openSignUp() = AccountSteps.launchHome().also {
        // The token is minted for ANONYMOUS on other-device, which is what routes the link to
        // SubscriptionController rather than straight to home.
        it.openLink("https://app.example?type=auth_token&token=" + AccountSteps.loginToken("ANONYMOUS", "other-device"))
        // The screen arrives asynchronously, so the helper polls top() instead of idling once.
        AccountSteps.waitFor { it.top() is SubscriptionController }
    }

    /** Sign-up stays off until an e-mail is typed; signing up saves it and closes the screen. */
    @Test
    fun signUpWithAnEmailCloses() {
        val activity = openSignUp()
        val form = (activity.top() as SubscriptionController).binding
        assertTrue(form.searchField.isShown)
        assertFalse(form.applyButton.isEnabled)
        // Whitespace alone keeps the button disabled, so blank input counts as no address.
        form.searchField.setText("  ")
        assertFalse(form.applyButton.isEnabled)
        form.searchField.setText("ann@mail.example")
        assertTrue(form.applyButton.isEnabled)

        form.applyButton.performClick()
        // Saving involves the server, hence waitFor rather than a single idle.
        assertTrue(AccountSteps.waitFor { activity.top() is HomeController })
    }

    /** Close leaves without signing up. */
    @Test
    fun closeLeaves() {
        val activity = openSignUp()
        (activity.top() as SubscriptionController).binding.backButton.performClick()
        // One idle pass is enough for the back press to reach home.
        AppRun.idle()
        assertTrue(activity.top() is HomeController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
