package milero

/**
 * MileRoAction holding a deeplink string and an organization name that may be null.
 */
data class LaunchRedirectDeeplink(
    val deeplink: String,
    val selectedOrgName: String?
) : MileRoAction
