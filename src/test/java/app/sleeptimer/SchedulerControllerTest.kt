/*
 * Robolectric tests of the scheduler that home opens through links. The timer test opens the timer
 * with a 900-second duration and sets it. It checks the remaining time, the closing of the
 * scheduler and the pending alarm, then cancels through the automode timer button and checks that
 * a timer_cancel event lands in Amplitude's unsent list. The alarm test first refuses exact
 * alarms, then allows them and shifts Joda's clock so the next whole minute is seconds away. It
 * expects the alarm screen and sleep-mode playback, followed by the scenarios screen once the
 * alarm goes off. ShadowAlarmManager's exact-alarm flag and Joda's clock offset outlive a single
 * test. That is why the flag is set explicitly and @After resets the clock. The third test
 * switches the scheduler's tabs by clicking its title and description texts.
 */
package app.sleeptimer

import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import android.view.View
import com.midadex.wear_shared.data.MusicMode
import alarm.fail.DatePickerController
import backend.BackendServer
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    fun timerLinkStartsTheSleepTimerForItsDurationAndCloses() {
        // The phone allows exact alarms, so the timer's stop-music alarm is set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = HomeSteps.launchHome()
        activity.openLink("type=timer&duration=900")
        val scheduler = activity.opened as SchedulerController
        // The scheduler's pages live in a child router on contentContainer, and the last backstack
        // entry is the visible page.
        val page = scheduler.getChildRouter(scheduler.binding.contentContainer).backstack.last().controller as DurationPickerController
        assertTrue(page.binding.timePicker.isShown)

        scheduler.binding.setButton.performClick()
        AppRun.idle()

        // A null value means no timer is running, so the !! also asserts that one was started.
        val left = app.timerService.observeTimer().blockingFirst().value!!
        // duration=900 is 15 minutes, so the time left must lie between 840000 and 900000 ms,
        // which allows for time spent before the check.
        assertTrue("about 15 minutes left: $left", left in 14 * 60_000L..15 * 60_000L)
        assertTrue(activity.opened !is SchedulerController)

        // The timer button on the automode screen stops it: the stop-music alarm is withdrawn and a cancel is reported.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertTrue(alarms.peekNextScheduledAlarm() != null)
        @Suppress("UNCHECKED_CAST")
        val events = com.amplitude.api.AmplitudeClient::class.java.getDeclaredField("unsentEvents")
            .apply { isAccessible = true }.get(com.amplitude.api.Amplitude.getInstance()) as List<org.json.JSONObject>
        val logged = events.size
        activity.openLink("type=automode")
        (activity.opened as app.home.AutoModeController).binding.includedBar.timerButton.performClick()
        AppRun.idle()
        assertNull(app.timerService.observeTimer().blockingFirst().value)
        assertNull(alarms.peekNextScheduledAlarm())
        assertTrue(events.drop(logged).any { it.getString("event_type") == "timer_cancel" })
    }

    @Test
    fun alarmAsksForExactAlarmsThenShowsTheAlarmScreenAndGoesOff() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=alarm")
        val scheduler = activity.opened as SchedulerController
        assertTrue(waitFor { scheduler.view!!.texts().any { it.startsWith("Duration:") } })

        // With exact alarms refused, the set button opens the system's exact-alarm settings and
        // the scheduler stays on top.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        scheduler.binding.setButton.performClick()
        AppRun.idle()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.opened is SchedulerController)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The first alarm since the start, at the next whole minute, which the app's (Joda's) clock puts 6 s ahead.
        DateTimeUtils.setCurrentMillisOffset(-((System.currentTimeMillis() + 6_000) % 60_000))
        val at = LocalDateTime.now().plusMinutes(1)
        val page = scheduler.getChildRouter(scheduler.binding.contentContainer).backstack.last().controller as ui.duration.DurationPickerController
        // Only the hour and minute are passed, so the alarm lands on a whole minute.
        page.binding.picker.setTime(at.hourOfDay, at.minuteOfHour)
        AppRun.idle()
        scheduler.binding.setButton.performClick()
        AppRun.idle()
        val alarm = activity.opened as DatePickerController
        assertTrue(alarm.binding.subtitleText.text.startsWith("At "))
        // blockingFirst gives the playback state current right after setting the alarm.
        val playing = app.playbackService.stateUpdates.blockingFirst()
        assertTrue(playing.isPlaying)
        assertEquals(MusicMode.sleep, playing.mode)

        // The engine sets it off at its time: the alarm screen gives way to the scenarios, and the missed-alarm notice is withdrawn.
        assertTrue(waitFor(20) { activity.opened is app.scenarios2.ScenariosController })
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }

    /**
     * Resets Joda to the system clock after each test, so the alarm test's offset does not leak
     * into later tests.
     */
    @After fun systemClock() = DateTimeUtils.setCurrentMillisSystem()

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
        // The set button is hidden on the scenarios tab.
        assertEquals(View.GONE, scheduler.binding.setButton.visibility)
    }

    companion object {
        /**
         * Unlike HomeControllerTest, this class starts the server without a seed map.
         */
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
