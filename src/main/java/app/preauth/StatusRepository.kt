package app.preauth

import app.coroutines4.ScheduledMaintenanceRepository

/**
 * Only holds the maintenance repository; it declares no operations yet.
 */
class StatusRepository(
    private val statusManager: ScheduledMaintenanceRepository
) {

}
