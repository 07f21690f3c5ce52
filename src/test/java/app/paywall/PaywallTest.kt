/*
 * Checks the paywall opened by an active-offer link, together with the offer page the remote
 * config gives it. The companion serves one offer, OFFER, in the dynamic variables. openPaywall
 * launches home, opens the link and waits for the paywall, and page() reaches the offer page
 * inside it. The tests read that page's bindings and click its lines, and one test opens its own
 * offer from a link value. Purchases.testPurchasedSkus stays set across tests, so the @After hook
 * empties it.
 */
package app.paywall

import android.net.Uri
import app.home3.HomeController
import app.jaldalio.WebViewFragment
import app.talrador.LicenseOfferController
import app.util.getLocalizedString
import backend.BackendServer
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
import testing.AccountSteps
import testing.AccountSteps.openLink
import testing.AccountSteps.screen
import testing.AppRun
import testing.AppRun.top

/** The paywall (PaywallController) with the remote config's offer page (LicenseOfferController). */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /**
     * It waits and settles before returning, so the paywall's child router already holds the offer
     * page by the time a test calls page().
     */
    private fun openPaywall(): Pair<com.midadex.midadex.use_cases.root.RootActivity, PaywallController> {
        val activity = AccountSteps.launchHome()
        activity.openLink("https://app.example?type=active_offer")
        AccountSteps.waitFor { activity.screen() is PaywallController }
        AccountSteps.settle()
        return activity to activity.screen() as PaywallController
    }

    private fun PaywallController.page() =
        getChildRouter(binding.containerLayout).backstack.last().controller as LicenseOfferController

    @After
    fun storeForgetsPurchases() {
        Purchases.testPurchasedSkus = emptySet()
    }

    /**
     * The offer's texts and action show; the store offers no product here, so there is no card and
     * no subscribe button; the support line opens the support page with the user's token.
     */
    @Test
    fun offerPageShowsTheOfferAndNothingToBuy() {
        val (activity, paywall) = openPaywall()
        val page = paywall.page().binding
        // versionText shows the offer's descriptionId, and titleText shows the first action
        // button's titleId.
        assertEquals(activity.getLocalizedString("offer.spring.description"), page.versionText.text.toString())
        assertEquals(activity.getLocalizedString("offer.spring.sign_in"), page.titleText.text.toString())
        // purchaseContainer names premium_yearly, but the store offers no product, so no card is
        // added.
        assertEquals(0, page.buttonsLayout.childCount)
        assertFalse(page.retryButton.isShown)

        page.bodyText.performClick()
        AccountSteps.settle()
        val support = Uri.parse((activity.screen() as WebViewFragment).getUrl())
        // The support page's link carries the user's id in the userid query parameter.
        assertTrue(support.getQueryParameter("userid")!!.isNotEmpty())
        activity.onBackPressed()
        AppRun.idle()
    }

    /**
     * Restore with nothing bought fails and the paywall stays; bought in the store (test hook), it
     * goes through and the paywall closes.
     */
    @Test
    fun restoreClosesThePaywallOnlyWhenTheStoreHasAPurchase() {
        val (activity, paywall) = openPaywall()
        // declineText starts the restore. With nothing bought it fails, and the same paywall
        // instance stays on top.
        paywall.page().binding.declineText.performClick()
        AccountSteps.settle()
        assertTrue(activity.screen() === paywall)

        // This store hook is emptied again by storeForgetsPurchases after the test.
        Purchases.testPurchasedSkus = setOf("premium_yearly")
        paywall.page().binding.declineText.performClick()
        AccountSteps.settle()
        assertFalse(activity.screen() is PaywallController)
    }

    /** The close line and back both close the paywall opened from a link. */
    @Test
    fun closeAndBackClose() {
        val (activity, paywall) = openPaywall()
        // labelText is the close line.
        paywall.page().binding.labelText.performClick()
        AppRun.idle()
        assertFalse(activity.screen() is PaywallController)

        activity.openLink("https://app.example?type=active_offer")
        AccountSteps.settle()
        assertTrue(activity.screen() is PaywallController)
        activity.onBackPressed()
        AppRun.idle()
        assertFalse(activity.screen() is PaywallController)
    }

    /** An offer link shows its own offer in place of home; its close line brings home back. */
    @Test
    fun offerLinkShowsItsOfferAndCloseReturnsHome() {
        val activity = AccountSteps.launchHome()
        // Replacing "spring" with "autumn" changes the offer id and every text id. The
        // description, for example, becomes offer.autumn.description, which tells this offer apart
        // from the served one.
        activity.openLink("https://app.example?type=active_offer&value=" + Uri.encode(OFFER.replace("spring", "autumn")))
        assertTrue(AccountSteps.waitFor { activity.top() is PaywallController })
        AccountSteps.settle()
        val paywall = activity.top() as PaywallController
        assertEquals(activity.getLocalizedString("offer.autumn.description"), paywall.page().binding.versionText.text.toString())
        paywall.page().binding.labelText.performClick()
        assertTrue(AccountSteps.waitFor { activity.top() is HomeController })
    }

    companion object {
        /**
         * The offer never expires, has a sign-in action, and holds one yearly package in its
         * purchase container.
         */
        private const val OFFER = """{"offerId": "spring", "expirationBehavior": {"never": {}},
            "descriptionId": "offer.spring.description", "loopAnimation": false, "contextButtons": [],
            "actionButtons": [{"titleId": "offer.spring.sign_in", "deeplink": "https://app.example?type=user_auth"}],
            "purchaseContainer": {"some": {"purchases": [{"packageId": "premium_yearly", "buttonTitle": {}}]}}}"""

        @JvmStatic @BeforeClass fun startServer() = AccountSteps.startServer(mapOf(
            "dynamic_variables.json" to """{"offersSlot1": [${com.google.gson.Gson().toJson(OFFER)}]}"""))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
