/*
 * Serves a dynamic_variables file before the app starts, holding a flows value (two flows and
 * their screens) and a home catalog, both as JSON strings, then checks how the app renders them.
 * The first test waits until storage holds the flows variable, opens a flow by link and then
 * overrides its first screen. The second checks that home lists both sections and shows the spring
 * flow's first screen. The third walks a two-page flow whose condition reads a flow-scoped boolean
 * that a button sets. The companion's helpers build the screen JSON from string templates.
 */
package app.flow

import android.widget.Button
import backend.BackendServer
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.texts
import testing.AppRun.views
import testing.BackendSteps
import testing.LinksSteps.home
import testing.LinksSteps.open
import testing.BackendSteps.storage
import testing.BackendSteps.waitFor

/** A flow the server sends as a dynamic variable: its link opens it, an override link changes its first screen. */
@RunWith(RobolectricTestRunner::class)
class ServerFlowTest {

    @Test
    fun aServerFlowOpensFromItsLinkAndAnOverrideLinkChangesItsScreen() {
        val activity = AppRun.launch()
        // The flow link is only opened once the served flows are in storage, so the test does not
        // depend on how quickly they arrive after launch.
        assertTrue(waitFor { storage.dynamicVariables.any { it.name == "flowScreensSlot1" } })

        activity.open("https://app.example?type=flow_screen&value=spring")
        assertTrue(activity.window.decorView.texts().toString(), "Spring offer A" in activity.window.decorView.texts())

        // The override link alone is expected to bring up spring_b's text, without the flow link
        // being opened again.
        activity.open("https://app.example?type=overrideFlow&flowId=spring&screenId=spring_b")
        assertTrue(activity.window.decorView.texts().toString(), "Spring offer B" in activity.window.decorView.texts())
    }

    @Test
    fun theServersCatalogShowsItsSectionsOnHomeAndTheFirstOpensItsFlow() {
        val activity = AppRun.launch()
        activity.home()
        // Section s1 points at spring, and home is expected to show that flow's first screen. s2
        // points at onboarding, which the served flows do not define, and only its title "Intro"
        // is checked.
        assertTrue(waitFor { "Spring offer A" in activity.window.decorView.texts() })
        assertTrue(activity.window.decorView.texts().containsAll(listOf("Spring", "Intro")))
    }

    /**
     * A page's condition shows its side by the flow's values as its buttons set them; a button's
     * app link opens in the app.
     */
    @Test
    fun aConditionFollowsTheFlowsValuesAndAButtonsAppLinkOpensInTheApp() {
        val activity = AppRun.launch()
        assertTrue(waitFor { storage.dynamicVariables.any { it.name == "flowScreensSlot1" } })
        // These local helpers read the view tree again on every call, so each assertion sees the
        // screen as it is after the last tap.
        fun texts() = activity.window.decorView.texts()
        // Takes the last shown Button in traversal order with exactly this title, then idles so
        // the click's work has finished before the next assertion.
        fun tap(title: String) = activity.window.decorView.views()
            .last { it is Button && it.isShown && it.text == title }.performClick().also { AppRun.idle() }

        activity.open("https://app.example?type=flow_screen&value=choice")
        // No sets nothing before showing choice_b, so the chosen flag is not true and the
        // condition shows its false side.
        tap("No")
        assertTrue(texts().toString(), "Not chosen" in texts() && "Chosen" !in texts())
        tap("Back")
        // Yes runs its actions in order: it sets chosen to true in flow storage, then shows
        // choice_b, so the page is built after the value is set and shows its true side.
        tap("Yes")
        assertTrue(texts().toString(), "Chosen" in texts() && "Not chosen" !in texts())
        // Spring's deeplink action is the same flow link opened in the first test, so this checks
        // that a button's app link is handled inside the app.
        tap("Spring")
        assertTrue(texts().toString(), "Spring offer A" in texts())
    }

    companion object {
        /**
         * Builds a bordered button. actions is pasted in raw, so it must be a comma-separated list
         * of action objects. title is not escaped, so it must contain no quote.
         */
        private fun button(title: String, actions: String) =
            """{"button":{"layout":{"text":{"title":{"staticText":{"value":"$title"}}}},"borders":"bordered","actions":[$actions]}}"""
        private fun text(text: String) = """{"text":{"text":{"staticText":{"value":"$text"}},"size":"normal"}}"""
        /**
         * choice_a offers Yes and No. choice_b shows "Chosen" or "Not chosen" by the flow-scoped
         * chosen flag, and adds Back and Spring.
         */
        private val choice = listOf(
            """{"id":"choice_a","contentCenter":{"vStack":{"content":[${button("Yes", """{"setContextBool":{"key":"chosen","value":true,"storage":"flow"}},{"showScreen":{"screenId":"choice_b"}}""")},${button("No", """{"showScreen":{"screenId":"choice_b"}}""")}]}}}""",
            """{"id":"choice_b","contentCenter":{"vStack":{"content":[{"ifTrue":{"conditions":[{"context":{"condition":{"bool":{"key":"chosen","equals":true,"storage":"flow"}}}}],"contentTrue":${text("Chosen")},"contentFalse":${text("Not chosen")}}},${button("Back", """{"showScreen":{"screenId":"choice_a"}}""")},${button("Spring", """{"deeplink":{"link":"https://app.example?type=flow_screen&value=spring"}}""")}]}}}""")

        /**
         * Builds a one-text screen. The text is pasted unescaped, like the button title.
         */
        private fun screen(id: String, text: String) =
            """{"id":"$id","contentCenter":{"text":{"text":{"staticText":{"value":"$text"}},"size":"big","color":"white","alignment":"center"}}}"""

        // Served before the app starts: its start reads the dynamic variables.
        @JvmStatic @BeforeClass fun startServer() {
            BackendSteps.startServer()
            val flows = """{"flows":[{"id":"spring","initialScreen":"spring_a"},{"id":"choice","initialScreen":"choice_a"}],"screens":[${screen("spring_a", "Spring offer A")},${screen("spring_b", "Spring offer B")},${choice.joinToString(",")}]}"""
            val catalog = """{"sections":[{"id":"s1","flowId":"spring","titleId":"Spring"},{"id":"s2","flowId":"onboarding","titleId":"Intro"}]}"""
            BackendSteps.serve("dynamic_variables.json", JsonObject().apply { addProperty("flowScreensSlot1", flows); addProperty("catalogSlot1", catalog) }.toString())
        }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
