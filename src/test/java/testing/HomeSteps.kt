/*
 * Brings a Robolectric-run app to home as a returning, signed-in user and drives what home opens.
 * signedInUser gets a token for a new Google sign-in from the server. Once the app's first call
 * has stored its own token, signedInUser puts the new one in the default preferences. launchHome
 * does this, launches the activity, then blocks until abService's ready signal has a value and the
 * user is authorized; the RootActivity extensions need that launched activity.
 */
package testing

import analytics.events.Navigation
import android.preference.PreferenceManager
import app.auth.AuthService
import app.home3.HomeController
import com.bluelinelabs.conductor.Controller
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.use_cases.root.RootActivity
import org.robolectric.RuntimeEnvironment
import testing.AppRun.top
import testing.AppRun.waitFor
import java.net.HttpURLConnection
import java.net.URL

/** Steps to the home screen and the screens it opens. */
object HomeSteps {

    /** The backend stand-in, serving the given dynamic variables (name to value; objects are sent as JSON text). */
    fun startServer(variables: Map<String, Any> = emptyMap()) {
        // The whole map becomes one JSON text served as dynamic_variables.json; the default empty
        // map serves {}.
        AppRun.startServer(mapOf("dynamic_variables.json" to Gson().toJson(variables)))
    }

    /**
     * A returning user who finished onboarding and signed in with Google before: the account is
     * made on the backend stand-in, its token is where the app keeps it.
     */
    fun signedInUser() {
        val connection = URL(System.getProperty("midadex.api.url") + "v4/call").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // nanoTime keeps the Google token different on every call.
        connection.outputStream.use { it.write("""{"authorize":{"type":"GOOGLE","token":"g-${System.nanoTime()}"}}""".toByteArray()) }
        // Throws if the answer lacks an auth object or its token, which fails the step.
        val token = connection.inputStream.use { JsonParser.parseString(it.reader().readText()) }.asJsonObject
            .getAsJsonObject("auth").get("token").asString
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The app's start already made an account for this install (its first call): replace its token.
        waitFor { prefs.contains("token") }
        // commit writes synchronously, so the launch that follows already reads the new token and
        // the onboardingShowed flag.
        prefs.edit().putString("token", token).putBoolean("onboardingShowed", true).commit()
    }

    /**
     * Starts the app as a returning signed-in user: it lands on home, which asks the server for
     * the profile (links wait for a signed-in user) and the variables. Waits until both have come
     * (a warm JVM reaches home before they do).
     */
    fun launchHome(): RootActivity {
        signedInUser()
        val activity = AppRun.launch()
        val auth = field(activity.linkService, "authService") as AuthService
        // Each poll subscribes afresh with take(1).test() and looks at once, so it counts only a
        // value the signal gives on subscription; blockingFirst waits for isAuthorized's first
        // value.
        waitFor { app.abService.readySignal().take(1).test().values().isNotEmpty() && auth.isAuthorized.blockingFirst() }
        AppRun.idle()
        return activity
    }

    val app: MidadexApp get() = RuntimeEnvironment.getApplication() as MidadexApp

    val RootActivity.home: HomeController get() = top() as HomeController

    /** The screen on top of home's child router (what home opened). */
    val RootActivity.opened: Controller? get() = home.childRouter.backstack.lastOrNull()?.controller

    /** Opens a link as the app does itself (Navigation.OpenUrl on its event stream). */
    fun RootActivity.openLink(query: String) {
        // The URL enters through eventService.states, the stream the app's own Navigation events
        // take, not through an Intent.
        eventService.states.onNext(Navigation.OpenUrl("midadex://link?$query"))
        AppRun.idle()
    }

    /** Opens the main menu (the scenarios screen) as a player link does. */
    fun RootActivity.openMainMenu(): app.home2.ScenariosController {
        openLink("spec=" + android.net.Uri.encode("""{"links":[{"player":{}}]}"""))
        // Throws if the link opened another screen or none.
        return opened as app.home2.ScenariosController
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(o)

}
