/*
 * Launches RootActivity, optionally with a deep link taken from the start.uri system property, and
 * prints the name of the top controller and the tree of visible views. Only a launch without a
 * link asserts that a ScreenController is on top.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.screen.ScreenController
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.top

/**
 * The start: Robolectric creates MidadexApp, this launches RootActivity (with the deep link that
 * -Dstart.uri gives, if any) and prints the screen on top. tools/start.sh runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun start() {
        // A blank property counts as no link.
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        val activity = AppRun.launch(uri)
        val top = activity.top()
        println("Screen: ${top?.javaClass?.name}" + (uri?.let { " (deep link $it)" } ?: ""))
        println(describe(activity.window.decorView, "  "))
        if (uri == null) assertTrue("a new user starts with the onboarding flow", top is ScreenController)
    }

    /** The visible views, one a line, with their texts. */
    private fun describe(v: View, indent: String): String {
        // An invisible or gone view is skipped together with all its children.
        if (v.visibility != View.VISIBLE) return ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // Each child level is indented two spaces further. Every line ends in its own newline, so
        // the children join with no separator.
        val children = (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { describe(g.getChildAt(it), "$indent  ") } } ?: ""
        return "$indent${v.javaClass.simpleName}$text\n$children"
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.startServer() }
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
