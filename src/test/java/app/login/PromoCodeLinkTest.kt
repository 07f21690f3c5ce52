/*
 * Opens an activate_promocode link on a launched home and checks the login code screen. The link's
 * value fills the field and enables submit. The backend refuses the code, so the same screen stays
 * and the app is not left blocked. An empty field then disables submit again.
 */
package app.login

import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AccountSteps
import testing.AccountSteps.blocked
import testing.AccountSteps.openLink
import testing.AccountSteps.screen

/** The code screen that an activate_promocode link opens (LoginController). */
@RunWith(RobolectricTestRunner::class)
class PromoCodeLinkTest {

    /**
     * The link's code fills the field; submitting redeems it, and the server, which knows no promo
     * code, refuses it: the screen stays. (The code used to go out as a login e-mail address, which
     * the server took, and the screen closed.)
     */
    @Test
    fun linkCodeIsRedeemedAndARefusedOneKeepsTheScreen() {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=activate_promocode&value=SPRING24")
        val screen = activity.screen() as LoginController
        val form = screen.binding
        // The link's value parameter is expected in the field unchanged.
        assertEquals("SPRING24", form.inputField.text.toString())
        assertTrue(form.submitButton.isEnabled)

        form.submitButton.performClick()
        // Lets the redemption call and its refusal finish before the screen is checked.
        AccountSteps.settle()

        // Identity check: the very same screen instance is still on top.
        assertTrue(activity.screen() === screen)
        // No blocking state may be left once the refusal has been handled.
        assertFalse(activity.blocked())
        form.inputField.setText("")
        assertFalse(form.submitButton.isEnabled)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
