/*
 * Applies one page of search results to an OrganizationSearchStateHolder as a function from the
 * old state to the new one, so it can be passed wherever such a state transform is accepted. The
 * copy keeps every other field, always switches loading off, and takes canLoadMoreOrganizations
 * exactly as given.
 */
package app.onboarding.orgsearch

class SearchResultsUpdate(
    private val searchQuery: kotlin.String?,
    private val page: kotlin.Int,
    private val organizations: kotlin.collections.List<com.alleria.models.api.organizations.Organization>,
    private val canLoadMoreOrganizations: kotlin.Boolean
) : kotlin.Function1<com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder,
        com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder> {

    override operator fun invoke(state: com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder): com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder {
        // Replaces items rather than appending. A null query is stored as "", page 0 becomes 1.
        return state.copy(
            isLoading = false,
            searchQuery = searchQuery.orEmpty(),
            organizations = organizations,
            canLoadMoreOrganizations = canLoadMoreOrganizations,
            currentOrganizationsPage = page + 1,
        )
    }
}
