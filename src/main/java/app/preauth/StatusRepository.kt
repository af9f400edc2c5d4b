package app.preauth

import app.coroutines4.ScheduledMaintenanceRepository

/**
 * Only holds the maintenance repository; it declares no operations yet.
 */
class StatusRepository internal constructor(
    private val statusManager: ScheduledMaintenanceRepository
) {

}
