package com.alleria.onboarding.signup.impl.locationsearch

import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.searchlocations.SearchLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

/**
 * State holder for the location search
 *
 * @param flowReason The flow the location search belongs to.
 * @param orgId The ID of the organization.
 * @param searchString The search string entered by the user when searching for a location.
 * @param locations The list of locations returned by the search.
 * @param selectedLocation The location selected by the user.
 * @param userLocation The location of the user.
 * @param hasLocationPermission A boolean indicating whether the user has granted location permission.
 */
@Parcelize
data class LocationSearchStateHolder(
    val flowReason: LocationSelectionFlow,
    val orgId: Long?,
    val searchString: String,
    val locations: List<SearchLocation>,
    val selectedLocation: SearchLocation?,
    val userLocation: LatLng?,
    val hasLocationPermission: Boolean,
) : StateHolder
