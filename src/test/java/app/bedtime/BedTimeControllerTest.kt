/*
 * Robolectric test of the bed time picker opened by link. It swipes the slot list left with
 * synthetic touch events, saves, and reopens the picker to check that the chosen time persists.
 */
package app.bedtime

import android.os.SystemClock
import android.view.MotionEvent
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.HomeSteps
import testing.HomeSteps.opened
import testing.HomeSteps.openLink

/** The bed time picker: the slot the user drags to is kept as the bed time. */
@RunWith(RobolectricTestRunner::class)
class BedTimeControllerTest {

    @Test
    fun draggedBedTimeIsKeptAndShownNextTime() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=bedtime")
        val bedtime = activity.opened as BedTimeController
        // With nothing saved yet, the title shows 22:00.
        assertEquals("22:00", bedtime.binding.titleText.text.toString())

        val list = bedtime.binding.itemList
        val t = SystemClock.uptimeMillis()
        // Every event uses the list's vertical middle, so only x changes.
        val y = list.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, y, 0))
        // Ten moves of 20 px, 10 ms apart, drag from x 300 to x 100, a 200 px swipe to the left.
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300f - i * 20f, y, 0))
        // UP at 120 ms ends the gesture at x 100, where the last move left off.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100f, y, 0))
        AppRun.idle()
        val chosen = bedtime.binding.titleText.text.toString()
        assertNotEquals("22:00", chosen)

        // The secondary button closes the picker and keeps the chosen time.
        bedtime.binding.secondaryButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened !is BedTimeController)

        activity.openLink("type=bedtime")
        assertEquals(chosen, (activity.opened as BedTimeController).binding.titleText.text.toString())
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
