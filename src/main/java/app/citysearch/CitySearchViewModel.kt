/*
 * Runs the sign-up step where typing fetches city suggestions and tapping a suggestion searches
 * that city for locations. The constructor stores its collaborators and then calls initialize().
 * createStateHolder and createViewState build the starting state from the navigation input. The UI
 * calls handleAction, which launches a coroutine and sends text changes to onSearchQueryChanged
 * and row taps to runSearch. Typing drives listLoading and cities, while a row tap drives
 * isLoading and ends in a dialog or navigation event.
 */
package app.citysearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logDefault
import app.preauth.PreAuthAutoCompleteHandler
import app.preauth.PreAuthSearchLocationHandler
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.impl.citysearch.CitySearchStateHolder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The city step of the sign-up: suggests cities while the user types, then looks up the
 * organisation's locations in the chosen city.
 */
internal class CitySearchViewModel : BaseViewModel {

    private val analytics: EventTracker
    private val unauthenticatedSearchLocationsRepository: PreAuthSearchLocationHandler
    private val autoCompleteRepository: PreAuthAutoCompleteHandler
    override val savedStateHandle: SavedStateHandle
    private val dispatcher: CoroutineDispatcher
    /**
     * Holds the latest suggestion lookup so the next query change can cancel it; null until the
     * first change.
     */
    private var searchJob: Job? = null

    constructor(
        analytics: EventTracker,
        unauthenticatedSearchLocationsRepository: PreAuthSearchLocationHandler,
        autoCompleteRepository: PreAuthAutoCompleteHandler,
        savedStateHandle: SavedStateHandle,
        dispatcher: CoroutineDispatcher
    ) : super(savedStateHandle) {
        this.analytics = analytics
        this.unauthenticatedSearchLocationsRepository = unauthenticatedSearchLocationsRepository
        this.autoCompleteRepository = autoCompleteRepository
        this.savedStateHandle = savedStateHandle
        this.dispatcher = dispatcher
        // Placed after every assignment, so whatever initialize() reads from this instance is
        // already set.
        initialize()
    }

    override fun createStateHolder(): CitySearchStateHolder {
        // Throws ClassCastException if the screen was opened with any other input type; the city
        // list always starts empty.
        val input = input as CitySearchInput
        return CitySearchStateHolder(
            orgId = input.orgId,
            orgName = input.orgName,
            showClose = input.showClose,
            cities = persistentListOf()
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as CitySearchStateHolder
        val persistentList = stateHolder.cities.toPersistentList()
        // Positional arguments: listLoading and isLoading both start false, and cities copies the
        // holder's list, which is empty at creation.
        return CitySearchViewState(stateHolder.showClose, false, false, persistentList)
    }

    suspend fun runSearch(searchString: String) {
        analytics.trackEvent("onboardingV2:employer|citySearch:list.tap")
        // Each branch below that handles a result or an Exception clears isLoading before it emits
        // its event.
        updateViewState { (it as CitySearchViewState).copy(isLoading = true) }
        val holder = getStateHolder() as CitySearchStateHolder
        val orgName = holder.orgName
        val orgId = holder.orgId
        try {
            // Organisation name and id come from the state holder, not the view state;
            // searchString is the tapped city.
            val search = unauthenticatedSearchLocationsRepository.searchLocations(orgName, searchString, orgId)
            when (search) {
              is Either.Failure -> {
                  ErrorReporter.reportError(logger, search.value)
                  val first = search.value
                  updateViewState { (it as CitySearchViewState).copy(isLoading = false) }
                  emitEvent(ShowErrorDialog(first.dialogContent))
              }
              is Either.Success -> {
                  val locations = search.value
                  updateViewState { (it as CitySearchViewState).copy(isLoading = false) }
                  // An empty result is not treated as an error and shows the no-locations dialog
                  // instead; otherwise the title joins both names, e.g. orgName "North" and city
                  // "York" give "North • York".
                  if (locations.isNotEmpty()) {
                      emitEvent(DisplayLocationMapScreen(CitySearchOutput.Continue("$orgName • $searchString", locations)))
                  } else {
                      emitEvent(ShowNoLocationsFoundDialog(orgName, searchString))
                  }
              }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so a cancelled coroutine ends as cancelled rather than showing the generic
            // error dialog.
            throw e
        } catch (unknownFailure: Exception) {
            // Any thrown exception becomes the generic error with a fixed code, so the user still
            // gets a dialog.
            logger.logDefault(unknownFailure)
            updateViewState { (it as CitySearchViewState).copy(isLoading = false) }
            emitEvent(ShowErrorDialog(DialogContent.Error(errorCode = 905)))
        }
    }

    suspend fun onSearchQueryChanged(searchString: String) {
        // Copied to a local so the null check and the cancel act on the same job.
        val searchJob = this.searchJob
        if (searchJob != null) {
            searchJob.cancel()
        }
        // Set before launching; a cancelled lookup never clears it, so clearing falls to the
        // newest job.
        updateViewState { (it as CitySearchViewState).copy(listLoading = true) }
        // Loads the city suggestions for the typed query
        this.searchJob = viewModelScope.launch(dispatcher) {
            try {
                val cities = autoCompleteRepository.searchCities(searchString)
                updateViewState { (it as CitySearchViewState).copy(listLoading = false, cities = cities.toPersistentList()) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // When the lookup throws CancellationException, neither the flag nor the list is
                // touched and nothing is logged.
                throw e
            } catch (lookupFailure: Exception) {
                logger.logDefault(lookupFailure)
                // The previous suggestions stay on screen; only the list loading flag is cleared.
                updateViewState { (it as CitySearchViewState).copy(listLoading = false) }
            }
        }
    }

    /** Runs each screen action in its own coroutine; the caller does not wait for it. */
    fun handleAction(action: CitySearchAction) {
        viewModelScope.launch(dispatcher) {
            // Row taps and text changes run their suspend work inside this coroutine, so the UI
            // call returns at once.
            when (action) {
                CityBackClicked -> {
                    analytics.trackEvent("onboardingV2:employer|citySearch:back.tap")
                    emitEvent(CitySearchFinish(CitySearchOutput.BackClicked))
                }
                CityCloseClicked -> emitEvent(CitySearchFinish(CitySearchOutput.CloseClicked))
                is HandleCityRowClick -> runSearch(action.city)
                CitySearchFieldClicked -> analytics.trackEvent("onboardingV2:employer|citySearch:search.tap")
                is HandleSearchValueChange -> onSearchQueryChanged(action.value)
            }
        }
    }
}
