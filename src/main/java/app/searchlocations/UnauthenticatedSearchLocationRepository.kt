package app.searchlocations

import app.model.ApiError
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.searchlocations.model.UnauthenticatedSearchLocationRequest

class UnauthenticatedSearchLocationRepository(
	private val unauthenticatedSearchLocationsService: UnauthenticatedSearchLocationsService,
) {

	/**
	 * Null filters are passed through unchanged; suburb is sent as nearLocationWithPostcode.
	 */
	suspend fun searchLocations(locationName: String?, suburb: String?, organizationId: Long?): Either<List<SearchLocation>, ApiError> {
		val request = UnauthenticatedSearchLocationRequest(
			locationName = locationName,
			nearLocationWithPostcode = suburb,
			organizationId = organizationId,
		)

		// Only the success side is mapped, so an ApiError reaches the caller unchanged.
		return unauthenticatedSearchLocationsService.search(request)
			.map {
				// An empty locations list yields an empty result, not an error.
				val entities = it.locations.map {
					SearchLocation(
						id = it.id,
						organizationId = it.organizationId,
						locationName = it.locationName,
						formattedAddress = it.formattedAddress,
						acceptsPhysicalCash = it.acceptsPhysicalCash,
						limits = it.limits,
						schedules = it.schedules,
						logos = it.logos
					)
				}

				entities
			}
	}
}
