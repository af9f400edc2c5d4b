/*
 * Fetches scheduled maintenances through StatusApi and maps each response entry to a
 * ScheduledMaintenance with parsed start and end times, a duration in minutes and the ids of its
 * components. A Failure from the API is returned unchanged, so callers get the same Either type on
 * both paths.
 */
package app.coroutines4

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.networking.api.models.Either
import java.time.Duration
import java.time.ZonedDateTime

internal class ScheduledMaintenanceRepository(
    private val statusService: StatusApi
) {
    suspend fun fetchScheduledMaintenances(): Either<List<ScheduledMaintenance>, ApiError> = when (val response = statusService.getScheduledMaintenances()) {
        is Success -> Either.success(
            response.value.scheduledMaintenanceResponses.map { scheduledMaintenanceResponse ->
                val scheduledFor = ZonedDateTime.parse(scheduledMaintenanceResponse.scheduledFor)
                val scheduledUntil = ZonedDateTime.parse(scheduledMaintenanceResponse.scheduledUntil)
                ScheduledMaintenance(
                    id = scheduledMaintenanceResponse.id,
                    status = scheduledMaintenanceResponse.status,
                    maintenanceTime = scheduledFor,
                    maintenanceEnd = scheduledUntil,
                    durationMinutes = Duration.between(scheduledFor, scheduledUntil).toMinutes().toInt(),
                    components = scheduledMaintenanceResponse.components.map { it.id }
                )
            }
        )

        is Failure -> response
    }
}
