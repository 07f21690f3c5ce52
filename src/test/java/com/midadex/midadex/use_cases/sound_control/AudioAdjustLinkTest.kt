package com.midadex.midadex.use_cases.sound_control

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.home3.HomeController
import app.resources.Ids
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun.texts
import testing.AppRun.top
import testing.PlaySteps
import testing.PlaySteps.engine
import testing.PlaySteps.open

/** An audioAdjust link shows the pad with the link's texts; where it is dragged is kept as the playing mode's inputs. */
@RunWith(RobolectricTestRunner::class)
class AudioAdjustLinkTest {

    @Test
    fun theAudioLinkShowsThePadWhosePositionIsKeptForTheMode() {
        val activity = PlaySteps.home()
        activity.open("type=playing_mode&value=relax")
        assertTrue(PlaySteps.runUntil { engine().play })
        val config = """{"titleId":"pad.title","subtitleId":"pad.subtitle","sideLeftId":"pad.left","sideRightId":"pad.right",
            |"sideTopId":"pad.top","sideBottomId":"pad.bottom"}""".trimMargin()
        activity.open("spec=" + Uri.encode("""{"links":[{"audioAdjust":{"config":$config}}]}"""))
        val home = activity.top() as HomeController
        val pad = home.childRouter.backstack.last().controller as AudioAdjustController
        assertTrue(activity.window.decorView.texts().containsAll(listOf("pad.title", "pad.subtitle", "pad.left", "pad.right", "pad.top", "pad.bottom")))

        // A drag far up and right pins the pad at its top right corner.
        val root = pad.view!!
        val disc = root.findViewById<View>(Ids.adjust_audio)!!
        val x = disc.x + disc.width / 2f
        val y = disc.y + disc.height / 2f
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1000f, MotionEvent.ACTION_UP to 1000f)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + dx, y - dx, 0))
        }
        PlaySteps.run(1)
        root.findViewById<View>(Ids.close_button)!!.performClick()
        PlaySteps.run(1)
        assertEquals(1, home.childRouter.backstackSize)

        // The pad opened again stands where it was left for this mode.
        activity.open("spec=" + Uri.encode("""{"links":[{"audioAdjust":{"config":$config}}]}"""))
        val again = (home.childRouter.backstack.last().controller as AudioAdjustController).view!!.findViewById<View>(Ids.adjust_audio)!!
        assertTrue(again.translationX > 0f)
        assertEquals(-again.translationX, again.translationY, 0.001f)
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
