package com.alleria.wallet.core.impl.coordinator

import app.account.AccountStateLookup
import androidx.lifecycle.U_2
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.TransferType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import app.config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.LogContext
import logging.exception
import loggers.loggerFor
import app.passcode.flow.PasscodeVerificationHandler
import reporting.logBranchError
import results.ExceptionError
import app.model.Failure
import app.model.Success
import walletdata.WalletAccountRepository
import walletdataimpl.WalletAccountRepositoryImpl

class CoordinatorDependencies(
    private val appConfiguration: AppConfiguration,
    private val cardService: WalletAccountRepository,
    private val accountRepository: AccountStateLookup,
    private val scope: CoroutineDispatcher,
    private val lifecycleScope: U_2
) : BaseViewModel(), PasscodeVerificationHandler {
    // Loads the ACH transfer limits, then either shows the limit error or opens the withdraw screen.
    suspend fun startWithdrawFlow(openAddBank: Boolean) {
        showLoadingAndError()
        val currentState = getStateHolder()
        // Without a card account there is nothing to withdraw from, so a Refresh output is sent
        // and no dialog or navigation event is emitted.
        val cardAccount = currentState.cardAccount ?: run {
            sendAction(Refresh)
            return
        }
        val logContext = LogContext()
        try {
            // The cast throws for any other repository implementation; that lands in the catch
            // below as error 905.
            when (val result = (cardService as WalletAccountRepositoryImpl).api.getTransferTypes()) {
                is Success -> {
                    val transferTypes = result.value
                    val transfer = transferTypes.getTransferTypeInfo(TransferType.TRANSFER_ACH)
                    // A remaining count of zero or less means the ACH allowance is used up, so the
                    // lockout message is shown instead of opening the withdraw screen.
                    if (transfer.remaining <= 0)
                        emitEvent(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131887102),
                                    StringOrResValue.StringValue(
                                        transferTypes.getTransferTypeInfo(TransferType.TRANSFER_ACH).lockoutMessage
                                    )
                                )
                            )
                        )
                    else
                        emitEvent(
                            NavigateToWithdraw(
                                WithdrawCoordinatorInput(
                                    cardAccount,
                                    currentState.cardAccount!!.availableBalance,
                                    openAddBank,
                                    TransferType.TRANSFER_ACH,
                                    transferTypes
                                )
                            )
                        )

                    // showLoading runs on every path once the request has an outcome.
                    showLoading()
                }
                is Failure -> {
                    loggerFor(logContext).logBranchError(result.error)
                    showLoading()
                    emitEvent(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including a failed cast, is reported with the fixed code 905.
            val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
            loggerFor(logContext).exception(e)
            showLoading()
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
    fun sendAction(action: CoordinatorOutput) {
        // The emission runs on the injected dispatcher and is cancelled with viewModelScope when
        // the view model is cleared.
        viewModelScope.launch(scope) {
            outputEvents.emit(action)
        }
    }
    /**
     * Logs the unexpected output, then falls back to a Refresh.
     */
    fun reportUnexpectedOutput() {
        log.exception(IllegalStateException("Unexpected output"))
        sendAction(Refresh)
    }
}
