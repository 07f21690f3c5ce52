/*
 * Starts the local backend, launches RootActivity with MediaService bound in process, and drives
 * the main looper so that the app's queued work runs. startServer sets midadex.api.url, so it
 * comes before launch. The view helpers flatten a view tree depth-first and read its shown texts.
 * top gives the controller on top of the activity's router.
 */
package testing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.service.media.MediaBrowserService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.bluelinelabs.conductor.Controller
import com.midadex.midadex.services.audio.service.MediaService
import com.midadex.midadex.use_cases.root.RootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Runs the app as it starts: the backend stand-in on this machine (midadex.api.url points the app
 * at it), the media service bound in process, RootActivity launched from MidadexApp.
 */
object AppRun {

    /** Starts the backend stand-in with these files (path to content) in its files dir, which it returns. */
    fun startServer(files: Map<String, String> = emptyMap()): File {
        // Each call gets a fresh temporary directory, so one class's files do not carry over to
        // the next.
        val dir = Files.createTempDirectory("files").toFile()
        // A name may contain subfolders, which are created first.
        files.forEach { (name, text) -> File(dir, name).apply { parentFile.mkdirs() }.writeText(text) }
        // Port 0 lets the server pick a free port; the URL it returns is what the app and the
        // direct calls use.
        System.setProperty("midadex.api.url", BackendServer.start(0, dir))
        return dir
    }

    fun launch(deepLink: String? = null): RootActivity {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the service, and its binder is registered for bindService, so the
        // app's bind to MediaService connects inside this process.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java),
            service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        // Android creates the manifest's content providers at start (Picasso's gives Picasso.get() its context).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val intent = Intent(app, RootActivity::class.java)
        deepLink?.let { intent.putExtra("URL_EXTRA_KEY", it) }
        // setup takes the activity through create, start and resume, then the looper runs 2 s of
        // queued work.
        return Robolectric.buildActivity(RootActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Runs the main looper until the condition holds (work on Rx's own threads takes real time). */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            // Returns true as soon as the condition holds and false once the time has passed. Each
            // round runs 100 ms of looper time and sleeps 20 ms of real time.
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return true
    }

    /**
     * Advances the main looper's clock by the given seconds, running whatever falls due.
     */
    fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun RootActivity.top(): Controller? = router.backstack.lastOrNull()?.controller

    fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /**
     * Only shown views count, and only TextViews, buttons included, give text.
     */
    fun View.texts(): List<String> = views().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
}
