/*
 * Locator event that carries one non-null PermissionStatus from a permission request.
 */
package app.zalrotec

import permissions.PermissionStatus

data class HandlePermissionResult(val permissionResult: PermissionStatus) : LocatorEvent
