/*
 * Helpers for the backend tests: a files dir the local server serves from, the app's analytics
 * storage, calls made as another client, the database of queued events and a wait that can also
 * advance an Rx TestScheduler. The server's request log and the activity's controller tree are
 * read here too. startServer sets files, so serve needs startServer first.
 */
package testing

import analytics.events.AnalyticsReporter
import com.bluelinelabs.conductor.Controller
import com.midadex.midadex.use_cases.root.RootActivity
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.prefs.Storage
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.midadex.midadex.application.MidadexApp
import io.reactivex.rxjava3.schedulers.TestScheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** Steps of the backend tests: the server's files, what the app stored, waiting for the app. */
object BackendSteps {

    /**
     * Reading this before startServer throws.
     */
    lateinit var files: File

    /** Starts the backend stand-in on a fresh files dir and points the app at it. */
    fun startServer() {
        files = AppRun.startServer()
    }

    /** Writes a file the server serves or reads (dynamic_variables.json, config/android.json, ...). */
    fun serve(name: String, content: ByteArray) = File(files, name).apply { parentFile.mkdirs() }.writeBytes(content)

    /**
     * The text is written as its UTF-8 bytes.
     */
    fun serve(name: String, text: String) = serve(name, text.toByteArray())

    /**
     * The cast throws unless the data logging service is an AnalyticsReporter.
     */
    val storage: Storage get() = (MidadexApp.instance.dataLoggingService as AnalyticsReporter).storage

    /** A v4 call made by another client of the same account (the user's other device). */
    fun call(token: String?, body: String): JsonObject {
        val request = Request.Builder().url(System.getProperty("midadex.api.url") + "v4/call")
            .post(body.toRequestBody("application/json".toMediaType()))
        // With no token the call is sent without authorization.
        token?.let { request.header("Authorization", "bearer $it") }
        // use closes the response once its body has been read; an answer that is not a JSON object
        // throws.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The names of the events the app keeps until they are sent. */
    fun queuedEvents(): List<String> {
        val path = MidadexApp.instance.getDatabasePath("server_events.db")
        // An app that has stored no event yet has no database file, which counts as an empty
        // queue.
        if (!path.exists()) return emptyList()
        return SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM server_events", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
    }

    /** Runs the main looper (and the Rx clock, when given) until [done] holds or 20 s pass. */
    fun waitFor(clock: TestScheduler? = null, step: Long = 5, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Each round idles the looper, checks done, then moves the Rx clock by step seconds
            // and sleeps 50 ms. At the default step, 20 s of real time can move the clock by up to
            // about 2000 s.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            clock?.advanceTimeBy(step, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Only the v4/call requests from the server's log, in the order they were logged.
     */
    fun v4Requests() = BackendServer.requests().filter { it["path"] == "/v4/call" }

    /**
     * Starts the manifest's content providers (the image loader's), as the system does before the
     * app runs; Robolectric leaves them to the first query, since its app has no process name.
     */
    fun startProviders() {
        val app = MidadexApp.instance
        // Acquiring and closing a client for each authority makes the resolver create that
        // provider.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    /** The controllers shown, with those of their child routers. */
    fun RootActivity.controllers(): List<Controller> {
        // Walks every child router's backstack depth-first, so a child's controllers follow their
        // parent.
        fun Controller.all(): List<Controller> = listOf(this) + childRouters.flatMap { r -> r.backstack.flatMap { it.controller.all() } }
        return router.backstack.flatMap { it.controller.all() }
    }
}
