/*
 * Checks that a started app reads its profile and posts events to the test backend. Before any
 * test runs, the companion swaps RxJava's computation scheduler for a TestScheduler, so the loop
 * can move the app's timers forward by hand. The plugins are reset after the class so other tests
 * get the normal schedulers.
 */
package app.network2

import android.os.Looper
import backend.BackendServer
import com.midadex.midadex.use_cases.root.RootActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.util.concurrent.TimeUnit

/** The started app reads its profile from the server and sends its events there. */
@RunWith(RobolectricTestRunner::class)
class BackendCallTest {

    @Test
    fun startedAppReadsProfileAndSendsEvents() {
        Robolectric.buildActivity(RootActivity::class.java).setup()
        // This is a real-time limit of 20 s. Each pass moves the Rx clock 5 s, runs the main
        // looper and sleeps 200 ms for the network threads, so at most about 100 passes run.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && BackendServer.storedEvents().isEmpty()) {
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        println("EVENTS: " + BackendServer.storedEvents().map { it.get("name") })
        assertTrue(BackendServer.storedEvents().isNotEmpty())
    }

    companion object {
        private val clock = TestScheduler()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRun.startServer()
            // This is set before the activity is built, so every computation timer the app creates
            // runs on this clock.
            RxJavaPlugins.setComputationSchedulerHandler { clock }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            BackendServer.stop()
            RxJavaPlugins.reset()
        }
    }
}
