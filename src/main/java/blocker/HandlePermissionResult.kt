/*
 * Carries a permission outcome that sendAction passes on to handlePermission.
 */
package blocker

import permissions.PermissionStatus

internal data class HandlePermissionResult(
    val permissionResult: PermissionStatus
) : RewardsBlockerViewAction
