/*
 * Carries the status returned by a permission request, as a ConfirmedTotal.
 */
package app.map

import permissions.PermissionStatus

data class HandlePermissionResult(
    val permissionResult: PermissionStatus
) : ConfirmedTotal
