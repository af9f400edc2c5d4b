package app.onboarding.orgsearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logError
import app.model.ApiError
import app.preauth.PreAuthOrganizationChildrenHandler
import app.preauth.PreAuthOrganizationsHandler
import app.ui3.ErrorReporter
import com.alleria.models.api.organizations.Organization
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The organisation search of the sign-up: lists the organisations (or, for a parent organisation,
 * its children) whose name matches what the user types, and turns the chosen one into the output
 * its kind calls for: the employer's SSO sign-in, its own onboarding link, its child organisations,
 * or the plain sign-up with it.
 */
class OrganizationSearchViewModel internal constructor(
    private val organizationsHandler: PreAuthOrganizationsHandler,
    private val organizationChildrenHandler: PreAuthOrganizationChildrenHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    /** The search for the latest query; a newer query cancels it. */
    private var searchJob: Job? = null

    init {
        initialize()
        // The first page is listed before the user types anything.
        searchJob = viewModelScope.launch(dispatcher) { search("") }
    }

    private val searchInput: OrganizationSearchInput
        get() = input as OrganizationSearchInput

    override fun createStateHolder(): StateHolder = OrganizationSearchStateHolder(
        // A list of child organisations can only go back to the parents; the top list can close.
        showBack = searchInput.parentOrgId != null,
        showClose = searchInput.parentOrgId == null,
        parentOrgId = searchInput.parentOrgId,
    )

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as OrganizationSearchStateHolder
        return OrganizationSearchViewState(
            isSearchBarRequestingFocus = holder.isSearchBarRequestingFocus,
            showSkip = holder.showSkip,
            showClose = holder.showClose,
            showBack = holder.showBack,
            searchQuery = holder.searchQuery,
            isLoading = holder.isLoading,
            organizations = holder.organizations,
            canLoadMoreOrganizations = holder.canLoadMoreOrganizations,
            parentOrgName = searchInput.parentOrgName,
            childrenOrgCount = holder.organizations.firstOrNull()?.totalChildElements,
        )
    }

    /** Runs [action] in a new coroutine; the caller does not wait for it. */
    fun handleAction(action: OrganizationSearchAction) {
        if (action is HandleSearchValueChange) {
            // Only the latest query counts: typing cancels the search still waiting.
            searchJob?.cancel()
            searchJob = viewModelScope.launch(dispatcher) {
                delay(SEARCH_DELAY_MS)
                search(action.query)
            }
            return
        }
        viewModelScope.launch(dispatcher) {
            when (action) {
                OrganizationSearchAction.Skip -> sendOutput(OrganizationSearchOutput.SkipOrganizationSearch)
                OrganizationSearchAction.GoBack -> sendOutput(OrganizationSearchOutput.BackClicked)
                is OrganizationSearchAction.GoBackToChooseLogin -> sendOutput(
                    if (action.isChildOrganizationScreen) OrganizationSearchOutput.ChildOrganizationsClosed
                    else OrganizationSearchOutput.BackClicked
                )
                // Once the field has the focus it asked for, the request is done.
                is OrganizationSearchAction.SearchFocusChanged -> if (action.isFocused) {
                    update { it.copy(isSearchBarRequestingFocus = false) }
                }
                ObjectEventAlt -> update { it.copy(isSearchBarRequestingFocus = false) }
                is OrganizationSearchAction.SelectOrganization -> selectOrganization(action.organization)
                is ContinueWithSso -> sendOutput(OrganizationSearchOutput.ContinueFromOrganizationSearchToSso(action.url, action.organization))
                is HandleSearchValueChange -> Unit
                OrganizationListEvent.LoadMore -> loadMore()
            }
        }
    }

    /**
     * An employer with SSO signs in on its own page; one with its own onboarding link goes there;
     * a parent organisation lists its children; any other is the one the user signs up with.
     */
    private suspend fun selectOrganization(organization: Organization) {
        val ssoUrl = organization.ssoUrl
        val redirect = organization.onboardingRedirectDeeplink
        when {
            !ssoUrl.isNullOrBlank() -> handleAction(ContinueWithSso(ssoUrl, organization))
            !redirect.isNullOrBlank() -> sendOutput(
                OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect(redirect, organization)
            )
            (organization.totalChildElements ?: 0) > 0 && organization.id != searchInput.parentOrgId -> sendOutput(
                OrganizationSearchOutput.ContinueToChildOrganizations(organization.id, organization.name)
            )
            else -> sendOutput(OrganizationSearchOutput.ContinueFromOrganizationSearch(organization))
        }
    }

    /** Lists the first page of organisations matching [query]; a blank query lists them all. */
    private suspend fun search(query: String) {
        update { it.copy(searchQuery = query, isLoading = true) }
        val parentOrgId = searchInput.parentOrgId
        val search = query.takeUnless { it.isBlank() }
        val result: Either<List<Organization>, ApiError> = try {
            if (parentOrgId != null) {
                organizationChildrenHandler.getOrganizationChildren(FIRST_PAGE, PAGE_SIZE, parentOrgId, search)
            } else {
                organizationsHandler.getOrganizations(FIRST_PAGE, search)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.logError(e)
            update { it.copy(isLoading = false) }
            return
        }
        when (result) {
            is Either.Success -> update {
                // A full page means more may follow.
                SearchResultsUpdate(query, FIRST_PAGE, result.value, result.value.size >= PAGE_SIZE)(it)
            }
            is Either.Failure -> {
                // The list keeps what it showed; the failure is only reported.
                ErrorReporter.reportError(logger, result.value)
                update { OrganizationSearchReset.updateState(it) as OrganizationSearchStateHolder }
            }
        }
    }

    /** Appends the next page of organisations matching the shown query to those already listed. */
    private suspend fun loadMore() {
        val holder = getStateHolder() as OrganizationSearchStateHolder
        val page = holder.currentOrganizationsPage
        update { it.copy(isLoading = true) }
        val parentOrgId = searchInput.parentOrgId
        val search = holder.searchQuery.takeUnless { it.isBlank() }
        val result: Either<List<Organization>, ApiError> = try {
            if (parentOrgId != null) {
                organizationChildrenHandler.getOrganizationChildren(page, PAGE_SIZE, parentOrgId, search)
            } else {
                organizationsHandler.getOrganizations(page, search)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.logError(e)
            update { it.copy(isLoading = false) }
            return
        }
        when (result) {
            is Either.Success -> update {
                SearchResultsUpdate(holder.searchQuery, page, it.organizations + result.value, result.value.size >= PAGE_SIZE)(it)
            }
            is Either.Failure -> {
                ErrorReporter.reportError(logger, result.value)
                update { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun sendOutput(output: OrganizationSearchOutput) = emitEvent(SendOutputAction(output))

    /** Changes the state holder and shows the change. */
    private suspend fun update(transform: (OrganizationSearchStateHolder) -> OrganizationSearchStateHolder) {
        updateStateHolder { transform(it as OrganizationSearchStateHolder) }
        val holder = getStateHolder()
        updateViewState { createViewState(holder) }
    }

    private companion object {
        const val FIRST_PAGE = 0
        const val PAGE_SIZE = 20
        const val SEARCH_DELAY_MS = 300L
    }
}
