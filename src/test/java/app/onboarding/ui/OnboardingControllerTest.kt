/*
 * Opens the circadian guide through a link from home and checks its texts and its back button. The
 * guide's end text must be filled in. Its upcoming-phases layout must hold four texts: the first
 * gives a time of day (" at "), and the rest give a time left (" in ").
 */
package app.onboarding.ui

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
import testing.HomeSteps
import testing.HomeSteps.opened
import testing.HomeSteps.openLink

/** The circadian guide: the current phase, when the next ones come, and back to home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingControllerTest {

    @Test
    fun guideShowsTheDaysPhasesAndCloses() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=circadian_guide")
        val guide = activity.opened as OnboardingController
        assertTrue(guide.binding.endText.text.isNotEmpty())
        val phases = guide.binding.upcomingPhasesLayout.texts()
        assertEquals(4, phases.size)
        assertTrue(phases[0], phases[0].contains(" at "))
        assertTrue(phases.drop(1).all { it.contains(" in ") })

        guide.binding.backButton.performClick()
        AppRun.idle()
        // Idling first lets the router finish closing the guide before the open screen is checked.
        assertTrue(activity.opened !is OnboardingController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
