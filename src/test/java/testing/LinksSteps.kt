/*
 * Helps deep-link tests serve files from the test server, reach home past onboarding, build and
 * send links, and read what home's child router holds. startServer must come first, because it
 * sets the folder serverFile writes into. open sends a link through the app's own navigation
 * stream and lets the app run, and screens then shows what the link opened.
 */
package testing

import analytics.events.Navigation
import android.net.Uri
import android.widget.Button
import app.home3.HomeController
import app.screen.ScreenController
import com.bluelinelabs.conductor.Controller
import com.google.gson.JsonParser
import com.midadex.midadex.use_cases.root.RootActivity
import testing.AppRun.top
import testing.AppRun.views
import testing.AppRun.waitFor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Steps of the deep-link tests: the server with given files, the way home, links and waiting. */
object LinksSteps {

    private lateinit var files: File

    /** Starts the backend stand-in and points the app at it (before the app starts: @BeforeClass). */
    fun startServer() {
        files = AppRun.startServer()
    }

    /** Gives the server a file (config/android.json, dynamic_variables.json, ...). */
    fun serverFile(path: String, content: String) = File(files, path).apply { parentFile.mkdirs() }.writeText(content)

    /** Walks the onboarding flow with its last button and returns the home screen it lands on. */
    fun RootActivity.home(): HomeController {
        var pages = 0
        // The post-increment tests the old count, so at most ten clicks happen (pages 0 to 9)
        // before the loop stops, even on a screen that never leaves.
        while (top() is ScreenController && pages++ < 10) {
            // The last Button shown in the view tree is pressed; last throws
            // NoSuchElementException when none is shown.
            window.decorView.views().last { it is Button && it.isShown }.performClick()
            AppRun.idle()
        }
        // Throws ClassCastException if the walk ended somewhere other than home.
        return top() as HomeController
    }

    /** A link of the given type and query, as the app's links are written. */
    fun link(query: String) = "https://app.example/?type=$query"

    /** A spec link carrying the given link objects. */
    fun specLink(vararg links: String) = "https://app.example/?spec=" + Uri.encode("""{"links":[${links.joinToString(",")}]}""")

    /** Opens a URL the way the app sends it itself (Navigation.OpenUrl), and lets the app run. */
    fun RootActivity.open(url: String) {
        eventService.states.onNext(Navigation.OpenUrl(url))
        // The condition is always false, so it never ends the wait: the limit of 1 given to
        // waitFor decides how long the app runs.
        waitFor(1) { false }
    }

    /** The controllers on the home screen's child router, the top last. */
    fun HomeController.screens(): List<Controller> = childRouter.backstack.map { it.controller }

    /** Signs in on the server as another device would (a Google account) and returns the account's token. */
    fun serverAccountToken(identity: String): String {
        val call = URL(System.getProperty("midadex.api.url") + "v4/call").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        // The identity is sent as the Google token, so equal identities send equal tokens; the
        // token is only returned, not put into the app.
        call.outputStream.use { it.write("""{"authorize":{"type":"GOOGLE","token":"$identity"}}""".toByteArray()) }
        // The whole answer is read as UTF-8; a missing auth object or token throws.
        val answer = call.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        return JsonParser.parseString(answer).asJsonObject.getAsJsonObject("auth").get("token").asString
    }
}
