package app.sleeptimer

import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import android.view.View
import com.midadex.wear_shared.data.MusicMode
import alarm.fail.DatePickerController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testing.AppRun
import testing.AppRun.texts
import testing.HomeSteps
import testing.HomeSteps.app
import testing.HomeSteps.opened
import testing.HomeSteps.openLink
import testing.AppRun.waitFor
import timepicker.DurationPickerController

/** The timer and alarm scheduler that home opens (its timer, alarm and scenarios pages). */
@RunWith(RobolectricTestRunner::class)
class SchedulerControllerTest {

    @Test
    fun timerPageStartsTheSleepTimerAndCloses() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=timers&sectionId=timer")
        val scheduler = activity.opened as SchedulerController
        val page = scheduler.getChildRouter(scheduler.binding.contentContainer).backstack.last().controller as DurationPickerController
        assertTrue(page.binding.timePicker.isShown)

        scheduler.binding.setButton.performClick()
        AppRun.idle()

        val left = app.timerService.observeTimer().blockingFirst().value!!
        assertTrue("about 30 minutes left: $left", left in 29 * 60_000L..30 * 60_000L)
        assertTrue(activity.opened !is SchedulerController)
    }

    @Test
    fun alarmAsksForExactAlarmsThenShowsTheAlarmScreen() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=alarm")
        val scheduler = activity.opened as SchedulerController
        assertTrue(waitFor { scheduler.view!!.texts().any { it.startsWith("Duration:") } })

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        scheduler.binding.setButton.performClick()
        AppRun.idle()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.opened is SchedulerController)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        scheduler.binding.setButton.performClick()
        AppRun.idle()
        val alarm = activity.opened as DatePickerController
        assertTrue(alarm.binding.subtitleText.text.startsWith("At "))
        val playing = app.playbackService.stateUpdates.blockingFirst()
        assertTrue(playing.isPlaying)
        assertEquals(MusicMode.sleep, playing.mode)
    }

    @Test
    fun tabsSwitchBetweenTimerAlarmAndScenarios() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=timers&sectionId=timer")
        val scheduler = activity.opened as SchedulerController
        val pages = scheduler.getChildRouter(scheduler.binding.contentContainer)

        scheduler.binding.titleText.performClick()
        AppRun.idle()
        assertTrue(pages.backstack.last().controller is ui.duration.DurationPickerController)

        scheduler.binding.descriptionText.performClick()
        AppRun.idle()
        assertTrue(pages.backstack.last().controller is app.home2.ScenariosController)
        assertEquals(View.GONE, scheduler.binding.setButton.visibility)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
