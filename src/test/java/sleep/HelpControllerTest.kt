/*
 * Opens the sleep schedule by link, then turns its hour and minute wheels, first for the bed time
 * and then for the wake-up time. It saves, reopens the screen and checks that both times were
 * kept. Clicking a time label shows the frame with the two pickers and makes them act on that
 * label, so the turns that follow change that label's text. turnTo drags a NumberPicker with
 * synthetic touch events until it shows the wanted value.
 */
package sleep

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.shawnlin.numberpicker.NumberPicker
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

/** The sleep schedule: bed and wake-up times turned on the wheels; saving keeps them. */
@RunWith(RobolectricTestRunner::class)
class HelpControllerTest {

    @Test
    fun sleepScheduleWheelsTurnAndTheTimesAreSaved() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=sleep_schedule")
        val schedule = activity.opened as HelpController
        // 22:00 is the bed time shown before any change.
        assertEquals("22:00", schedule.binding.label2.text.toString())

        schedule.binding.label2.performClick()
        AppRun.idle()
        assertEquals(View.VISIBLE, schedule.binding.frame.visibility)
        assertEquals(22, schedule.binding.picker1.value)
        schedule.binding.picker1.turnTo(23)
        schedule.binding.picker2.turnTo(15)

        // Clicking label5 moves the same two wheels over to the wake-up time.
        schedule.binding.label5.performClick()
        // Here the wheels turn toward earlier values.
        schedule.binding.picker1.turnTo(6, up = false)
        schedule.binding.picker2.turnTo(45, up = false)
        assertEquals(listOf("23:15", "06:45"), listOf(schedule.binding.label2.text.toString(), schedule.binding.label5.text.toString()))

        schedule.binding.actionButton.performClick()
        AppRun.idle()
        // The action button saves and closes the screen, so another controller is on top.
        assertTrue(activity.opened !is HelpController)
        activity.openLink("type=sleep_schedule")
        val again = activity.opened as HelpController
        assertEquals(listOf("23:15", "06:45"), listOf(again.binding.label2.text.toString(), again.binding.label5.text.toString()))
    }

    /** Drags the wheel as a finger does (up: later values) until it shows the value. */
    private fun NumberPicker.turnTo(value: Int, up: Boolean = true) {
        // Every event shares the down time t, and each move comes 10 ms after the last, which
        // makes a steady slow drag.
        val t = SystemClock.uptimeMillis()
        var y = height / 2f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, y, 0))
        var moves = 0L
        // The loop stops at the wanted value or after 10 000 moves, so a value the wheel never
        // reaches ends the drag instead of looping forever.
        while (this.value != value && moves < 10_000) {
            // The finger moves 2 px at a time: upward turns the wheel to later values, downward to
            // earlier ones.
            y += if (up) -2f else 2f
            dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * ++moves, MotionEvent.ACTION_MOVE, width / 2f, y, 0))
        }
        // The up comes a second after the last move, a pause before lifting rather than a flick.
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * moves + 1000, MotionEvent.ACTION_UP, width / 2f, y, 0))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
