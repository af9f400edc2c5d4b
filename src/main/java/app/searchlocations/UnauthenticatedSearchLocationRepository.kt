/*
 * Searches locations without authentication. It builds a request from optional filters, posts it
 * through the service, and converts each response item into the shared SearchLocation model.
 */
package app.searchlocations

import app.model.ApiError
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.searchlocations.model.UnauthenticatedSearchLocationRequest

class UnauthenticatedSearchLocationRepository(
	private val unauthenticatedSearchLocationsService: UnauthenticatedSearchLocationsService,
) {

	/**
	 * Null filters are sent as empty strings; suburb is sent as the "near" filter.
	 */
	suspend fun searchLocations(locationName: String?, suburb: String?, organizationId: Long?): Either<List<SearchLocation>, ApiError> {
		// Unlike the two text filters, organizationId is passed through as is and may be null.
		val request = UnauthenticatedSearchLocationRequest(
			name = locationName.orEmpty(),
			near = suburb.orEmpty(),
			organizationId = organizationId,
		)

		// The outer map acts on the Either result and the inner map on each response item; the
		// response field locationID becomes locationId.
		return unauthenticatedSearchLocationsService.search(request)
			.map { locations ->
				locations.map {
					SearchLocation(
						address = it.address,
						city = it.city,
						latitude = it.latitude,
						locationId = it.locationID,
						longitude = it.longitude,
						name = it.name,
						state = it.state,
						idpSsoUrl = it.idpSsoUrl,
					)
				}
			}
	}
}
