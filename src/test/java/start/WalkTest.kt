/*
 * Walks the app with real touch events at view centres: past onboarding, through the sections
 * header's flows and into the menu dialog. Before each touch, touch checks every shown clickable
 * view. Each must have a non-zero size and, unless a scrollable ancestor could bring it into view,
 * lie within the screen. The server serves SectionsControllerTest's dynamic variables so that the
 * header has its sections.
 */
package start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.dashboard.SectionsController
import app.dashboard.SectionsControllerTest
import app.menu2.MenuItemsDialog
import app.screen.ScreenController
import backend.BackendServer
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppRun
import testing.AppRun.top
import testing.AppRun.views
import testing.AppRun.waitFor
import testing.BackendSteps
import testing.HomeSteps.home

/**
 * The ways in from the first screen, by touch, on a phone of 360 by 740 dp: on each screen every
 * control shown has a size and lies on the screen, and the control touched at its centre takes the
 * touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest {

    @Test
    fun onboardingHomeTabsAndMenuTakeTheirTouches() {
        val activity = AppRun.launch()
        val screen = activity.window.decorView
        var pages = 0
        // Onboarding is left by touching the last shown Button on each page; pages caps this at
        // ten touches, so a page that never advances ends the loop.
        while (activity.top() is ScreenController && pages++ < 10) touch(screen, screen.views().last { it is Button && it.isShown })

        // Home's catalog router has the SectionsController on top, and its child router for
        // changeFrame holds the screen of the flow shown.
        val header = activity.home.catalogRouter.backstack.last().controller as SectionsController
        val flows = header.getChildRouter(header.binding.changeFrame)
        // flow reads the FlowIdKey argument of the screen on top of that child router, or gives
        // null when there is none.
        val flow = { (flows.backstack.lastOrNull()?.controller as? ScreenController)?.args?.getString("FlowIdKey") }
        // The first flow shown is flow_sleep; touching the last TextView in catalogSections
        // switches to flow_focus.
        assertTrue(waitFor { flow() == "flow_sleep" })
        touch(screen, header.binding.catalogSections.views().filterIsInstance<TextView>().last())
        assertTrue(waitFor { flow() == "flow_focus" })

        touch(screen, header.binding.menuButton)
        val menu = activity.supportFragmentManager.findFragmentByTag("more_dialog") as MenuItemsDialog
        // single fails unless the menu holds exactly one Button.
        val item = menu.requireView().views().filterIsInstance<Button>().single()
        assertEquals("menu.sleep_schedule", item.text.toString())
        // The dialog takes touches in its own window, so its decor view, not the activity's, is
        // the screen here.
        touch(menu.requireDialog().window!!.decorView, item)
        assertFalse(menu.isAdded)
    }

    /** Checks the controls shown on [screen], then touches [target] at its centre as a finger does. */
    private fun touch(screen: View, target: View) {
        // Positions are measured from the screen view's own top-left corner, so the offset of a
        // dialog window drops out.
        val origin = IntArray(2).also { screen.getLocationOnScreen(it) }
        fun place(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { intArrayOf(it[0] - origin[0], it[1] - origin[1]) }
        screen.views().filter { it.isShown && it.isClickable }.forEach {
            val (x, y) = place(it).let { p -> p[0] to p[1] }
            val name = "${it.javaClass.simpleName} ${(it as? TextView)?.text ?: ""}"
            assertTrue("$name is 0 px", it.width > 0 && it.height > 0)
            // A control in a list or scroll view is brought on by scrolling.
            if (generateSequence(it.parent as? View) { p -> p.parent as? View }.none { p -> p.canScrollHorizontally(1) || p.canScrollVertically(1)
                    || p.canScrollHorizontally(-1) || p.canScrollVertically(-1) })
                assertTrue("$name is off the screen", x >= 0 && y >= 0 && x + it.width <= screen.width && y + it.height <= screen.height)
        }
        // The touch lands at the target's centre in screen-relative coordinates: a 100 by 40 px
        // button at (20, 600) is touched at (70, 620).
        val (x, y) = place(target).let { (it[0] + target.width / 2f) to (it[1] + target.height / 2f) }
        val time = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Up comes 50 ms after down at the same point, which makes a tap rather than a long press
        // or a drag.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRun.idle()
    }

    companion object {
        /**
         * The variables are written after the server starts and before any app is launched.
         */
        @JvmStatic @BeforeClass fun startServer() { BackendSteps.startServer(); BackendSteps.serve("dynamic_variables.json", Gson().toJson(SectionsControllerTest.variables)) }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
