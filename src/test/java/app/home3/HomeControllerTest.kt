/*
 * Robolectric tests that launch the app straight onto home and check what home shows and what its
 * links and buttons open. Each test launches its own activity, but all of them share one backend
 * that the companion starts before the class and stops after it. The seed passed to that server
 * holds a tutorial item whose trigger event "timer" leads to flow "timer_tip", plus a one-screen
 * flow with a static text. The third test relies on that seed, so changing an id there means
 * changing its assertions too.
 */
package app.home3

import app.highlights.HighlightsController
import app.jaldalio.WebViewFragment
import app.mode.BlankController
import app.paywall.PaywallController
import app.dashboard.SectionsController
import app.screen.ScreenController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.top
import testing.HomeSteps
import testing.HomeSteps.home
import testing.HomeSteps.openMainMenu
import testing.HomeSteps.opened
import testing.HomeSteps.openLink
import testing.AppRun.waitFor

/** Home: the screen a returning user starts on, and the screens it opens in its child router. */
@RunWith(RobolectricTestRunner::class)
class HomeControllerTest {

    @Test
    fun returningUserStartsOnHomeWithVisualizationAndHeader() {
        val activity = HomeSteps.launchHome()
        // The cast throws, and the test fails, if any screen other than home is on top after
        // launch.
        val home = activity.top() as HomeController
        assertTrue(home.binding.visualization.binding.sceneView.isShown)
        // single() throws when the backstack is empty or holds more than one entry, so this also
        // checks that each router has exactly one root.
        assertTrue(home.catalogRouter.backstack.single().controller is SectionsController)
        assertTrue(home.childRouter.backstack.single().controller is BlankController)

        // Home's media client lets the service go when disconnected while still connecting.
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        home.mediaClient.disconnect()
        AppRun.idle()
        // The baseline is taken after a first disconnect and idle, so any binding left over from
        // launch is already counted.
        val bound = app.boundServiceConnections.size
        home.mediaClient.connect()
        home.mediaClient.disconnect()
        // Idling runs pending main-looper work, so a bind that completes after the disconnect
        // would show up here as one more connection.
        AppRun.idle()
        assertEquals(bound, app.boundServiceConnections.size)
    }

    @Test
    fun linksOpenTheirScreensOnHome() {
        val activity = HomeSteps.launchHome()
        val links = mapOf(
            "type=highlights" to HighlightsController::class,
            "type=active_offer" to PaywallController::class,
            "type=web_url&value=https%3A%2F%2Fexample.org%2Fa" to WebViewFragment::class)
        // mapOf keeps insertion order, so the web link opens last and the backstack size checked
        // after the loop reflects it.
        for ((link, screen) in links) {
            activity.openLink(link)
            // The link is passed as the assertion message, so a failure names the link that opened
            // the wrong screen.
            assertEquals(link, screen, activity.opened!!::class)
            assertTrue(link, activity.opened!!.view!!.isShown)
        }
        // A web link closes the other screens first (closeOtherScreens defaults to true there).
        assertEquals(2, activity.home.childRouter.backstackSize)
    }

    @Test
    fun tutorialTriggerOpensItsFlowOnHome() {
        val activity = HomeSteps.launchHome()
        // The click is expected to raise the "timer" event that the seeded tutorial item lists
        // among its triggerEvents.
        activity.openMainMenu().binding.topBar.timerButton.performClick()
        // The safe cast keeps the condition false while some other screen is still on top, so
        // waitFor keeps polling until the flow screen with the seeded flow id appears.
        assertTrue(waitFor { (activity.opened as? ScreenController)?.args?.getString("FlowIdKey") == "timer_tip" })
        AppRun.idle()
        // This text is the staticText value of the seeded "timer_tip_page" screen.
        assertTrue(activity.opened!!.view!!.texts().contains("Set a timer and fall asleep."))
    }

    companion object {
        /**
         * The seed gives the tutorial item a repeatCount of 1 and points its flowId at the flow
         * defined under flowScreensSlot1.
         */
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer(mapOf(
            "tutorial_v2" to mapOf("id" to "tips", "items" to listOf(mapOf("itemId" to "timer_tip", "flowId" to "timer_tip", "repeatCount" to 1,
                "triggerEvents" to listOf(mapOf("name" to "timer"))))),
            "flowScreensSlot1" to mapOf(
                "flows" to listOf(mapOf("id" to "timer_tip", "initialScreen" to "timer_tip_page")),
                "screens" to listOf(mapOf("id" to "timer_tip_page", "contentCenter" to mapOf("text" to mapOf(
                    "text" to mapOf("staticText" to mapOf("value" to "Set a timer and fall asleep.")),
                    "size" to "normal", "color" to "white", "alignment" to "center")))))))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
