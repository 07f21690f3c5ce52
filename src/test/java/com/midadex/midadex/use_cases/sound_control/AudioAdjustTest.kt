/*
 * Drives automode's tune button while the focus mode plays, drags the audio adjust pad's handle
 * far upward, then closes the pad and reopens it to check where the handle rests. PlaySteps
 * supplies the signed-in home and runs the app between steps. Each click is followed by a run, so
 * the new controller is on top before it is cast. The pad is read through its binding: first its
 * shown texts, then the handle's translation once the pad is reopened.
 */
package com.midadex.midadex.use_cases.sound_control

import android.os.SystemClock
import android.view.MotionEvent
import app.home.AutoModeController
import com.midadex.midadex.application.MidadexApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun.texts
import testing.HomeSteps.opened
import testing.PlaySteps
import testing.PlaySteps.open

/** Audio adjust: automode's tune button opens the pad of the mode playing (an audioAdjust link); dragging it up sets the mode's inputs, kept when it opens again. */
@RunWith(RobolectricTestRunner::class)
class AudioAdjustTest {

    @Test
    fun tuneButtonOpensThePadAndDraggingItUpReachesTheEngine() {
        val activity = PlaySteps.home(signedIn = true)
        activity.open("type=playing_mode&value=focus")
        activity.open("type=automode")
        (activity.opened as AutoModeController).binding.tuneSound.performClick()
        // The run lets the pad's controller be pushed; without it the cast below finds the
        // automode controller still on top.
        PlaySteps.run(2)

        val pad = activity.opened as AudioAdjustController
        val mode = MidadexApp.instance.playbackService.mode.id
        // The texts checked are string keys; the second one carries the id of the mode playing, so
        // it changes with the mode.
        assertTrue(pad.view!!.texts().containsAll(listOf("audio_adjust.title", "$mode.audio_adjust.control.y-max")))
        // The drag starts at the middle of adjustAudio's width, on its top edge.
        val x = pad.binding.adjustAudio.x + pad.binding.adjustAudio.width / 2
        val y = pad.binding.adjustAudio.y
        // Down at the start, then move and up 1000 px higher, well past the pad's top end.
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -1000f, MotionEvent.ACTION_UP to -1000f)) {
            pad.binding.root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y + dy, 0))
        }
        PlaySteps.run(1)
        pad.binding.closeButton.performClick()
        PlaySteps.run(1)
        assertTrue(activity.opened is AutoModeController)

        // Reopened, the pad rests where it was left (the mode's inputs the engine follows: top, centre).
        (activity.opened as AutoModeController).binding.tuneSound.performClick()
        PlaySteps.run(2)
        val again = activity.opened as AudioAdjustController
        // Top, centre: no horizontal offset, and -60 dp vertically in pixels, so at density 2 the
        // expected value is -120 px.
        assertEquals(0f, again.binding.divider2.translationX, 0.01f)
        assertEquals(-60f * again.resources!!.displayMetrics.density, again.binding.divider2.translationY, 0.01f)
    }

    companion object {
        /**
         * One PlaySteps setup serves every test of the class and is torn down after the last.
         */
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
