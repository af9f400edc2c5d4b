package app.directdeposit.coordinator

import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.signature.api.SignatureOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput

/**
 * What the direct deposit coordinator view model is asked to do: start the flow, or handle the
 * output one of the flow's screens sent back to the coordinator activity.
 */
sealed interface DirectDepositCoordinatorAction {
    /** Sent once, on the first load of the flow. */
    data object Start : DirectDepositCoordinatorAction

    data class AchCopyOutputReceived(val output: DirectDepositAchCopyOutput) : DirectDepositCoordinatorAction

    data class PercentSelectionOutputReceived(val output: PercentSelectionOutput) : DirectDepositCoordinatorAction

    data class ShareOutputReceived(val output: DirectDepositShareOutput) : DirectDepositCoordinatorAction

    data class MonetaryInputOutputReceived(val output: MonetaryInputPadOutput) : DirectDepositCoordinatorAction

    data class SignatureOutputReceived(val output: SignatureOutput) : DirectDepositCoordinatorAction
}
