package addressform

import app.analytics2.EventTracker
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.models.api.profile.Address
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The address confirmation screen's view model in the design app.dispatch2.SuspendBlock kind 9
 * drives (loading flags per button, analytics for the onboarding input). The tree's own
 * addressupdate.AddressConfirmationViewModel has another design; no class implements this one.
 */
interface AddressConfirmationViewModel {
    val analytics: EventTracker
    val viewState: StateFlow<ViewState>
    val _viewState: MutableStateFlow<ViewState>
    val input: AddressConfirmationInput

    /** Whether the secondary button lets the view model edit (save) the address itself. */
    val allowsAddressEdit: Boolean

    suspend fun emitOutput(effect: AddressConfirmationEffect)
    suspend fun onSecondaryButtonClicked(event: SecondaryButtonTapped)

    companion object {
        /** The view state of [address] with the given button loading flags. */
        fun buildViewState(address: Address, primaryButtonLoading: Boolean, secondaryButtonLoading: Boolean) =
            AddressConfirmationViewState(address, primaryButtonLoading, secondaryButtonLoading)
    }
}

data class AddressConfirmationViewState(
    val address: Address,
    val primaryButtonLoading: Boolean,
    val secondaryButtonLoading: Boolean,
) : ViewState

/** Hands [output] to the screen's caller. */
data class AddressConfirmationEffect(val output: AddressConfirmationOutput) : ViewEffect

sealed interface AddressConfirmationEvent

/** [address] replaces the shown one. */
data class AddressConfirmationLoaded(val address: Address) : AddressConfirmationEvent
data object AddressConfirmationBackTapped : AddressConfirmationEvent
data object AddressConfirmationCloseTapped : AddressConfirmationEvent
data class PrimaryButtonTapped(val address: Address, val confirmed: Boolean) : AddressConfirmationEvent
data class SecondaryButtonTapped(val address: Address) : AddressConfirmationEvent
