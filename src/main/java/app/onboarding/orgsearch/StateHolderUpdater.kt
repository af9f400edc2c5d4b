/*
 * For index 0, returns the captured state holder as the new value. For any other index, copies the
 * holder's search fields onto an OrganizationSearchViewState.
 */
package app.onboarding.orgsearch

import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

class StateHolderUpdater(
    val holder: OrganizationSearchStateHolder,
    val index: Int,
) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any {
        when (index) {
            0 -> {
                receiver as OrganizationSearchStateHolder
                return holder
            }
            else -> {
                // The page number and the two organization ids stay on the holder and are not
                // copied into the view state.
                val state = receiver as OrganizationSearchViewState
                return state.copy(
                    isSearchBarRequestingFocus = holder.isSearchBarRequestingFocus,
                    showSkip = holder.showSkip,
                    showClose = holder.showClose,
                    showBack = holder.showBack,
                    searchQuery = holder.searchQuery,
                    isLoading = holder.isLoading,
                    organizations = holder.organizations,
                    canLoadMoreOrganizations = holder.canLoadMoreOrganizations,
                )
            }
        }
    }
}
