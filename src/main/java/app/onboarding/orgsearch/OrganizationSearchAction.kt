package app.onboarding.orgsearch

import com.alleria.models.api.organizations.Organization

/** What the user does on the organisation search screen; see [OrganizationSearchViewModel.handleAction]. */
sealed interface OrganizationSearchAction {
    /** Signs up without choosing an organisation. */
    data object Skip : OrganizationSearchAction

    data object GoBack : OrganizationSearchAction

    /** Close: from a list of child organisations it returns to the parents, else it leaves. */
    data class GoBackToChooseLogin(val isChildOrganizationScreen: Boolean) : OrganizationSearchAction

    data class SearchFocusChanged(val isFocused: Boolean) : OrganizationSearchAction

    data class SelectOrganization(val organization: Organization) : OrganizationSearchAction
}
