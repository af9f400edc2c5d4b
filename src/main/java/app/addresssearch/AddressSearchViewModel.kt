package app.addresssearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.transactions.AddressLookupService

class AddressSearchViewModel(
  private val getAddressSearchLookup: AddressLookupService,
  override val savedStateHandle: SavedStateHandle,
  private val dispatcher: CoroutineDispatcher
) : BaseViewModel<AddressSearchInput, NoStateHolder, AddressSearchViewState>(savedStateHandle) {

  private var searchJob: Job? = null

  // Turns on autofocus of the search field after a short delay
  private suspend fun showLoading() {
    delay(150)
    updateViewState { copy(autofocus = true) }
  }

  init {
    initialize()
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    // Only needed when the keyboard is delayed. Otherwise createViewState already starts with
    // autofocus = true.
    if (isLoading && input.delayKeyboard) {
      viewModelScope.launch(dispatcher) {
        showLoading()
      }
    }
  }

  override fun createStateHolder() = NoStateHolder

  override fun createViewState(state: NoStateHolder): AddressSearchViewState {
    return AddressSearchViewState(autofocus = !input.delayKeyboard)
  }

  /**
   * Each call replaces the previous lookup. A blank query resets the results; any other query
   * waits 300 ms and then starts a fresh lookup.
   */
  suspend fun search(input: AddressSearchQuery) {
    // Cancelling first means a blank query also stops an in-flight lookup from filling results
    // back in later.
    searchJob?.cancel()
    if (input.searchValue.isBlank()) {
      val autofocus = viewState.value.autofocus
      // Rebuilding from defaults clears searchValue, addressItems and isLoading together. Only
      // autofocus is carried over, so focus behaviour survives clearing.
      updateViewState { AddressSearchViewState(autofocus = autofocus) }
      return
    } else {
      updateViewState {
        copy(
          searchValue = input.searchValue
        )
      }
    }
    delay(300)
    // The spinner is only turned on when selectedString has text. The lookup still runs either
    // way.
    if (!input.selectedString.isNullOrEmpty()) {
      updateViewState {
        copy(
          isLoading = true
        )
      }
    }
    // The job is kept so the next search can cancel it. Results and isLoading = false are written
    // in one update, so a finished lookup always hides the spinner.
    searchJob = viewModelScope.launch(dispatcher) {
      val addressItems = getAddressSearchLookup(input)
      updateViewState { copy(isLoading = false, addressItems = addressItems) }
    }
  }
}
