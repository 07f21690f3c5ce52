/*
 * Runs playback tests on Robolectric with app time under the test's control. setUp points Rx
 * computation timers at a TestScheduler and Rx main-thread work at the main looper, and run
 * advances both a second at a time. launch builds MediaService itself and registers its binder
 * before starting RootActivity, so the app binds to the instance kept here. pressMediaButton,
 * mediaNotification and engine reach into that kept service and the app, so they need a launch
 * first.
 */
package testing

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.widget.Button
import analytics.events.Navigation
import app.screen.ScreenController
import app.ui.flow.ScreenInputs
import com.midadex.core.Pacific
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.services.audio.service.MediaService
import com.midadex.midadex.use_cases.root.RootActivity
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRun.top
import testing.AppRun.views
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Steps of the playback tests: the started app (as AppRun.launch, keeping the media service it
 * binds), past onboarding, links the app sends itself, the engine it drives, and a clock for the
 * Rx timers (computation scheduler) that moves with the main looper.
 */
object PlaySteps {

    lateinit var service: MediaService
    /**
     * Each launch replaces it; the handler from setUp reads it on every call, so
     * Schedulers.computation() asked for after a launch gives the new clock, whose timers fire
     * only as run advances it.
     */
    private var clock = TestScheduler()

    /** Call from @BeforeClass: the backend stand-in (serving the given dynamic variables), and Rx timers on the test's clock. */
    fun setUp(variables: Map<String, Any> = emptyMap()) {
        HomeSteps.startServer(variables)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Main-thread Rx work goes onto looperMain, so it runs only when Robolectric idles the
        // main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { looperMain }
    }

    /** Rx's main-thread scheduler on the main looper's clock: its periodic timers count looper time, not wall time. */
    private val looperMain = object : Scheduler() {
        override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        override fun createWorker(): Worker = object : Worker() {
            val worker = AndroidSchedulers.from(Looper.getMainLooper()).createWorker()
            override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
            // Only the delayed schedule is forwarded; Worker's default schedulePeriodically plans
            // each next run from now above and calls this, so a one-second period ticks once per
            // run step.
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = worker.schedule(run, delay, unit)
            override fun dispose() = worker.dispose()
            override fun isDisposed() = worker.isDisposed
        }
    }

    /** Call from @AfterClass. */
    fun tearDown() {
        backend.BackendServer.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Starts RootActivity with a fresh clock and a MediaService kept in service; a deepLink rides
     * in the Intent as URL_EXTRA_KEY.
     */
    fun launch(deepLink: String? = null): RootActivity {
        clock = TestScheduler()
        val app = RuntimeEnvironment.getApplication()
        // Created here rather than by the app, so the test holds the very instance the app binds
        // to.
        service = Robolectric.buildService(MediaService::class.java).create().get()
        // Any bindService for MediaService's component gets this binder; onBind is asked with
        // MediaBrowserService's action, the one a media browser binds with.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java),
            service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        // Android creates the manifest's content providers at start (Picasso's gives Picasso.get() its
        // context); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val intent = Intent(app, RootActivity::class.java)
        deepLink?.let { intent.putExtra("URL_EXTRA_KEY", it) }
        // setup runs create, start, postCreate, resume and visible; then joinStart runs, and
        // run(2) gives the app two seconds.
        return Robolectric.buildActivity(RootActivity::class.java, intent).setup().get().also { joinStart(); run(2) }
    }

    /** Launches the app and walks a new user's onboarding with Continue to home; signed in first when asked. */
    fun home(signedIn: Boolean = false): RootActivity {
        val activity = launch()
        if (signedIn) activity.signIn()
        while (activity.top() is ScreenController) {
            // last throws NoSuchElementException when no Button is shown; each click gets two
            // seconds of app time.
            activity.window.decorView.views().last { it is Button && it.isShown }.performClick()
            run(2)
        }
        return activity
    }

    /** Moves the Rx clock and the main looper on together, a second at a time. */
    fun run(seconds: Long) {
        // toInt truncates. For run(2), the clock and the looper each move 1 s, then 1 s more, so a
        // timer due at 1.5 s fires in the second step; run(0) still does the settling below.
        repeat(seconds.toInt()) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The sleep gives work on real threads 50 ms of wall time to post back; triggerActions
        // runs computation tasks due now without moving the clock, and idle runs what the looper
        // has queued.
        Thread.sleep(50)
        clock.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs until the condition holds (at most the given seconds of app time). */
    fun runUntil(seconds: Long = 30, condition: () -> Boolean): Boolean {
        // Checks before each second, so a condition true at once costs no time; with 30 it checks
        // at most 31 times and returns the last result instead of throwing.
        for (i in 0 until seconds) {
            if (condition()) return true
            run(1)
        }
        return condition()
    }

    /** Opens a link as the app does with its own links (Navigation.OpenUrl). */
    fun RootActivity.open(query: String) {
        eventService.states.onNext(Navigation.OpenUrl("https://share.example?$query"))
        run(2)
    }

    /**
     * Signs the user in as one who asked for an e-mail login link: the server makes the account
     * (as its mail would) and the app opens the link with its token.
     */
    fun RootActivity.signIn(email: String = "listener@example.com") {
        val call = URL(System.getProperty("midadex.api.url") + "v4/call").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        call.outputStream.use { it.write("""{"authorize":{"type":"EMAIL","token":"$email"}}""".toByteArray()) }
        val token = JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("auth").get("token").asString
        open("type=auth_token&token=$token")
        // The condition never holds, so this always spends the full ten seconds, time for the
        // sign-in to finish.
        runUntil(10) { false }
    }

    /**
     * Presses a media button whose intent the app built (a notification action): the key event it
     * carries goes to the media session as Android's media-session service hands it over (the
     * part of the system that Robolectric lacks; its MediaController does not reach the session).
     */
    fun pressMediaButton(button: PendingIntent) {
        // savedIntent is the Intent Robolectric recorded for the PendingIntent, the one carrying
        // the key event.
        val intent = shadowOf(button).savedIntent
        // Reflection takes MediaService's private mediaSession, then the framework MediaSession
        // inside the compat wrapper.
        val session = (field(service, "mediaSession") as MediaSessionCompat).mediaSession as MediaSession
        val app = RuntimeEnvironment.getApplication()
        // dispatchMediaButton is hidden, so it is reached by reflection; the RemoteUserInfo names
        // this app's own package, pid and uid as sender.
        MediaSession::class.java.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo::class.java, Intent::class.java)
            .also { it.isAccessible = true }
            .invoke(session, MediaSessionManager.RemoteUserInfo(app.packageName, Process.myPid(), Process.myUid()), intent)
        run(2)
    }

    /** The media notification posted now, if any. */
    fun mediaNotification(): Notification? {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification posted under id 1002 with no tag, or null.
        return shadowOf(manager).getNotification(1002)
    }

    /**
     * The app's start signal reaches the engine driver: app/di2/AppModule provides ScreenInputs
     * unscoped, so the driver holds another instance than MidadexApp emits start on. Until that
     * provider is a @Singleton (reported to the lead), this hands the signal on; once it is, the
     * two are one and this does nothing.
     */
    fun joinStart() {
        // pacificService's private appCallbacksService field is the ScreenInputs the engine driver
        // holds.
        val inputs = field(MidadexApp.instance.pacificService, "appCallbacksService") as ScreenInputs
        if (inputs !== MidadexApp.instance.appCallbacksService) inputs.start.onNext(Unit)
    }

    /** The engine the app drives (the stand-in keeps what it is given). */
    fun engine(): Pacific = field(MidadexApp.instance.pacificService, "pacific") as Pacific

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(o)
}
