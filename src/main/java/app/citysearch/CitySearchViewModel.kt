package app.citysearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.preauth.PreAuthAutoCompleteHandler
import app.preauth.PreAuthSearchLocationHandler
import app.tags.resolveFirst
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

class CitySearchViewModel :
    BaseViewModel<CitySearchStateHolder, CitySearchViewState, CitySearchEvent> {

    private val analytics: EventTracker
    private val unauthenticatedSearchLocationsRepository: PreAuthSearchLocationHandler
    private val autoCompleteRepository: PreAuthAutoCompleteHandler
    override val savedStateHandle: SavedStateHandle
    private val dispatcher: CoroutineDispatcher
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
        // Called last, after every field is assigned.
        initialize()
    }

    override fun createStateHolder(): CitySearchStateHolder {
        // Throws ClassCastException if the screen input is not a CitySearchInput.
        val input = getInput() as CitySearchInput
        return CitySearchStateHolder(
            orgId = input.orgId,
            orgName = input.orgName,
            showClose = input.showClose,
            cities = persistentListOf()
        )
    }

    override fun createViewState(stateHolder: CitySearchStateHolder): CitySearchViewState {
        val persistentList = stateHolder.cities.toPersistentList()
        // Both loading flags start false; the arguments are positional.
        return CitySearchViewState(stateHolder.showClose, false, false, persistentList)
    }

    suspend fun runSearch(searchString: String) {
        analytics.trackEvent("onboardingV2:employer|citySearch:list.tap")
        // Every path below sets isLoading back to false before emitting its event.
        updateViewState { copy(isLoading = true) }
        val orgName = getStateHolder().orgName
        val orgId = getStateHolder().orgId
        val loggerTag = LoggerTagDelegate()
        try {
            val searchLocationManager = unauthenticatedSearchLocationsRepository.searchLocationManager
            val search = searchLocationManager.search(orgName, searchString, orgId)
            when (search) {
              is Either.Failure -> {
                  ErrorReporter.reportError(resolveFirst(loggerTag), search.error)
                  val first = search.error
                  updateViewState { copy(isLoading = false) }
                  emitEvent(ShowErrorDialog(first.dialogContent))
              }
              is Either.Success -> {
                  val locations = search.value
                  updateViewState { copy(isLoading = false) }
                  // An empty result shows a dialog instead of an empty map screen.
                  if (locations.isNotEmpty()) {
                      // The title joins both names, e.g. "Org" and "Austin" give "Org • Austin".
                      emitEvent(DisplayLocationMapScreen(CitySearchOutput.Continue("$orgName • $searchString", locations)))
                  } else {
                      emitEvent(ShowNoLocationsFoundDialog(orgName, searchString))
                  }
              }
            }
        } catch (unknownFailure: Exception) {
            // Any thrown exception becomes an unknown error with a fixed code, so the user still
            // gets a dialog.
            val error = Either.UnknownError(unknownFailure, 905, DialogContent.Error(errorCode = 905))
            Logger2.logDefault(resolveFirst(loggerTag), unknownFailure)
            updateViewState { copy(isLoading = false) }
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.report(error)
        }
    }

    suspend fun onSearchQueryChanged(searchString: String) {
        // Read into a local because a smart cast cannot be applied to a mutable property.
        val searchJob = this.searchJob
        if (searchJob != null) {
            // Cancelling the earlier lookup keeps a slow, stale result from overwriting the list
            // for a newer query.
            searchJob.cancel()
        }
        // The spinner stays on until the latest launched lookup finishes, so a cancelled job never
        // needs to clear it.
        updateViewState { copy(listLoading = true) }
        // Loads the city suggestions for the typed query
        this.searchJob = viewModelScope.launch(dispatcher) {
            val cities = autoCompleteRepository.searchCities(searchString)
            updateViewState { copy(listLoading = false, cities = cities.toPersistentList()) }
        }
    }
}
