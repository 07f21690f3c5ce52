package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.screen.ScreenController
import backend.BackendServer
import com.midadex.midadex.use_cases.root.RootActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.time.Duration

/**
 * The start: Robolectric creates MidadexApp, this launches RootActivity (with the deep link that
 * -Dstart.uri gives, if any) and prints the screen on top. tools/start.sh runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun start() {
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        val intent = Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java)
        uri?.let { intent.putExtra("URL_EXTRA_KEY", it) }
        val activity = Robolectric.buildActivity(RootActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val top = activity.router.backstack.lastOrNull()?.controller
        println("Screen: ${top?.javaClass?.name}" + (uri?.let { " (deep link $it)" } ?: ""))
        println(describe(activity.window.decorView, "  "))
        if (uri == null) assertTrue("a new user starts with the onboarding flow", top is ScreenController)
    }

    /** The visible views, one a line, with their texts. */
    private fun describe(v: View, indent: String): String {
        if (v.visibility != View.VISIBLE) return ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val children = (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { describe(g.getChildAt(it), "$indent  ") } } ?: ""
        return "$indent${v.javaClass.simpleName}$text\n$children"
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("midadex.api.url", BackendServer.start(0, Files.createTempDirectory("files").toFile()))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = BackendServer.stop()
    }
}
