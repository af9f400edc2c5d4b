/*
 * Drives an early-payback confirmation screen for a list of outstanding transactions taken from
 * the screen input. The state holder keeps those transactions, and the view state shows their
 * summed payback amount. handleAction launches each user event in a coroutine on the injected
 * dispatcher. Continue runs submitPayback, close emits a close output, and reset restores the
 * total. submitPayback shows Loading, pays the transactions one at a time through the repository,
 * and reports full, partial or no success.
 */
package app.lorranix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logError
import app.model.ApiError
import app.model.UnknownError
import app.preauth.PayRepository
import app.signup.send.SendCodeDefaults
import app.ui3.ErrorReporter
import auth.SessionManager2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationInput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationOutput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationStateHolder
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class LorraNixConfirmationViewModel(
    private val payRepository: PayRepository,
    private val authHandler: SendCodeDefaults,
    private val analytics: EventTracker,
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init { initialize() }

    override fun createStateHolder(): StateHolder {
        // input must be a LorraNixConfirmationInput, or the cast throws.
        return LorraNixConfirmationStateHolder((input as LorraNixConfirmationInput).outstandingTransactions)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val outstandingTransactions = (stateHolder as LorraNixConfirmationStateHolder).outstandingTransactions
        // Sums paybackAmount over every transaction: amounts 30 and 20 give ConfirmedTotal(50),
        // and an empty list gives 0.
        return ConfirmedTotal(outstandingTransactions.sumOf { (it as EwaTransaction).paybackAmount })
    }

    suspend fun submitPayback() {
        updateViewState { Loading }
        val amountPaidOff = (getStateHolder() as LorraNixConfirmationStateHolder).outstandingTransactions
            .map { it as EwaTransaction }
        val amount = amountPaidOff.sumOf { it.paybackAmount }
        // Counts only amounts whose call succeeded; with 30, 20 and 10 where the second call
        // fails, totalPaid ends at 30 against amount 60.
        var totalPaid = 0
        // Transactions are paid back one by one; the first failure ends the run.
        for (transaction in amountPaidOff) {
            val result: Either<Unit, ApiError> = try {
                // authHandler must be a SessionManager2, or the user id cast throws.
                val response = payRepository.lorraNix(
                    userId = (authHandler as SessionManager2).getUserId(),
                    transactionId = transaction.transferId,
                    // Paid back from the card account's balance, as the first commit sent it.
                    isWalletPayback = true,
                )
                when (response) {
                    is Either.Success -> totalPaid += transaction.paybackAmount
                    is Either.Failure -> ErrorReporter.report(logger, response.value)
                }
                response
            } catch (e: Exception) {
                // A thrown exception becomes a failure with an error dialog, so it takes the same
                // stop path as an API failure.
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                logger.logError(e)
                Either.failure(error)
            }
            if (result is Either.Failure) {
                // If something was already paid, the screen moves on with the paid and total
                // amounts; if nothing was, it shows the failing call's dialog instead.
                if (totalPaid > 0) {
                    analytics.trackEvent("ewa:earlyPayback|partialSuccess:pageview")
                    emitEvent(SendOutput(LorraNixConfirmationOutput.ContinueClicked(totalPaid, amount)))
                } else {
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
                // Returning here leaves later transactions unpaid and skips the success event.
                return
            }
        }
        // Reached only when every call succeeded; an empty list arrives here with both amounts 0.
        analytics.trackEvent("ewa:earlyPayback|success:pageview")
        emitEvent(SendOutput(LorraNixConfirmationOutput.ContinueClicked(totalPaid, amount)))
    }

    suspend fun refreshTransactions() {
        val transactions = (getStateHolder() as LorraNixConfirmationStateHolder).outstandingTransactions
        // Replaces the current view state, such as Loading, with the same total createViewState
        // computes.
        updateViewState { ConfirmedTotal(transactions.sumOf { (it as EwaTransaction).paybackAmount }) }
    }

    fun handleAction(event: LorraNixConfirmationEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                LorraNixConfirmationEvent.ContinueClicked -> submitPayback()
                LorraNixConfirmationEvent.CloseClicked -> emitEvent(SendOutput(LorraNixConfirmationOutput.CloseClicked))
                LorraNixConfirmationEvent.ResetSlidingView -> refreshTransactions()
            }
        }
    }
}
