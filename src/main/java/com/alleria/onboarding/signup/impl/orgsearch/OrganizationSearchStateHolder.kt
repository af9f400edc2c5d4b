/*
 * Holds the parcelable, immutable state of the organisation search. By default it starts loading
 * the first page, with an empty query, no results and no skip, close or back button.
 */
package com.alleria.onboarding.signup.impl.orgsearch

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder
import com.alleria.models.api.organizations.Organization

/**
 * The defaults describe a fresh search: isLoading and canLoadMoreOrganizations start true, and
 * currentOrganizationsPage starts at 0.
 */
@Parcelize
data class OrganizationSearchStateHolder(
    val isSearchBarRequestingFocus: Boolean = false,
    val showSkip: Boolean = false,
    val showClose: Boolean = false,
    val showBack: Boolean = false,
    val searchQuery: String = "",
    val isLoading: Boolean = true,
    val organizations: List<Organization> = listOf(),
    val canLoadMoreOrganizations: Boolean = true,
    val currentOrganizationsPage: Int = 0,
    val originalOrgId: String = "",
    val parentOrgId: String? = null,
) : StateHolder
