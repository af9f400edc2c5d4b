/*
 * Drives the address search screen. handleAction turns UI actions and effects either into output
 * events or into debounced address lookups, and search writes the query, the loading flag and the
 * results into AddressSearchViewState. Every search replaces the previous one through searchJob,
 * so only the latest query's results reach the state. The field's autofocus depends on the screen
 * input: it is on from the start unless delayKeyboard is set, in which case onLoadingChanged turns
 * it on later.
 */
package app.addresssearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.transactions.AddressLookupService

class AddressSearchViewModel(
  private val getAddressSearchLookup: AddressLookupService,
  override val savedStateHandle: SavedStateHandle,
  private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

  private var searchJob: Job? = null

  /**
   * The base class input is cast on each read, so an input of any other type throws
   * ClassCastException wherever screenInput is used.
   */
  private val screenInput: AddressSearchInput
    get() = input as AddressSearchInput

  // Turns on autofocus of the search field after a short delay
  private suspend fun showLoading() {
    delay(150)
    updateViewState { (it as AddressSearchViewState).copy(autofocus = true) }
  }

  init {
    initialize()
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    // Only the start of loading with delayKeyboard set schedules the switch. For example,
    // delayKeyboard = true gives autofocus = false at first and true about 150 ms after loading
    // begins.
    if (isLoading && screenInput.delayKeyboard) {
      viewModelScope.launch(dispatcher) {
        showLoading()
      }
    }
  }

  override fun createStateHolder(): StateHolder = NoStateHolder

  override fun createViewState(stateHolder: StateHolder): ViewState {
    return AddressSearchViewState(autofocus = !screenInput.delayKeyboard)
  }

  /** Each action runs in its own coroutine on [dispatcher]. */
  fun handleAction(action: OutputEffect) {
    viewModelScope.launch(dispatcher) {
      when (action) {
        is FetchSuggestions -> search(action)
        is HandleAddressItemClick ->
          emitEvent(SendOutput(AddressSearchOutput.AddressItemClicked(action.suggestion.address)))
        is AddressSearchAction.Search -> search(FetchSuggestions(action.searchValue, null, null))
        is AddressSearchAction.SelectAddress ->
          emitEvent(SendOutput(AddressSearchOutput.AddressItemClicked(action.suggestion.address)))
        // The manual-entry row echoes the typed query, which goes on as the entered text.
        is AddressSearchAction.SelectEnterAddressManually -> emitEvent(
          SendOutput(AddressSearchOutput.EnterAddressManuallyClicked((viewState.value as AddressSearchViewState).searchValue))
        )
      }
    }
  }

  /**
   * Returns as soon as the new job is launched, while the lookup runs in that job. synchronized
   * only guards the swap of searchJob between concurrent callers.
   */
  suspend fun search(input: FetchSuggestions) {
    synchronized(this) {
    val previous = searchJob
    // The job is kept so the next search can cancel it.
    searchJob = viewModelScope.launch(dispatcher) {
    // Waiting for the old job to finish cancelling keeps its state updates from landing after this
    // one's. For example, typing "ab" then "abc" within 300 ms cancels the "ab" job during its
    // delay, so only "abc" is looked up.
    previous?.cancelAndJoin()
    if (input.searchValue.isBlank()) {
      val autofocus = (viewState.value as AddressSearchViewState).autofocus
      // A blank query resets everything to defaults (no results, empty searchValue, not loading)
      // except autofocus, which is carried over.
      updateViewState { AddressSearchViewState(autofocus = autofocus) }
      return@launch
    } else {
      updateViewState {
        (it as AddressSearchViewState).copy(
          searchValue = input.searchValue
        )
      }
    }
    delay(300)
    // The spinner is turned on only when selectedString is non-empty. Search actions pass null, so
    // typed queries go to the lookup without it.
    if (!input.selectedString.isNullOrEmpty()) {
      updateViewState {
        (it as AddressSearchViewState).copy(
          isLoading = true
        )
      }
    }
    // Results and isLoading = false are written in one update, so a finished lookup always hides
    // the spinner.
      // A failed lookup shows no suggestions.
      val addressItems = when (val result = getAddressSearchLookup.lookupAddresses(input.searchValue, input.selectedString)) {
        is Either.Success -> result.value.suggestions.map { it.address }
        is Either.Failure -> emptyList()
      }
      updateViewState { (it as AddressSearchViewState).copy(isLoading = false, addressItems = addressItems) }
    }
    }
  }
}
