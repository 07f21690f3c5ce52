package app.injection

import app.resources.StringKeys
import backend.BackendServer
import com.midadex.midadex.use_cases.auth.control.AuthState
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.AuthFragment
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AppRun
import testing.AppRun.top

/** The e-mail code screen that the sign-in block's e-mail button opens. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeTest {

    /** Blank input keeps submit off; a wrong code is refused; back closes; the code of an e-mail login signs in and closes. */
    @Test
    fun codeFromTheLoginSignsInAndAWrongOneIsRefused() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=user_auth")
        fun codeScreen() = (activity.screen() as AuthFragment).binding.authControl.binding.secondButton.performClick()
            .let { AppRun.idle(); activity.top() as EmailController }
        var screen = codeScreen()
        var form = screen.binding

        form.inputField.setText("   ")
        assertFalse(form.submitButton.isEnabled)
        form.inputField.setText("wrong-code")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        AccountSteps.settle()
        assertTrue(activity.top() === screen)
        form.backButton.performClick()
        AppRun.idle()
        assertFalse(activity.top() is EmailController)

        screen = codeScreen()
        form = screen.binding
        form.inputField.setText(" " + AccountSteps.loginToken("EMAIL", "ann@example.com") + " ")
        form.submitButton.performClick()
        AccountSteps.settle()
        assertFalse(activity.top() is EmailController)

        activity.openLink("https://app.example?type=user_auth")
        val state = (activity.screen() as AuthFragment).binding.authControl.state
        assertTrue(state is AuthState.LicensedState)
        assertFalse(state.subtitle!!.contains(activity.getString(StringKeys.authAnonymous)))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
