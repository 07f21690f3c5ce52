/*
 * Checks the headers every backend call carries and the dialog shown for an error answer. The
 * first test starts RootActivity and waits until an auth token is stored. It then sends the
 * activity to the background and back so the profile is read once more with that token, and checks
 * every recorded v4 request. The second test launches the app with a sign-in link the server
 * rejects and reads the texts of the dialog it brings.
 */
package app.network2

import android.widget.TextView
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.use_cases.root.RootActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.AppRun.views
import testing.BackendSteps
import testing.BackendSteps.storage
import testing.BackendSteps.v4Requests
import testing.BackendSteps.waitFor

/** What the interceptors put on every backend call, and the dialog an error answer brings. */
@RunWith(RobolectricTestRunner::class)
class ApiCallTest {

    @Test
    fun everyCallCarriesUserAgentInstallDateGzipAndOnceKnownTheToken() {
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        // The server's request log is the failure message, for the case where no token ever
        // arrives.
        assertTrue(BackendServer.requests().toString(), waitFor { storage.authToken != null })
        // Back in the foreground, the app reads the profile again, now with the token it got.
        controller.pause().stop()
        controller.restart().start().resume()
        assertTrue(waitFor { v4Requests().last()["Authorization"] == "bearer ${storage.authToken}" })
        val app = MidadexApp.instance
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        val calls = v4Requests()
        for (call in calls) {
            assertTrue(call["User-Agent"]!!.contains("Android/"))
            assertEquals("gzip", call["Content-Encoding"])
            // The header carries the package's first install time in milliseconds, written as a
            // plain number.
            assertEquals(installed.toString(), call["First-Launch-Date"])
        }
        // The first call goes out before any token is known, so it carries no Authorization
        // header.
        assertEquals(null, calls.first()["Authorization"])
    }

    @Test
    fun anErrorAnswerShowsTheServersMessage() {
        // A sign-in link with a token the server doesn't know.
        AppRun.launch("https://app.example?type=auth_token&token=unknown")
        assertTrue(BackendServer.requests().toString(), waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Collects the text of every TextView in the dialog, so the message is found wherever the
        // layout places it.
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.views().mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), "unknown token" in texts)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = BackendSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
