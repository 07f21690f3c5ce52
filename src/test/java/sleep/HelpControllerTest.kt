package sleep

import android.view.View
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.HomeSteps
import testing.HomeSteps.opened
import testing.HomeSteps.openLink

/** The sleep schedule: bed and wake-up times; saving keeps them. */
@RunWith(RobolectricTestRunner::class)
class HelpControllerTest {

    @Test
    fun sleepScheduleShowsTimesAndSaves() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=sleep_schedule")
        val schedule = activity.opened as HelpController
        assertEquals("22:00", schedule.binding.label2.text.toString())

        schedule.binding.label2.performClick()
        AppRun.idle()
        assertEquals(View.VISIBLE, schedule.binding.frame.visibility)
        assertEquals(22, schedule.binding.picker1.value)

        schedule.binding.actionButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened !is HelpController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
