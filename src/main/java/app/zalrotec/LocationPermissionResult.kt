package app.zalrotec

/** Whether the location permission the ATM locator asked for was [granted]. */
data class LocationPermissionResult(val granted: Boolean)
