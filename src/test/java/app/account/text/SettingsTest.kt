/*
 * Robolectric tests of the account settings screen against a local backend started for the class,
 * which serves one linked account. Each test launches home, signs in with Apple as "Ann", opens
 * settings by link and then drives the views of the screen's binding. The Purchases test hook
 * decides whether restore finds a purchase, and it is cleared after every test so that a bought
 * SKU never carries into the next test.
 */
package app.account.text

import android.app.AlertDialog
import android.widget.TextView
import app.jaldalio.WebViewFragment
import app.resources.StringKeys
import app.util.getLocalizedString
import backend.BackendServer
import com.midadex.midadex.use_cases.auth.control.AuthState
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AccountSteps.signInWithApple
import testing.AppRun
import testing.AppRun.top
import testing.AppRun.texts
import testing.AppRun.views

/** The account settings (AccountsController) that the settings link opens for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Returns the activity along with the settings screen, so a test can check what is on top
     * after settings closes.
     */
    private fun openSettings(): Pair<com.midadex.midadex.use_cases.root.RootActivity, AccountsController> {
        val activity = AccountSteps.launchHome()
        activity.signInWithApple("Ann")
        return activity to activity.settings()
    }

    /** Opens the settings link; until the server's profile has said the user is signed in, the link is dropped. */
    private fun com.midadex.midadex.use_cases.root.RootActivity.settings(): AccountsController {
        // The link is opened again on every poll of waitFor, and the failure message names the top
        // controller and the screen seen last.
        assertTrue("on top: ${top()}, ${screen()}", AccountSteps.waitFor { openLink("https://app.example?type=settings"); screen() is AccountsController })
        // Pending work is settled before the controller's views are read.
        AccountSteps.settle()
        return screen() as AccountsController
    }

    @After
    fun storeForgetsPurchases() {
        Purchases.testPurchasedSkus = emptySet()
    }

    /** The account: name, sign-in method and licence, support token, the headset row, restore while unpaid. */
    @Test
    fun settingsShowTheAccount() {
        val (activity, screen) = openSettings()
        val header = screen.binding.authHeader.binding
        assertEquals("Ann", header.title.text.toString())
        assertTrue(header.subtitle.text.contains(activity.getString(StringKeys.authApple)))
        assertTrue(header.subtitle.text.contains(activity.getString(StringKeys.licenseTrialOrEnded)))
        // Formatting with an empty token leaves only the format's fixed text, and the shown
        // footnote must begin with it.
        assertTrue(header.footnote.text.startsWith(activity.getString(StringKeys.supportTokenFormat, "")))
        // The service name comes from a localized key, and the linked-accounts row must offer to
        // connect that service.
        val sony = activity.getLocalizedString("settings.linked_accounts.sony.service_name")
        assertTrue(screen.binding.linkedAccountsContainer.texts().contains(activity.getString(StringKeys.linkedAccountConnect, sony)))
        assertTrue(screen.binding.dismissButton.isShown)
    }

    /** Restore with nothing bought in the store fails and the screen stays; bought there (the store stand-in's test hook), it closes. */
    @Test
    fun restoreClosesOnlyWhenTheStoreHasAPurchase() {
        val (activity, screen) = openSettings()
        // The dismiss button acts as restore here; with no purchase, the same screen instance
        // stays on top.
        screen.binding.dismissButton.performClick()
        AccountSteps.settle()
        assertTrue(activity.screen() === screen)

        // With a SKU in the hook, restore succeeds and the screen closes.
        Purchases.testPurchasedSkus = setOf("premium_yearly")
        screen.binding.dismissButton.performClick()
        AccountSteps.settle()
        assertFalse(activity.screen() is AccountsController)
    }

    /** Sync asks first and does nothing when declined; sign out turns the account anonymous; back closes. */
    @Test
    fun syncAsksFirstSignOutAndBack() {
        val (activity, screen) = openSettings()
        screen.binding.emailAuthButton.performClick()
        AppRun.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // Declining the sync dialog only dismisses it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppRun.idle()
        assertFalse(dialog.isShowing)

        // sixthButton signs the user out, so the auth view falls back to its default state and the
        // licence group hides.
        screen.binding.authView.binding.sixthButton.performClick()
        AccountSteps.settle()
        assertTrue(screen.binding.authView.state is AuthState.DefaultState)
        assertFalse(screen.binding.licensedGroup.isShown)

        screen.binding.backButton.performClick()
        AppRun.idle()
        assertFalse(activity.screen() is AccountsController)
    }

    /** The server's linked accounts show once settings has closed (the profile reloads them then); one opens its page. */
    @Test
    fun linkedAccountsFromTheServerOpenTheirPage() {
        val (activity, screen) = openSettings()
        // Closing settings reloads the profile, which fetches the server's linked accounts, so
        // settings is opened a second time to show them.
        screen.binding.backButton.performClick()
        AccountSteps.settle()
        val again = activity.settings()
        val fitbit = activity.getString(StringKeys.linkedAccountConnect, activity.getLocalizedString("settings.linked_accounts.fitbit.service_name"))
        // The connect row is found by its exact text and clicked, and the web view must then load
        // the url served for that account.
        again.binding.linkedAccountsContainer.views().filterIsInstance<TextView>().first { it.text.toString() == fitbit }.performClick()
        AppRun.idle()
        assertEquals("https://link.example/fitbit", (activity.screen() as WebViewFragment).getUrl())
    }

    companion object {
        /**
         * Serves one linked account whose url the last test expects to see in the web view.
         */
        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer(mapOf(
            "linked_accounts.json" to """[{"id": "fitbit", "type": "OAUTH2_BUTTON", "url": "https://link.example/fitbit"}]"""))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
