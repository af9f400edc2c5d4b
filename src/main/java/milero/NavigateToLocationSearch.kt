package milero

import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput

/**
 * MileRoAction holding the LocationSearchInput for the location search step.
 */
data class NavigateToLocationSearch(
    val input: LocationSearchInput
) : MileRoAction
