/*
 * Declares the Retrofit GET that reads a location's active employee, with the location id placed
 * into the URL path.
 */
package app.events2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.organizations.model.ActiveEmployeeResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ActiveEmployeeService {
    @GET("organizations/locations/{locationId}/active_employee")
    suspend fun getActiveEmployee(
        @Path("locationId") locationId: String?,
    ): Either<ActiveEmployeeResponse, ApiError>
}
