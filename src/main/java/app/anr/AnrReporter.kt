/*
 * Uploads stored ANR reports and starts the live detector. initialize runs its body once per
 * process: it sends pending reports if automatic app event logging is enabled, then calls
 * AnrDetector.start. sendReports loads the crash files, keeps the valid ones, sorts them, and
 * posts up to five under "anr_reports". onReportsSent marks those same reports as sent only when
 * the response has no error and a true "success" field. Every method checks CrashShield first and
 * passes throwables to it.
 */
package app.anr

import app.crash.CrashReport
import app.crash.CrashUtils
import app.crash2.CrashShield
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {
    /**
     * Set to true by the first initialize call.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (CrashShield.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet returns the old value, so every call after the first returns here, on top
            // of the @Synchronized lock.
            if (initialized.getAndSet(true)) {
                return
            }

            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }

            AnrDetector.start()
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashShield.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            // Files that do not parse into a valid report are dropped before sorting.
            val reports = CrashUtils.listCrashFiles().map {
                CrashReport.Factory.fromFile(it)
            }.filter {
                it.isValid
            }.sortedWith {
                // The comparator is guarded too; if it throws or the class is flagged as crashing
                // it returns 0, treating the pair as equal so the sort still finishes.
                report1: CrashReport, report2: CrashReport ->
                if (CrashShield.isCrashing(AnrReporter::class.java)) {
                    0
                } else {
                    try {
                        report1.compareTo(report2)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, AnrReporter::class.java)
                        0
                    }
                }
            }

            // At most five reports are sent at once
            val jsonReports = JSONArray()
            // With 8 reports, min(8, 5) is 5, so indices 0 to 4 are added; with 3 reports all
            // three are.
            for (i in 0 until min(reports.size, 5)) {
                jsonReports.put(reports[i])
            }

            CrashUtils.postReports(
                    "anr_reports",
                    jsonReports
            ) {
                // The same leading slice goes to the callback, so only the reports actually posted
                // can be marked as sent.
                onReportsSent(reports.subList(0, min(reports.size, 5)), it)
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReporter::class.java)
        }
    }

    private fun onReportsSent(reports: List<CrashReport>, graphResponse: GraphResponse) {
        if (CrashShield.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            try {
                // getBoolean throws JSONException when "success" is missing or not a boolean; that
                // is caught below and the reports stay unmarked.
                if (graphResponse.error == null && graphResponse.jsonObject
                                ?.getBoolean(
                                        "success") == true) {
                    reports.forEach {
                        it.markAsSent()
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReporter::class.java)
        }
    }
}
