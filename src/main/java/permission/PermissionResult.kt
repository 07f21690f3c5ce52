/*
 * Request outcome: granted, or denied with a rationale flag.
 */
package permission

sealed class PermissionResult {
    object Granted : PermissionResult()
    class Denied(val showRationale: Boolean) : PermissionResult()
}
