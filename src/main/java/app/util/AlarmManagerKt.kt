/*
 * Reports whether exact alarms may be scheduled; releases before Android S always allow it.
 */
package app.util

import android.app.AlarmManager
import android.os.Build

fun AlarmManager.canScheduleExact() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || canScheduleExactAlarms()

@JvmName("canScheduleExactOf")
fun canScheduleExact(alarmManager: AlarmManager) = alarmManager.canScheduleExact()
