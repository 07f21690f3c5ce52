/*
 * Helpers for the account tests: starting the local backend, bringing a new user to home, sending
 * links through the app's event service, signing in through the auth web page and calling the
 * server directly over HTTP. The server has to start before the app is created. launchHome then
 * gives an activity, and openLink, screen and signInWithApple act on that activity. waitFor and
 * settle run the main looper while the server answers on other threads.
 */
package testing

import analytics.events.Navigation
import android.webkit.WebView
import android.widget.Button
import app.home3.HomeController
import app.screen.ScreenController
import com.bluelinelabs.conductor.Controller
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.midadex.midadex.use_cases.root.RootActivity
import org.robolectric.Shadows.shadowOf
import signin.AuthFragment
import testing.AppRun.top
import testing.AppRun.views
import java.net.HttpURLConnection
import java.net.URL

/** Steps of the account tests: the server's data, reaching home as a new user does, links, sign-in. */
object AccountSteps {

    /**
     * Starts the backend stand-in with these files (path to content) in its filesDir; before the
     * app is created (@BeforeClass), as the app reads the server's address once.
     */
    fun startServer(files: Map<String, String> = emptyMap()) { AppRun.startServer(files) }

    /** Launches the app and walks the onboarding flow with its last button, as a new user does. */
    fun launchHome(): RootActivity {
        // Each pass clicks the last shown Button on the onboarding page and idles. The loop ends
        // once the top controller is no longer a ScreenController and has no cap on pages.
        val activity = AppRun.launch()
        while (activity.top() is ScreenController) {
            activity.window.decorView.views().last { it is Button && it.isShown }.performClick()
            AppRun.idle()
        }
        return activity
    }

    /** Opens a link the way the app sends one to itself (Navigation.OpenUrl). */
    fun RootActivity.openLink(url: String) {
        // The url goes through the same state stream the app uses for its own links.
        eventService.states.onNext(Navigation.OpenUrl(url))
        AppRun.idle()
    }

    /** Whether the activity's blocker (shown while a request locks the screen) is up. */
    fun RootActivity.blocked(): Boolean = findViewById<android.view.View>(com.midadex.midadex.R.id.activity_blocker)!!.isShown

    /** The screen on top of home's child router. */
    fun RootActivity.screen(): Controller? =
        (top() as? HomeController)?.childRouter?.backstack?.lastOrNull()?.controller

    /** Runs the main looper until the condition holds (the server answers on other threads), at most 10 s. */
    fun waitFor(condition: () -> Boolean): Boolean {
        // The condition is checked before each wait and once more after the 10 s, so a condition
        // that turns true at the deadline still counts.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Each round runs 1 s of main looper time, then sleeps 50 ms of real time so other
            // threads can progress.
            AppRun.idle(1)
            Thread.sleep(50)
        }
        return condition()
    }

    /** Lets the server's answers to what was just sent arrive. */
    fun settle() {
        // Waits 1.5 s of real time while running the looper, then idles the looper for 2 s more.
        val until = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > until }
        AppRun.idle()
    }

    /**
     * Signs in with Apple from the sign-in link: the Apple page's redirect to the app's callback
     * brings the id token and the name, as the page does after the user signs in there.
     */
    fun RootActivity.signInWithApple(name: String) {
        openLink("https://app.example?type=user_auth")
        (screen() as AuthFragment).binding.authControl.binding.firstButton.performClick()
        AppRun.idle()
        val web = top()!!.view!!.views().filterIsInstance<WebView>().first()
        // Calling the WebView client's shouldOverrideUrlLoading with the callback URL hands the
        // app the redirect without loading a page; both the token and the name are built from
        // name.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            "https://api-production.service.example/auth/apple/success?id_token=apple-$name&name=$name")
        // The wait's result is not checked; settle then gives the server's answers time to arrive.
        waitFor { top() is HomeController }
        settle()
    }

    /**
     * The login token the server gives an account registered with [type] (as its login e-mail
     * would carry it), from this test's own call to the server.
     */
    fun loginToken(type: String, identity: String): String =
        call("""{"authorize":{"type":"$type","token":"$identity"}}""").getAsJsonObject("auth").get("token").asString

    /** This test's own call to the server (v4/call), as the account of [token] when given; the answer. */
    fun call(body: String, token: String? = null): JsonObject {
        // The base URL is the midadex.api.url property set by AppRun.startServer, with v4/call
        // appended directly.
        val connection = URL(System.getProperty("midadex.api.url") + "v4/call").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // When token is null, no Authorization header is sent.
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        // The answer must be a JSON object; HttpURLConnection's inputStream throws for an error
        // status.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }
}
