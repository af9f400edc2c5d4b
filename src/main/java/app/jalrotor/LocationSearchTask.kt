/*
 * Extension functions on LocationSearchFragment. The first checks both location permissions and
 * then either shows the rationale dialog or reports the grant state to the view model. The second
 * only hands off to authHandler.sendCode.
 */
package app.jalrotor

import android.Manifest
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import permissions.PermissionStatus
import search.LocationPermissionState as UpdateLocationPermission

suspend fun LocationSearchFragment.sendLocationPermissionState() {
    val states = permissionHandler.checkPermissions(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
    when (states) {
        PermissionStatus.SHOW_RATIONALE -> showLocationRationaleDialog()
        // Granted and denied are handled alike. Both send the current isLocationGranted result, so
        // the view model receives a Boolean and never the status itself.
        PermissionStatus.GRANTED, PermissionStatus.DENIED -> {
            viewModel.sendAction(UpdateLocationPermission(permissionHandler.isLocationGranted()))
        }
    }
}

suspend fun LocationSearchFragment.sendAuthCodeState() {
    authHandler.sendCode()
}
