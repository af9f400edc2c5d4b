package app.tortezo

import androidx.lifecycle.viewModelScope
import app.navigation.fragments.DestinationState
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput.ContinueClicked
import app.coordinator.ScreenInput
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import kotlinx.coroutines.launch

/** A step's result as TorteZoDispatchLambda hands it to the reissue coordinator ([onAction]). */
sealed interface TorteZoResultAction

data class AddressResultReceived(val result: AddressConfirmationOutput) : TorteZoResultAction

data class UpgradeLandingResultReceived(val result: UpgradeCardLandingOutput) : TorteZoResultAction

data class OrderConfirmationResultReceived(val result: CardOrderConfirmationOutput) : TorteZoResultAction

data class ConfettiContinueClicked(val clicked: ContinueClicked) : TorteZoResultAction

/** The reissue reason screen's result. */
internal data class ReissueResultReceived(val result: CardReorderReasonOutput) : TorteZoResultAction

data class SetPinResultReceived(val result: SetPinOutput) : TorteZoResultAction

/** The replacement card choice (order a card or activate one). */
data class CardSelectionResultReceived(val result: ReplacementCardOutput) : TorteZoResultAction

/**
 * Runs the coordinator's handler for the step's result in its own coroutine. The reissue flow has no
 * set-PIN step, so a set-PIN result ends the flow as any unexpected output does.
 */
fun TorteZoCoordinator.onAction(action: TorteZoResultAction) {
    viewModelScope.launch {
        when (action) {
            is AddressResultReceived -> onAddressConfirmationOutput(action.result)
            is UpgradeLandingResultReceived -> onUpgradeLandingOutput(action.result)
            is OrderConfirmationResultReceived -> onCardOrderConfirmationOutput(action.result)
            is ConfettiContinueClicked -> onConfettiContinueClicked(action.clicked)
            is ReissueResultReceived -> onCardReorderReasonOutput(action.result)
            is SetPinResultReceived -> handleUnexpectedOutput()
            is CardSelectionResultReceived -> onReplacementCardOutput(action.result)
        }
    }
}

/** The activity's card navigator, which must be injected before a destination is configured. */
internal fun TorteZoCoordinatorActivity.requireCardNavigator() = walletCardNavigator

/** Sets the destination's screen input (DestinationState.input). */
fun DestinationState.applyInput(screenInput: ScreenInput) = input(screenInput)
