/*
 * Fetches the active employee for a location and narrows a successful response to its employee id,
 * which may be null, while passing any failure through unchanged.
 */
package app.events2

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.networking.api.models.Either

class ActiveEmployeeRepository(private val organizationsService: ActiveEmployeeService) {

    suspend fun getActiveEmployee(locationId: String): Either<String?, ApiError> {
        return when (val result = organizationsService.getActiveEmployee(locationId)) {
            is Success -> Success(result.value.employeeId)
            is Failure -> result
        }
    }
}
