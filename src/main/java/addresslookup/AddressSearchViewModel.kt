package addresslookup

import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.coroutines.flow.StateFlow

/**
 * The address search screen's view model in the design app.dispatch2.SuspendBlock kind 13 drives.
 * The tree's own app.addresssearch.AddressSearchViewModel has another design; no class implements
 * this one.
 */
interface AddressSearchViewModel {
    val viewState: StateFlow<ViewState>

    suspend fun onQueryChanged(event: QueryChanged)
    suspend fun onSearchCleared()
    suspend fun emitOutput(effect: AddressSearchEffect)
}

/** What the search shows: the [query] typed so far. */
data class AddressSearchViewState(val query: String) : ViewState

/** Hands [output] to the screen's caller. */
data class AddressSearchEffect(val output: AddressSearchOutput) : ViewEffect

sealed interface AddressSearchEvent

data class QueryChanged(val query: String) : AddressSearchEvent
data object SearchCleared : AddressSearchEvent
data class SuggestionTapped(val suggestion: AddressSuggestion) : AddressSearchEvent
data object EnterManuallyTapped : AddressSearchEvent
data object AddressSearchCloseTapped : AddressSearchEvent
