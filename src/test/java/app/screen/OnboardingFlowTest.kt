package app.screen

import android.widget.Button
import app.home3.HomeController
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
import testing.AppRun.views

/** A new user walks the onboarding flow with Continue and lands on home (issue 6). */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    @Test
    fun continueWalksThePagesAndTheLastLandsOnHome() {
        val activity = AppRun.launch()
        val pages = mutableListOf<List<String>>()
        while (activity.top() is ScreenController && pages.size < 10) {
            val root = activity.window.decorView
            pages += root.texts()
            root.views().last { it is Button && it.isShown }.performClick()
            AppRun.idle()
        }
        println(pages.joinToString("\n"))
        assertEquals(3, pages.size)
        assertEquals(3, pages.distinct().size)
        assertTrue(activity.top() is HomeController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.startServer() }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
