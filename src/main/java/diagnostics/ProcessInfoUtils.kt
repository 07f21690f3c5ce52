/*
 * Builds process-info records through the builder from F_2.e_2.d_2.a_2.c_2.a(), either from values
 * passed in or from the ActivityManager's running processes that share this app's UID.
 * getCurrentProcess looks up its own pid in that list and falls back to a record built from the
 * platform-reported process name.
 */
package diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import I7.F_2

object ProcessInfoUtils {
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ) = buildProcessInfo(processName, pid, importance)

    /**
     * Omitted arguments default to pid 0, importance 0 and b(false).
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): F_2.e_2.d_2.a_2.c_2 = F_2.e_2.d_2.a_2.c_2.a()
        .e(processName)
        .d(pid)
        .c(importance)
        .b(isDefaultProcess)
        .a()

    fun getSameUidProcesses(context: Context): List<F_2.e_2.d_2.a_2.c_2> {
        // Get the application's UID
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName

        // Get the ActivityManager system service
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // Get the list of running app processes
        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                // b is true only for the process whose name equals the application's default
                // processName; if the ActivityManager service is unavailable the result is an
                // empty list.
                F_2.e_2.d_2.a_2.c_2.a()
                    .e(it.processName)
                    .d(it.pid)
                    .c(it.importance)
                    .b(it.processName == processName)
                    .a()
            }
    }

    fun getCurrentProcess(context: Context): F_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()
        // Matches the record whose c() equals Process.myPid(); the fallback record carries
        // importance 0 and b(false).
        return getSameUidProcesses(context).find { it.c() == pid }
            ?: buildProcessInfo(
                processName = getCurrentProcessName(),
                pid = pid,
            )
    }

    /**
     * API 33 and up asks Process, 28 to 32 uses Application with null mapped to "", and below 28
     * the name is always "".
     */
    fun getCurrentProcessName(): String = when {
        Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
        Build.VERSION.SDK_INT >= 28 -> {
            Application.getProcessName() ?: ""
        }
        else -> ""
    }
}
