/*
 * Checks that the freemium config from the backend decides which playing modes a link may start.
 * Before the class, the server is started and given a dynamic-variables file. The test launches
 * the app, waits until that variable is stored, then opens a link for a locked mode and one for an
 * allowed mode, checking the paywall and the playback mode each time.
 */
package app.model

import app.paywall.PaywallController
import backend.BackendServer
import com.google.gson.JsonObject
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.texts
import testing.BackendSteps
import testing.BackendSteps.controllers
import testing.LinksSteps.open
import testing.BackendSteps.storage
import testing.BackendSteps.waitFor

/** The freemium config the server sends: a mode it leaves out opens the paywall instead of playing. */
@RunWith(RobolectricTestRunner::class)
class FreemiumTest {

    @Test
    fun aLockedModesLinkOpensThePaywallAndAnAllowedModePlays() {
        val activity = AppRun.launch()
        // The link must wait until the config is in storage, or the mode check would run without
        // it.
        assertTrue(waitFor { storage.dynamicVariables.any { it.name == "freemiumConfigSlot1" } })
        AppRun.idle()

        activity.open("https://app.example?type=playing_mode&value=sleep")
        // The controller list is the failure message, so a failure shows which screens were open
        // instead.
        assertTrue(activity.controllers().toString(), activity.controllers().any { it is PaywallController })
        assertTrue(activity.window.decorView.texts().containsAll(listOf("Accept button", "Decline button")))
        assertFalse(MidadexApp.instance.playbackService.mode == MusicMode.sleep)

        activity.open("https://app.example?type=playing_mode&value=relax")
        assertTrue(waitFor { MidadexApp.instance.playbackService.mode == MusicMode.relax })
    }

    companion object {
        // Served before the app starts: its start reads the dynamic variables.
        @JvmStatic @BeforeClass fun startServer() {
            BackendSteps.startServer()
            // Only relax is listed under features, so sleep counts as locked and relax as allowed.
            val config = """{"config":{"featureRestrictions":{"config":{"features":["relax"]}}},"restrictedFeatureAccessLink":"https://app.example?type=active_offer"}"""
            // addProperty stores the config as a string, so the variable's value is JSON text
            // escaped inside the outer JSON object.
            BackendSteps.serve("dynamic_variables.json", JsonObject().apply { addProperty("freemiumConfigSlot1", config) }.toString())
        }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
