/*
 * Maps each PermissionType2 value to what the permission flow needs: a title string key, an icon
 * drawable, a description string key, a numeric request code and the Android runtime permission
 * names. Each mapping is an extension function built on a `when`. Most of these have no else
 * branch, so the compiler forces every type to be handled. getSummaryRes is the exception: its
 * else branch catches anything not listed. PermissionMapper forwards to the extensions for callers
 * that pass the type as an argument.
 */
package permission

import android.os.Build
import app.resources.Drawables
import app.resources.StringKeys

fun PermissionType2.getLabelRes(): Int {
    return when (this) {
        PermissionType2.bodySensors -> StringKeys.bodySensorsPermissionTitle
        PermissionType2.location -> StringKeys.locationPermissionTitle
        PermissionType2.alarm -> StringKeys.alarmPermissionTitle
        PermissionType2.activity -> StringKeys.activityPermissionTitle
        PermissionType2.bluetooth -> StringKeys.bluetoothPermissionTitle
        PermissionType2.push -> StringKeys.pushPermissionTitle
        PermissionType2.health -> StringKeys.healthPermissionTitle
    }
}

/**
 * Codes 1 through 7 are each used exactly once, so a code identifies a single type.
 */
fun PermissionType2.getRequestCode(): Int {
    return when (this) {
        PermissionType2.bodySensors -> 3
        PermissionType2.location -> 1
        PermissionType2.alarm -> 7
        PermissionType2.activity -> 4
        PermissionType2.bluetooth -> 6
        PermissionType2.push -> 5
        PermissionType2.health -> 2
    }
}

/**
 * Alarm, activity and bluetooth share the common permission icon, while the other types have their
 * own.
 */
fun PermissionType2.getIconRes(): Int {
    return when (this) {
        PermissionType2.bodySensors -> Drawables.icBodySensors
        PermissionType2.location -> Drawables.icLocation
        PermissionType2.alarm -> Drawables.icPermissionCommon
        PermissionType2.activity -> Drawables.icPermissionCommon
        PermissionType2.bluetooth -> Drawables.icPermissionCommon
        PermissionType2.push -> Drawables.icPush
        PermissionType2.health -> Drawables.icHealth
    }
}

// Returns null when no runtime permission has to be requested on this device.
fun PermissionType2.getPermissions(): List<String>? {
    return when (this) {
        PermissionType2.bodySensors -> listOf("android.permission.BODY_SENSORS")
        PermissionType2.location -> listOf("android.permission.ACCESS_COARSE_LOCATION")
        // SCHEDULE_EXACT_ALARM exists from API 31, so older devices get null and nothing is
        // requested.
        PermissionType2.alarm ->
            if (Build.VERSION.SDK_INT >= 31) listOf("android.permission.SCHEDULE_EXACT_ALARM")
            else null
        PermissionType2.activity -> listOf("android.permission.ACTIVITY_RECOGNITION")
        // From API 31, Bluetooth scanning and connecting are separate runtime permissions
        // requested together. Below that, fine location is requested instead.
        PermissionType2.bluetooth ->
            if (Build.VERSION.SDK_INT >= 31) listOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT"
            )
            else listOf("android.permission.ACCESS_FINE_LOCATION")
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions return
        // null.
        PermissionType2.push ->
            if (Build.VERSION.SDK_INT >= 33) listOf("android.permission.POST_NOTIFICATIONS")
            else null
        // Health never maps to an Android runtime permission, so it is null on every API level.
        PermissionType2.health -> null
    }
}

/**
 * Unlike the other mappings, this `when` has an else branch, which here covers only bluetooth.
 */
fun PermissionType2.getSummaryRes(): Int {
    return when (this) {
        PermissionType2.bodySensors -> StringKeys.bodySensorsPermissionDescription
        PermissionType2.location -> StringKeys.locationPermissionDescription
        PermissionType2.alarm -> StringKeys.alarmPermissionTitle
        PermissionType2.activity -> StringKeys.activityPermissionDescription
        PermissionType2.push -> StringKeys.pushPermissionDescription
        PermissionType2.health -> StringKeys.healthPermissionDescription
        else -> StringKeys.bluetoothPermissionDescription
    }
}

/** The same mappings, called with the type as argument. */
object PermissionMapper {
    fun getLabelRes(type: PermissionType2) = type.getLabelRes()
    fun getRequestCode(type: PermissionType2) = type.getRequestCode()
    fun getIconRes(type: PermissionType2) = type.getIconRes()
    fun getPermissions(type: PermissionType2) = type.getPermissions()
    fun getSummaryRes(type: PermissionType2) = type.getSummaryRes()
}
