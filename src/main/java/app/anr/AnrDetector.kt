/*
 * Polls Android's list of processes in an error state every 500 ms on one background thread and,
 * when this app's uid is flagged as not responding, sends a crash report holding the main thread's
 * stack trace. start schedules checkRunnable, which calls queryActivityManager to get the
 * ActivityManager from the SDK's application context and pass it to reportAnr. lastReport is
 * shared across ticks, so a trace equal to the last one sent is skipped. Each entry point checks
 * CrashShield first and hands any throwable to it.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.crash.CrashReport
import app.crash.CrashUtils
import app.crash2.CrashShield
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Compared with each error-state entry's uid, so only this app's own ANRs are reported.
     */
    private val uid = Process.myUid()

    /**
     * One worker thread runs the periodic checks one after another.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Trace text of the most recently sent report, compared before each send to drop a repeat.
     */
    private var lastReport = ""

    private val checkRunnable = Runnable { queryActivityManager() }

    @JvmStatic
    fun queryActivityManager() {
        // Skipped while CrashShield reports this class as crashing
        if (CrashShield.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val applicationContext = FacebookSdk.getApplicationContext()
            val activityManager = applicationContext
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(activityManager)
        } catch (ignored: Exception) {

        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun reportAnr(activityManager: ActivityManager?) {
        if (CrashShield.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // processesInErrorState gives null when no process is in error, so the safe calls turn
            // a null manager or a null list into no work.
            activityManager?.processesInErrorState?.forEach { p ->
                if (p.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        p.uid == uid) {
                    val mainThread = Looper.getMainLooper().getThread()
                    val threadStackTrace = CrashUtils.threadStackTrace(
                            mainThread)
                    // Sends only when the trace differs from the last one sent and
                    // CrashUtils.isAnrThread accepts the main thread.
                    if (threadStackTrace != lastReport && CrashUtils.isAnrThread(mainThread)) {
                        lastReport = threadStackTrace
                        CrashReport.Factory.report(p.shortMsg, threadStackTrace)
                                .send()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashShield.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // First check runs with no delay, then every 500 ms; at a fixed rate a slow check
            // delays the next one instead of overlapping it.
            scheduler.scheduleAtFixedRate(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrDetector::class.java)
        }
    }
}
