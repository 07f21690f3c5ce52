/*
 * Walks the onboarding flow of a new install by clicking the last visible Button on each page. The
 * first test only collects page texts until HomeController is on top. The second stops on each
 * page to use its block, going back after any page it opens before moving on.
 * Purchases.testOfferedSkus stays set across tests, so the @After hook clears it after each one.
 */
package app.screen

import android.widget.Button
import app.albums.view.AlbumListView
import app.home3.HomeController
import app.injection.EmailRequestController
import app.jaldalio.WebViewFragment
import app.resources.Ids
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.use_cases.auth.control.AuthControl
import com.midadex.midadex.use_cases.license.LicenceAgreementWidget
import com.midadex.wear_shared.data.MusicMode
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
import org.robolectric.shadows.ShadowAlarmManager
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.top
import testing.AppRun.views

/** A new user walks the onboarding flow with Continue and lands on home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    @After
    fun storeOffersNothing() {
        Purchases.testOfferedSkus = emptySet()
    }

    @Test
    fun continueWalksThePagesAndTheLastLandsOnHome() {
        val activity = AppRun.launch()
        val pages = mutableListOf<List<String>>()
        // The cap of 10 pages stops the loop if clicking never leaves the onboarding screen.
        while (activity.top() is ScreenController && pages.size < 10) {
            val root = activity.window.decorView
            pages += root.texts()
            root.views().last { it is Button && it.isShown }.performClick()
            AppRun.idle()
        }
        println(pages.joinToString("\n"))
        assertEquals(5, pages.size)
        // Five distinct text lists show that each click moved to a new page rather than redrawing
        // the same one.
        assertEquals(5, pages.distinct().size)
        assertTrue(activity.top() is HomeController)
    }

    /**
     * The pages' modes, albums, offered purchases, licence, sign-in block, condition and trigger:
     * a mode plays; buying reaches the store, which answers unpaid, so the page stays;
     * the licence and the sign-in option open their pages; the condition shows its false side to a
     * new user, and the last page's trigger schedules the sign-in reminder for one.
     */
    @Test
    fun theOnboardingPagesKindsDoTheirPart() {
        // The store offers the yearly and monthly products, so the purchases page has prices to
        // show.
        Purchases.testOfferedSkus = setOf("premium_yearly", "premium_monthly")
        // The sign-in reminder set on the last page needs exact alarms to be allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = AppRun.launch()
        fun root() = activity.window.decorView
        // The last visible Button is taken as Continue, and idling after the click lets the next
        // page draw.
        fun next() = root().views().last { it is Button && it.isShown }.performClick().also { AppRun.idle() }
        fun back() = activity.onBackPressed().also { AppRun.idle() }
        next()

        // The album list fills after the page shows, so the test waits for items before clicking
        // one.
        assertTrue(AppRun.waitFor { root().views().filterIsInstance<AlbumListView>().single().albumAdapter.itemCount > 0 })
        // The click goes to the title's parent view, the album item that takes the click.
        root().views().first { it.id == Ids.title }.let { it.parent as android.view.View }.performClick()
        assertTrue(AppRun.waitFor { MidadexApp.instance.playbackService.mode == MusicMode.relax })
        next()

        // Prices come back from the store asynchronously, so a longer 15 s wait is allowed.
        assertTrue(AppRun.waitFor(15) { "$9.99 a year" in root().texts() })
        assertTrue(root().texts().containsAll(listOf("Yearly", "Monthly", "Subscribe for $9.99")))
        root().views().last { it is Button && it.isShown && (it as Button).text == "Subscribe for $9.99" }.performClick()
        // The condition never holds, so this waits its full three seconds for the store's answer.
        AppRun.waitFor(3) { false }
        // This page text still shows, so the unpaid answer left the purchases page in place.
        assertTrue("Try everything" in root().texts())
        root().views().filterIsInstance<LicenceAgreementWidget>().single().binding.secondLabel.performClick()
        AppRun.idle()
        assertEquals("https://www.example.com/error", (activity.top() as WebViewFragment).getUrl())
        // Back closes the licence page before Continue moves on.
        back()
        next()

        root().views().filterIsInstance<AuthControl>().single().binding.secondButton.performClick()
        AppRun.idle()
        assertTrue(activity.top() is EmailRequestController)
        back()
        next()

        assertTrue("You can sign in later in the settings." in root().texts())
        assertFalse("Signed in: your modes follow you." in root().texts())
        // The reminder is scheduled because this user has not signed in.
        assertTrue(MidadexApp.instance.notificationService.isScheduled("sign_in_reminder"))
        next()
        assertTrue(activity.top() is HomeController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.startServer() }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
