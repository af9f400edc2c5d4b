package maintenance

import java.time.ZonedDateTime

/**
 * Output effect that navigates to the active maintenance fragment.
 */
data class NavigateToActiveMaintenanceFragment(
    val maintenanceTimeEnd: ZonedDateTime,
    val maintenanceAlertId: String,
) : OutputEffect
