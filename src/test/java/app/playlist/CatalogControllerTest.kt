/*
 * Serves a catalog config with one section and two section entries, opens the catalog through
 * home's navigator, and checks its tabs, the chosen entry's description and its back button. The
 * flowScreensSlot1 entry supplies the flow f1 that section s1 points to through its flowId.
 */
package app.playlist

import android.widget.TextView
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
import testing.AppRun.views
import testing.HomeSteps
import testing.HomeSteps.home
import testing.HomeSteps.opened

/**
 * The music catalog home opens (MainNavigator.openCatalog; no menu view sends its entry yet, so
 * the test enters there): the sections' tabs, the chosen section's text, back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogControllerTest {

    @Test
    fun catalogShowsSectionsAndTheChosenOnesText() {
        val activity = HomeSteps.launchHome()
        activity.home.openCatalog()
        AppRun.idle()
        val catalog = activity.opened as CatalogController
        // There is one tab per sectionsData entry, in the served order, titled by its nameId.
        assertEquals(listOf("catalog.sleep", "catalog.focus"), catalog.binding.toolbarLayout.texts())
        assertTrue(catalog.binding.tileList.texts().contains("catalog.sleep.text"))

        // The last tab is catalog.focus; clicking it swaps the list text for that entry's
        // description.
        catalog.binding.toolbarLayout.views().filterIsInstance<TextView>().last().performClick()
        AppRun.idle()
        assertTrue(catalog.binding.tileList.texts().contains("catalog.focus.text"))

        catalog.binding.backButton.performClick()
        AppRun.idle()
        // Idling first lets the router finish closing the catalog before the open screen is
        // checked.
        assertTrue(activity.opened !is CatalogController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer(mapOf(
            "catalogSlot1" to mapOf("sections" to listOf(mapOf("id" to "s1", "flowId" to "f1", "titleId" to "section.sleep")),
                "lastUpdateDate1970" to 0, "lastUpdateVersion" to 0, "cardsData" to emptyList<Any>(), "sectionsData" to listOf(
                    mapOf("id" to "c1", "nameId" to "catalog.sleep", "descriptionId" to "catalog.sleep.text"),
                    mapOf("id" to "c2", "nameId" to "catalog.focus", "descriptionId" to "catalog.focus.text"))),
            "flowScreensSlot1" to mapOf("flows" to listOf(mapOf("id" to "f1", "initialScreen" to "p1")), "screens" to listOf(mapOf("id" to "p1")))))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
