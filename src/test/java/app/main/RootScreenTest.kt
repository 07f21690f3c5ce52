/*
 * Robolectric tests of the root screen that MainPresenter puts into the activity router on launch.
 * A fresh launch lands on a ScreenController and stops MediaService. After going home, back
 * finishes the activity, and a later launch in the same test starts on home. The second test
 * serves one offer in dynamic_variables.json and then delivers a different offer through an
 * OpenUrl event. It shows the paywall as the only root, returns to home on back and ignores the
 * same link afterwards. Both tests rely on the shadow application's queue of stopped services and
 * on a backend shared by the class.
 */
package app.main

import android.net.Uri
import app.home3.HomeController
import app.paywall.PaywallController
import app.screen.ScreenController
import backend.BackendServer
import com.midadex.midadex.services.audio.service.MediaService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.top
import testing.LinksSteps
import testing.LinksSteps.home

/** The root screen MainPresenter chooses: onboarding, home, or the offer a link brings; audio stops off home. */
@RunWith(RobolectricTestRunner::class)
class RootScreenTest {

    /**
     * The getter looks up the shadow of the running application each time it is used, so every
     * call sees the current test's application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun newUserGetsOnboardingThenHomeAloneAndAReturningUserStartsOnHome() {
        val first = AppRun.launch()
        assertTrue(first.top() is ScreenController)
        // Reading nextStoppedService takes that entry off the shadow's queue.
        assertEquals(MediaService::class.java.name, app.nextStoppedService?.component?.className)

        first.home()
        assertEquals(1, first.router.backstackSize)
        // Back on home leaves the app rather than going back to the onboarding flow.
        first.onBackPressed()
        assertTrue(first.isFinishing)

        // This drains the stopped-service queue, so the assertNull below only sees stops made by
        // the second launch.
        while (app.nextStoppedService != null) Unit
        val second = AppRun.launch()
        assertTrue(second.top() is HomeController)
        assertNull(app.nextStoppedService)
    }

    @Test
    fun anOfferLinkShowsTheOfferScreenUntilItIsSkipped() {
        // offer() returns a String, so Gson writes it as a quoted JSON string, and offersSlot1
        // ends up holding one string whose content is the "remote-offer" JSON.
        LinksSteps.serverFile("dynamic_variables.json", """{"offersSlot1": [${com.google.gson.Gson().toJson(offer("remote-offer"))}]}""")
        val activity = AppRun.launch()
        activity.home()

        // Uri.encode escapes the braces, quotes and colons of the offer JSON so that it fits in
        // the value query parameter.
        val link = "https://app.example/?value=" + Uri.encode(offer("spring-offer"))
        // Pushing OpenUrl into eventService.states delivers the link without starting an intent.
        activity.eventService.states.onNext(analytics.events.Navigation.OpenUrl(link))
        assertTrue(AppRun.waitFor(5) { activity.top() is PaywallController })
        // The offer takes the root's place instead of stacking on home.
        assertEquals(1, activity.router.backstackSize)
        // The offer page fills in once the paywall has picked the offer.
        assertTrue(AppRun.waitFor(5) { activity.window.decorView.texts().contains("offer.take") })

        activity.onBackPressed()
        assertTrue(AppRun.waitFor(5) { activity.top() is HomeController })

        // A skipped offer is not shown again when its link comes back.
        activity.eventService.states.onNext(analytics.events.Navigation.OpenUrl(link))
        // The test idles instead of polling because it checks that nothing changes, and no
        // condition would turn true.
        AppRun.idle(5)
        assertTrue(activity.top() is HomeController)
    }

    /**
     * trimMargin strips the text up to "|" on the second line and replace drops the newline,
     * giving single-line JSON. Its "offer.take" titleId is the text that the offer test waits for.
     */
    private fun offer(id: String) = """{"offerId":"$id","expirationBehavior":{"never":{}},"subTitleFormat":{"id":"plain"},
        |"loopAnimation":false,"actionButtons":[{"titleId":"offer.take","deeplink":"https://app.example/?type=active_offer"}],"contextButtons":[]}""".trimMargin().replace("\n", "")

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
