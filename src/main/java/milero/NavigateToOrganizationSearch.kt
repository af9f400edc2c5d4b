package milero

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput

/**
 * MileRoAction holding the organization search input and the AnimationType to use for the
 * transition.
 */
data class NavigateToOrganizationSearch(
    val input: OrganizationSearchInput,
    val animationType: AnimationType
) : MileRoAction
