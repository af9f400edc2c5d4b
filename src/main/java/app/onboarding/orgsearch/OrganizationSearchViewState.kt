/*
 * Immutable snapshot the search screen renders from; a non-null parentOrgName switches it into
 * child-organization mode.
 */
package app.onboarding.orgsearch

import app.coordinator.ViewState
import com.alleria.models.api.organizations.Organization

data class OrganizationSearchViewState(
    val isSearchBarRequestingFocus: Boolean,
    val showSkip: Boolean,
    val showClose: Boolean,
    val showBack: Boolean,
    val searchQuery: String,
    val isLoading: Boolean,
    val organizations: List<Organization>,
    val canLoadMoreOrganizations: Boolean,
    val parentOrgName: String?,
    val childrenOrgCount: Int?
) : ViewState
