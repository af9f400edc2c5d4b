package app.preauth

import app.coroutines4.ScheduledMaintenanceRepository
import app.model.ApiError
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.networking.api.models.Either

/**
 * The service status: the scheduled maintenances, read through the maintenance repository.
 */
class StatusRepository internal constructor(
    private val statusManager: ScheduledMaintenanceRepository
) {

    /** The scheduled maintenances; a failure passes through unchanged. */
    suspend fun fetchScheduledMaintenance(): Either<List<ScheduledMaintenance>, ApiError> =
        statusManager.fetchScheduledMaintenances()
}
