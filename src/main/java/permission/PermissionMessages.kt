/*
 * Derives user-facing status text and a granted flag from a PermissionData's result alone.
 */
package permission

import android.content.Context
import app.resources.StringKeys

fun PermissionData.getStatusText(context: Context): String {
    // A denial that asks for a rationale gets its own message, distinct from a plain denial.
    val statusRes = when (val r = this.result) {
        is PermissionResult.Denied ->
            if (r.showRationale) StringKeys.permissionDeniedRationale
            else StringKeys.permissionDenied
        is PermissionResult.Granted -> StringKeys.permissionGranted
    }
    return context.getString(statusRes)
}

val PermissionData.isGranted: Boolean
    get() = this.result is PermissionResult.Granted
