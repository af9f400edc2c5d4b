/*
 * Immutable screen state for location search. It combines the org name, location list, map camera,
 * permission flag and current selection, and only isLoading has a default.
 */
package app.jalrotor

import app.coordinator.ViewState
import kotlinx.collections.immutable.ImmutableList
import maps.MapCameraState

data class LocationSearchViewState(
    val formattedOrgName: String,
    val isLoading: Boolean = false,
    val locations: ImmutableList<LocationUi>,
    val cameraState: MapCameraState,
    val hasLocationPermission: Boolean,
    val selectedLocationId: String?,
    val locationButtonRes: Int,
    val isDarkModeEnabled: Boolean
) : ViewState
