package app.preauth

import app.model.ApiError
import app.searchlocations.UnauthenticatedSearchLocationRepository
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.networking.api.models.Either

/** The employer-location search made before the user has a token. */
class PreAuthSearchLocationHandler(
    private val unauthenticatedSearchLocationManager: UnauthenticatedSearchLocationRepository
) {
    /** The locations named like [locationName] near [suburb], within the organisation [organizationId] when given. */
    suspend fun searchLocations(locationName: String?, suburb: String?, organizationId: Long?): Either<List<SearchLocation>, ApiError> =
        unauthenticatedSearchLocationManager.searchLocations(locationName, suburb, organizationId)
}
