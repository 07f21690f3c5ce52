/*
 * Installs a process-wide uncaught-exception handler that logs and saves reportable crashes, then
 * passes each crash on to the handler that was installed before it. When automatic app event
 * logging is on, enabling also uploads up to five sorted saved reports and clears them once the
 * server reports success.
 */
package app.crash

import android.util.Log
import app.report.CrashLogger
import app.report.CrashReport
import app.report.CrashUtils
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONException

class CrashHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        val shouldLogReport = CrashUtils.isReportable(e)

        if (shouldLogReport) {
            CrashLogger.log(e)
            // The report is saved before delegating, because the previous handler may end the
            // process.
            CrashReport.Factory.create(e, CrashReport.ReportType.CrashReport).save()
        }

        // Delegating to the handler captured at enable time keeps the usual crash behavior; when
        // there was none, the exception stops here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        }
    }

    companion object CrashReportSender {
        private var instance: CrashHandler? = null

        private val TAG = CrashHandler::class.java.canonicalName

        @Synchronized
        fun enable() {
            // The upload runs before the duplicate check, so repeated enable calls still retry
            // sending saved reports.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(currentHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendReports() {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val reportFiles = CrashUtils.listReportFiles()

            val reports = reportFiles.map { CrashReport.Factory.load(it) }
            val validReports = reports.filter { it.isValid() }
                    .sortedWith(Comparator { o1, o2 -> compareReports(o1, o2) })

            // At most five reports are sent per batch
            val reportsJSONArray = JSONArray()
            for (i in 0 until minOf(validReports.size, 5)) {
                reportsJSONArray.put(validReports.get(i))
            }

            CrashUtils.sendReports(
                    "crash_reports",
                    reportsJSONArray,
                    { graphResponse -> onReportsSent(validReports.take(5), graphResponse) })
        }

        private fun compareReports(o1: CrashReport, o2: CrashReport): Int {
            return o1.compareTo(o2)
        }

        private fun onReportsSent(validReports: List<CrashReport>, response: GraphResponse) {
            try {
                // Reports stay for a later retry on an error, a missing body, a false flag, or a
                // JSONException from a missing or non-boolean field.
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (je: JSONException) {
                // No-op
            }
        }
    }
}
