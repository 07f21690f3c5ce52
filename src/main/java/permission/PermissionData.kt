package permission

/**
 * Pairs one permission kind with the outcome of its request.
 */
data class PermissionData(
    val type: PermissionType2,
    val result: PermissionResult
)
