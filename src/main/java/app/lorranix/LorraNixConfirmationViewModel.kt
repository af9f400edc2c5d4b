package app.lorranix

import app.analytics2.EventTracker
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PayRepository
import app.signup.send.SendCodeDefaults
import app.ui3.ErrorReporter
import auth.SessionManager2
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationInput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationOutput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.LorraNixRequest
import coroutine.DispatcherProvider
import log.loggerFor

class LorraNixConfirmationViewModel(
    private val payRepository: PayRepository,
    private val authHandler: SendCodeDefaults,
    private val analytics: EventTracker,
    savedStateHandle: SavedStateHandle,
    private val dispatcher: DispatcherProvider,
) : BaseViewModel<LorraNixConfirmationInput, ConfirmationViewModel, LorraNixEffect, LorraNixConfirmationOutput, LorraNixConfirmationStateHolder>(
    savedStateHandle
) {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init { initialize() }

    override fun createStateHolder(): LorraNixConfirmationStateHolder {
        return LorraNixConfirmationStateHolder(requireInput().outstandingTransactions)
    }

    override fun LorraNixConfirmationStateHolder.createViewState(): ConfirmationViewModel {
        // Shows the sum of all payback amounts; an empty list gives 0.
        return ConfirmedTotal(outstandingTransactions.sumOf { it.paybackAmount })
    }

    suspend fun submitPayback() {
        updateViewState { Loading }
        val amountPaidOff = requireStateHolder().outstandingTransactions
        val amount = amountPaidOff.sumOf { it.paybackAmount }
        // Counts only transactions that succeeded. Comparing it with amount tells full payment
        // from partial payment.
        var totalPaid = 0
        // Transactions are paid back one by one; the first failure ends the run.
        for (transaction in amountPaidOff) {
            val loggerTag = LoggerTagDelegate()
            val result = try {
                val response =
                    payRepository.dataSource.service.postEarlyPayback(
                        false,
                        true,
                        false,
                        LorraNixRequest(
                            userId = (authHandler as SessionManager2).getUserId(),
                            transferId = transaction.transferId
                        )
                    )
                when (response) {
                    is Success -> totalPaid += transaction.paybackAmount
                    is Failure -> ErrorReporter.report(loggerFor(loggerTag), response.error)
                }
                response
            } catch (e: Exception) {
                // A thrown exception becomes a Failure with code 905, so it takes the same path as
                // a failed response.
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                Logger2.error(loggerFor(loggerTag), e)
                Either.failure(error)
            }
            if (result is Failure) {
                // If some transactions already succeeded, the flow continues with paid and total
                // amounts instead of an error. For example, paying 30 of 50 gives
                // ContinueClicked(30, 50).
                if (totalPaid > 0) {
                    analytics.trackEvent("ewa:earlyPayback|partialSuccess:pageview")
                    emitEvent(SendOutput(LorraNixConfirmationOutput.ContinueClicked(totalPaid, amount)))
                } else {
                    emitEvent(ShowErrorDialog(result.error.dialogContent))
                }
                // Returning skips the remaining transactions and the full-success event.
                return
            }
        }
        // Reached only when every transaction succeeded, so totalPaid equals amount. An empty list
        // arrives here with 0 and 0.
        analytics.trackEvent("ewa:earlyPayback|success:pageview")
        emitEvent(SendOutput(LorraNixConfirmationOutput.ContinueClicked(totalPaid, amount)))
    }

    suspend fun refreshTransactions() {
        val transactions = requireStateHolder().outstandingTransactions
        updateViewState { ConfirmedTotal(transactions.sumOf { it.paybackAmount }) }
    }
}
