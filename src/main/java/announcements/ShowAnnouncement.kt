/*
 * Bundles a timestamp, a maintenance duration in minutes and an announcement id.
 */
package announcements

import java.time.ZonedDateTime

data class ShowAnnouncement(
    val currentDateTime: ZonedDateTime,
    val maintenanceTimeMinutes: Int,
    val announcementId: String
)
