/*
 * Robolectric tests of event delivery against a local backend that runs for the whole class.
 * Events sent through the app's reporter are checked first in the on-device queue and then among
 * the events the server stored. The computation scheduler is replaced by a TestScheduler, so timed
 * sending runs only when waitFor(clock) or advanceTimeBy moves that clock.
 */
package analytics.events

import android.content.Context
import android.net.ConnectivityManager
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import testing.AppRun
import testing.BackendSteps
import testing.BackendSteps.queuedEvents
import testing.BackendSteps.v4Requests
import testing.BackendSteps.waitFor
import java.util.concurrent.TimeUnit

/** The app's events: queued on the device, sent in batches, removed once the server has them. */
@RunWith(RobolectricTestRunner::class)
class ServerEventTrackerTest {

    private val reporter get() = MidadexApp.instance.dataLoggingService as AnalyticsReporter

    /**
     * This is read when the test instance is built, before the test runs, so taps() counts only
     * this test's tap events on the shared server.
     */
    private val tapsBefore = taps0()
    private val requestsBefore = v4Requests().size

    private fun taps() = taps0() - tapsBefore

    private fun taps0() = BackendServer.storedEvents().count { it.get("name").asString == AnalyticsEvent2.tapButton.id }

    @Test
    fun queuedEventsGoInBatchesOfAtMost500AndLeaveTheQueueOnceSent() {
        AppRun.launch()
        repeat(1100) { reporter.sendEvent(AnalyticsEvent2.tapButton, "button$it") }
        assertTrue(waitFor { queuedEvents().count { it == AnalyticsEvent2.tapButton.id } == 1100 })
        assertTrue(waitFor(clock) { queuedEvents().isEmpty() && taps() == 1100 })
        // Each stored request's "events" field is the size of its batch; 1100 events in batches of
        // at most 500 need at least three requests.
        val batches = v4Requests().drop(requestsBefore).mapNotNull { it["events"]?.toInt() }
        assertTrue(batches.toString(), batches.size >= 3 && batches.all { it <= 500 })
    }

    @Test
    fun offlineTheEventsStayQueuedUntilTheNetworkIsBack() {
        AppRun.launch()
        val connectivity = shadowOf(MidadexApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(1)
        // Every registered network callback is told the network is lost, so the app treats itself
        // as offline.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        reporter.sendEvent(AnalyticsEvent2.tapButton, "offline")
        assertTrue(waitFor { AnalyticsEvent2.tapButton.id in queuedEvents() })
        // Five minutes on the test clock gives any timed send its chance to run, yet the event
        // must still be queued and unsent.
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        AppRun.idle()
        assertEquals(0, taps())
        assertTrue(AnalyticsEvent2.tapButton.id in queuedEvents())

        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(waitFor(clock) { taps() == 1 && queuedEvents().isEmpty() })
    }

    companion object {
        private val clock = TestScheduler()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            BackendSteps.startServer()
            // Every use of the computation scheduler now goes to the test clock, so time passes
            // only when a test moves it.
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
