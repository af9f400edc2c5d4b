package milero

import com.alleria.onboarding.signup.api.citysearch.CitySearchInput

/**
 * MileRoAction holding the CitySearchInput for the city search step.
 */
data class NavigateToCitySearch(
    val input: CitySearchInput
) : MileRoAction
