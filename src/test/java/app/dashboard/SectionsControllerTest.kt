/*
 * Robolectric tests of home's header controller, taken as the last controller on the catalog
 * router. The local backend's dynamic variables hold a two-section catalog, two flows with one
 * text screen each, and a one-item more menu. Texts show their keys, so the assertions compare
 * keys such as "catalog.card.focus.title". One test serves an empty catalog and serves the default
 * again in finally, because the server runs for the whole class.
 */
package app.dashboard

import android.widget.Button
import android.widget.TextView
import app.screen.ScreenController
import app.menu2.MenuItemsDialog
import backend.BackendServer
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sleep.HelpController
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.views
import testing.BackendSteps
import testing.HomeSteps
import testing.HomeSteps.home
import testing.HomeSteps.opened
import testing.HomeSteps.openLink
import testing.AppRun.waitFor

/** Home's header: the playing album, and the "more" menu whose items open their screens. */
@RunWith(RobolectricTestRunner::class)
class SectionsControllerTest {

    @Test
    fun headerFollowsThePlayingAlbum() {
        val activity = HomeSteps.launchHome()
        // Before any mode link, the header shows the focus album's title.
        val header = activity.home.catalogRouter.backstack.last().controller as SectionsController
        assertEquals("catalog.card.focus.title", header.binding.messageText.text.toString())

        // Playing relax through the link updates this same header instance.
        activity.openLink("type=playing_mode&value=relax")
        assertEquals("catalog.card.relax.title", header.binding.messageText.text.toString())
    }

    @Test
    fun moreMenuItemOpensItsScreenAndTheAlbumChipGoesHome() {
        val activity = HomeSteps.launchHome()
        val header = activity.home.catalogRouter.backstack.last().controller as SectionsController
        header.binding.menuButton.performClick()
        AppRun.idle()

        // The menu is a dialog fragment found by its tag, and its only button comes from the
        // served moreMenu item.
        val dialog = activity.supportFragmentManager.findFragmentByTag("more_dialog") as MenuItemsDialog
        val item = dialog.requireView().views().filterIsInstance<Button>().single()
        assertEquals("menu.sleep_schedule", item.text.toString())
        // The item's sleep_schedule deeplink opens HelpController.
        item.performClick()
        AppRun.idle()
        assertTrue(activity.opened is HelpController)

        // The album chip pops home's child router back to its root.
        header.binding.currentAlbumLayout.performClick()
        AppRun.idle()
        assertEquals(1, activity.home.childRouter.backstackSize)
    }

    @Test
    fun sectionTabsOpenTheirFlowsAndACatalogLinkSelectsOne() {
        val activity = HomeSteps.launchHome()
        val header = activity.home.catalogRouter.backstack.last().controller as SectionsController
        // Section flows run in a child router on changeFrame; flow() reads the FlowIdKey argument
        // of the top screen there, or null.
        val flows = header.getChildRouter(header.binding.changeFrame)
        val flow = { (flows.backstack.lastOrNull()?.controller as? ScreenController)?.args?.getString("FlowIdKey") }
        // The first section's flow opens by itself once the catalog loads.
        assertTrue(waitFor { flow() == "flow_sleep" })
        assertEquals(listOf("section.sleep", "section.focus"), header.binding.catalogSections.texts())
        AppRun.idle()
        assertTrue(header.binding.changeFrame.texts().contains("Sleep page"))

        // Tapping the last tab, section.focus, switches to flow_focus.
        header.binding.catalogSections.views().filterIsInstance<TextView>().last().performClick()
        assertTrue(waitFor { flow() == "flow_focus" })

        // A catalog link naming section s1 selects that section again, so the sleep flow returns.
        activity.openLink("type=catalog&section=s1")
        assertTrue(waitFor { flow() == "flow_sleep" })
    }

    @Test
    fun anEmptyCatalogOpensWithNoSectionTabs() {
        serve(variables + ("catalogSlot1" to mapOf("sections" to emptyList<Any>())))
        val crashes = mutableListOf<Throwable>()
        // Exceptions that reach this thread's handler are collected instead of ending the run, so
        // a crash on an empty list shows up as a failed assertion.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val activity = HomeSteps.launchHome()
            val header = activity.home.catalogRouter.backstack.last().controller as SectionsController
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(emptyList<String>(), header.binding.catalogSections.texts())
        } finally {
            // The previous handler comes back even when an assertion fails.
            Thread.currentThread().uncaughtExceptionHandler = handler
            serve(variables)
        }
    }

    companion object {
        /** The served catalog (two sections with a page each) and the "more" menu of one item. */
        val variables = mapOf(
            "catalogSlot1" to mapOf("sections" to listOf(mapOf("id" to "s1", "flowId" to "flow_sleep", "titleId" to "section.sleep"),
                mapOf("id" to "s2", "flowId" to "flow_focus", "titleId" to "section.focus"))),
            "flowScreensSlot1" to mapOf(
                "flows" to listOf(mapOf("id" to "flow_sleep", "initialScreen" to "sleep_page"), mapOf("id" to "flow_focus", "initialScreen" to "focus_page")),
                "screens" to listOf("sleep_page" to "Sleep page", "focus_page" to "Focus page").map { (id, text) ->
                    mapOf("id" to id, "contentCenter" to mapOf("text" to mapOf("text" to mapOf("staticText" to mapOf("value" to text)),
                        "size" to "normal", "color" to "white", "alignment" to "center"))) }),
            "moreMenu" to mapOf("items" to listOf(mapOf("titleId" to "menu.sleep_schedule", "deeplink" to "midadex://link?type=sleep_schedule"))))
        /**
         * Replaces the served dynamic_variables.json with the map written as JSON.
         */
        private fun serve(variables: Map<String, Any>) = BackendSteps.serve("dynamic_variables.json", Gson().toJson(variables))
        @JvmStatic @BeforeClass fun startServer() { BackendSteps.startServer(); serve(variables) }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
