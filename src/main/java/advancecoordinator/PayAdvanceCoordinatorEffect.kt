package advancecoordinator

import app.confirmation.ConfirmationState
import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput

/** What the pay advance coordinator's view model asks its activity to show or do. */
sealed interface PayAdvanceCoordinatorEffect : ViewEffect {

    /** The amount entry. */
    data class MonetaryInputScreen(val input: MonetaryInputPadInput) : PayAdvanceCoordinatorEffect

    /** The signature of the advance terms. */
    data class SignatureScreen(val input: SignatureInput) : PayAdvanceCoordinatorEffect

    /** The confirmation of the amount, which requests the payout. */
    data class ConfirmationScreen(val input: EwaConfirmationInput) : PayAdvanceCoordinatorEffect

    /** The success (or pending) screen; [pageView] is the event tracked when it opens. */
    data class ConfettiScreen(val input: ConfettiSuccessInput, val pageView: String) : PayAdvanceCoordinatorEffect

    data class ErrorScreen(val dialogContent: DialogContent) : PayAdvanceCoordinatorEffect

    /** Back from the confirmation to the amount entry. */
    data object BackToMonetaryInput : PayAdvanceCoordinatorEffect

    /** Closes the flow without an advance. */
    data object ExitFlow : PayAdvanceCoordinatorEffect

    /** Closes the flow after an advance; the pay tab reloads, and goes to the wallet if asked. */
    data class FinishSuccessfully(val navigateToWallet: Boolean) : PayAdvanceCoordinatorEffect
}

/** What the pay advance coordinator's screens report to its view model. */
sealed interface PayAdvanceCoordinatorEvent {

    /** Starts the flow: the amount entry, or the confirmation straight away for a backup balance. */
    data object LoadFunds : PayAdvanceCoordinatorEvent

    /** The amount entry's output (null when it sent none). */
    data class MonetaryInputResult(val output: Any?) : PayAdvanceCoordinatorEvent

    data class SignatureResult(val output: SignatureOutput?) : PayAdvanceCoordinatorEvent

    data class ConfirmationOutput(val output: ConfirmationState?) : PayAdvanceCoordinatorEvent

    data class AdvanceSucceeded(val nextPayDay: String) : PayAdvanceCoordinatorEvent

    data class ConfettiResult(val output: ConfettiSuccessOutput?) : PayAdvanceCoordinatorEvent
}
