/*
 * Opens the sign-in screen by link, follows its e-mail button to the request screen and then the
 * code screen, and uses the backend profile to see which address was asked for a code. A wrong
 * code keeps the code screen on top, and two back taps leave both screens. A second pass enters a
 * login token made for the same address; it signs in and closes both screens. The sign-in block is
 * then in its licensed state with a subtitle that is not anonymous. codeScreen repeats the request
 * steps for both passes.
 */
package app.injection

import android.preference.PreferenceManager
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
import org.robolectric.shadows.ShadowDialog
import signin.AuthFragment
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AppRun
import testing.AppRun.top

/** The e-mail request and code screens that the sign-in block's e-mail button opens. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeTest {

    /**
     * The address typed on the request screen gets the code (sent again on a tap) and shows on the code screen;
     * blank input keeps submit off; a wrong code is refused; back closes; the code of an e-mail login signs in and closes.
     */
    @Test
    fun codeFromTheLoginSignsInAndAWrongOneIsRefused() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=user_auth")
        fun codeScreen(): EmailController {
            (activity.screen() as AuthFragment).binding.authControl.binding.secondButton.performClick()
            AppRun.idle()
            val request = (activity.top() as EmailRequestController).binding
            // Submit must start disabled while the field is empty.
            assertFalse(request.submitButton.isEnabled)
            // The surrounding spaces are expected to be trimmed: both the code screen and the
            // profile hold the bare address.
            request.inputField.setText(" ann@example.com ")
            request.submitButton.performClick()
            assertTrue(AccountSteps.waitFor { activity.top() is EmailController })
            return activity.top() as EmailController
        }
        // The profile call authenticates with the token stored at launch and returns the address
        // the server was asked to send to.
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null)
        fun askedAddress() = AccountSteps.call("""{"get":{"profile":true}}""", token).getAsJsonObject("profile").get("email")?.asString
        var screen = codeScreen()
        var form = screen.binding
        assertEquals("ann@example.com", form.messageView.text.toString())
        assertEquals("ann@example.com", askedAddress())
        // Tapping the address resends the code. A dialog is expected, and the profile address must
        // stay the same.
        form.messageView.performClick()
        assertTrue(AccountSteps.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("ann@example.com", askedAddress())

        // Whitespace-only input counts as blank and keeps submit disabled.
        form.inputField.setText("   ")
        assertFalse(form.submitButton.isEnabled)
        form.inputField.setText("wrong-code")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        AccountSteps.settle()
        // Identity check: the same code screen instance stays on top after the refused code.
        assertTrue(activity.top() === screen)
        form.backButton.performClick()
        AppRun.idle()
        (activity.top() as EmailRequestController).binding.backButton.performClick()
        AppRun.idle()
        assertFalse(activity.top() is EmailRequestController)

        screen = codeScreen()
        form = screen.binding
        // The token is padded with spaces to check that the code is trimmed before it is sent.
        form.inputField.setText(" " + AccountSteps.loginToken("EMAIL", "ann@example.com") + " ")
        form.submitButton.performClick()
        AccountSteps.settle()
        assertFalse(activity.top() is EmailController || activity.top() is EmailRequestController)

        activity.openLink("https://app.example?type=user_auth")
        val state = (activity.screen() as AuthFragment).binding.authControl.state
        assertTrue(state is AuthState.LicensedState)
        // !! fails the test if the licensed state has no subtitle.
        assertFalse(state.subtitle!!.contains(activity.getString(StringKeys.authAnonymous)))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
