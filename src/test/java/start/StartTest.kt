package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun newUserSeesOnboarding() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val top = activity.router.backstack.lastOrNull()?.controller
        println("TOP: $top")
        println(describe(activity.window.decorView, ""))
        assertTrue(top is ScreenController)
    }

    private fun describe(v: View, indent: String): String {
        if (v.visibility != View.VISIBLE) return ""
        val me = when (v) {
            is TextView -> "$indent${v.javaClass.simpleName} \"${v.text}\"\n"
            else -> "$indent${v.javaClass.simpleName}\n"
        }
        return me + if (v is ViewGroup) (0 until v.childCount).joinToString("") { describe(v.getChildAt(it), "$indent  ") } else ""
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
