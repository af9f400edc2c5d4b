package addressform

import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.models.api.profile.Address
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The address entry screen's view model in the design app.dispatch2.SuspendBlock kind 10 drives.
 * The tree's own app.addressentry.AddressEntryViewModel has another design; no class implements
 * this one.
 */
interface AddressEntryViewModel {
    val viewState: StateFlow<ViewState>
    val _viewState: MutableStateFlow<ViewState>

    suspend fun onAddressSelected(address: Address)
    suspend fun onFieldChanged(event: AddressFieldChanged)
    suspend fun emitOutput(effect: AddressEntryEffect)
}

/** Hands [output] to the screen's caller. */
data class AddressEntryEffect(val output: AddressEntryOutput) : ViewEffect

sealed interface AddressEntryEvent

data class AddressSelected(val address: Address) : AddressEntryEvent
data class ManualEntryChanged(val value: Boolean) : AddressEntryEvent
data object AddressFieldChanged : AddressEntryEvent
data object AddressEntryBackTapped : AddressEntryEvent
data object AddressEntryCloseTapped : AddressEntryEvent
data object AddressErrorDismissed : AddressEntryEvent
