package app.map

import app.notification.permission.PermissionStatus

/**
 * Carries the permission status returned from the request, unchanged.
 */
data class HandlePermissionResult(
    val permissionResult: PermissionStatus
) : ConfirmedTotal
