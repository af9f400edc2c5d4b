/*
 * Declares a suspending Retrofit GET of scheduled-maintenances.json, resolved against the client's
 * base URL, that returns either the parsed response or an ApiError.
 */
package app.coroutines4

import retrofit2.http.GET as GetRequest
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.status.model.ScheduledMaintenancesResponse

internal interface StatusApi {
    @GetRequest("scheduled-maintenances.json")
    suspend fun getScheduledMaintenances(): Either<ScheduledMaintenancesResponse, ApiError>
}
