/*
 * A plain enum of permission kinds; PermissionType, declared below, is the same type under another
 * name.
 */
package permission

/** The kinds of permission the app asks for (requestCode order). */
enum class PermissionType2 {
    location,
    health,
    bodySensors,
    activity,
    push,
    bluetooth,
    alarm
}

typealias PermissionType = PermissionType2
