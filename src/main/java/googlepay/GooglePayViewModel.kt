package googlepay

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayOutput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorStateHolder
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptOutput
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessOutput
import kotlinx.coroutines.launch

/**
 * The Google Pay coordinator: opens on the screen its flow type names (the prompt after the first
 * card order, the add-card screen, or the success screen), then follows the screens' outputs:
 * prompt, add card, set PIN when the added card has none, success, close.
 */
class GooglePayViewModel(
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder =
        GooglePayCoordinatorStateHolder((input as GooglePayCoordinatorInput).flowType)

    // Only content, no loading overlay: the screens show their own loaders.
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the first start opens a screen; a recreated activity keeps the screens it had.
        if (!isLoading) return
        viewModelScope.launch {
            val flowType = (getStateHolder() as GooglePayCoordinatorStateHolder).flowType
            emitEvent(
                when (flowType) {
                    is GooglePayFlowType.InitialCardOrder -> ShowPromptEffect
                    is GooglePayFlowType.AddCard -> NavigateEffect(flowType.tokenId)
                    is GooglePayFlowType.Success -> ShowSuccessEffect(isFirstScreen = true)
                }
            )
        }
    }

    fun onPromptOutput(output: GooglePayPromptOutput?) = viewModelScope.launch {
        when (output) {
            is GooglePayPromptOutput.AddCardToGooglePayClicked -> emitEvent(NavigateEffect(null))
            is GooglePayPromptOutput.AddToGooglePayLaterClicked, null ->
                emitEvent(CloseEffect(GooglePayCoordinatorOutput(cardAdded = false)))
        }
    }

    fun onAddCardOutput(output: AddCardToGooglePayOutput?) = viewModelScope.launch {
        when (output) {
            is AddCardToGooglePayOutput.Finished -> {
                // A card added without a PIN gets one set before the success screen.
                val card = output.cardAccount?.findActiveCard()
                if (card != null && !card.pinSet) {
                    emitEvent(ShowSetPinEffect(card))
                } else {
                    emitEvent(ShowSuccessEffect(isFirstScreen = false))
                }
            }
            is AddCardToGooglePayOutput.Canceled, null ->
                emitEvent(CloseEffect(GooglePayCoordinatorOutput(cardAdded = false)))
        }
    }

    // The card is in Google Pay whether or not the PIN was set.
    fun onSetPinOutput(@Suppress("UNUSED_PARAMETER") output: SetPinOutput?) = viewModelScope.launch {
        emitEvent(ShowSuccessEffect(isFirstScreen = false))
    }

    fun onSuccessOutput(@Suppress("UNUSED_PARAMETER") output: GooglePaySuccessOutput?) = viewModelScope.launch {
        emitEvent(CloseEffect(GooglePayCoordinatorOutput(cardAdded = true)))
    }
}
