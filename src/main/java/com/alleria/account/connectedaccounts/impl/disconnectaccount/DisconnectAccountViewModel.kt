/*
 * Runs the disconnect-account confirmation screen: the state holder is built from the screen
 * input, the view state from the state holder, and user actions arrive through handleAction. A
 * confirm action shows the loading overlay, calls one of three repositories chosen by the stored
 * flow type, then hides the overlay, while cancel and back only emit a BackClicked output. Each
 * branch turns a success into a disconnected-toast output and a failure into a logged error dialog
 * event. Thrown exceptions become a generic error dialog with code 905, except that the
 * EwaAccountFlow path rethrows cancellation.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import com.alleria.account.connectedaccounts.impl.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.signup.send.SendCodeDefaults
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import app.ui3.logApiError
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.UnknownError
import app.model.failure
import app.preauth.PayRepository
import app.preauth.PlaidConnectionsFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.suspend.TabaPayRepository

/**
 * Each repository serves exactly one flow type, and authHandler is read only for the user id sent
 * with the EwaAccountFlow request.
 */
internal class DisconnectAccountViewModel(
    private val fenreRelRepository: PlaidConnectionsFetcher,
    private val tabaPayRepository: TabaPayRepository,
    private val payRepository: PayRepository,
    private val authHandler: SendCodeDefaults,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        // The cast throws ClassCastException if the screen was opened with any other input type;
        // only the flow type and feature name are carried into the state holder.
        val input = input as DisconnectAccountInput
        return DisconnectAccountStateHolder(
            disconnectFlowType = input.disconnectFlowType,
            ewaFeatureName = input.ewaFeatureName,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // The smart cast makes the holder's fields readable below, and the overlay always starts
        // hidden.
        stateHolder as DisconnectAccountStateHolder
        return DisconnectAccountViewState(
            disconnectFlowType = stateHolder.disconnectFlowType,
            ewaFeatureName = stateHolder.ewaFeatureName,
            showLoadingOverlay = false,
        )
    }

    /** Each action runs in its own coroutine on [dispatcher]. */
    fun handleAction(action: DisconnectAccountAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                DisconnectConfirm -> disconnectByFlowType()
                // Cancel and back share one outcome and make no request.
                DisconnectCancel, DisconnectBack -> emitEvent(OutputEffect(DisconnectAccountOutput.BackClicked))
            }
        }
    }

    suspend fun disconnectByFlowType() {
        // The overlay is raised before the request and cleared once the chosen method returns,
        // success or failure, because each disconnect method reports its own outcome through
        // events instead of returning it.
        updateViewState { (it as DisconnectAccountViewState).copy(showLoadingOverlay = true) }
        val stateHolder = getStateHolder() as DisconnectAccountStateHolder
        // The flow type fixed at creation picks the backend; only the bank account call needs an
        // argument, the connectionId stored in WalletBankAccountFlow.
        when (val type = stateHolder.disconnectFlowType) {
            is DisconnectFlowType.WalletBankAccountFlow -> disconnectWalletBankAccount(type.connectionId)
            is DisconnectFlowType.WalletDebitCardFlow -> disconnectWalletDebitCard()
            is DisconnectFlowType.EwaAccountFlow -> disconnectEwaAccount()
        }
        updateViewState { (it as DisconnectAccountViewState).copy(showLoadingOverlay = false) }
    }

    suspend fun disconnectEwaAccount() {
        val logger by LoggerTagDelegate()
        try {
            // Both push flags are passed as false, and the outcome is reported here through
            // ShowErrorDialog or the toast output.
            when (
                val result = payRepository.fetchEwaDisconnect(
                    userId = authHandler.userId,
                    pushError = false,
                    pushAuthorizationRequest = false,
                )
            ) {
                is Either.Success -> showDisconnectedToast()
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cleared viewModelScope ends the coroutine instead
            // of turning into an error dialog.
            if (e is CancellationException) throw e
            // Any other exception is shown as an error dialog with code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logger.logException(e)
            emitEvent(ShowErrorDialog(dialogContent))
            Either.failure(error)
        }
    }

    suspend fun disconnectWalletBankAccount(connectionId: Long) {
        val logger by LoggerTagDelegate()
        try {
            // Success and failure are handled the same way as in the EwaAccountFlow path: toast
            // output on success, logged error dialog on failure.
            when (val result = fenreRelRepository.disconnectBankAccount(connectionId)) {
                is Either.Success -> showDisconnectedToast()
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception is shown as an error dialog with code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logger.logException(e)
            emitEvent(ShowErrorDialog(dialogContent))
            Either.failure(error)
        }
    }

    suspend fun disconnectWalletDebitCard() {
        val logger by LoggerTagDelegate()
        try {
            when (val result = tabaPayRepository.disconnectDebitCard()) {
                is Either.Success -> showDisconnectedToast()
                is Either.Failure -> {
                    val error = result.value
                    logger.logApiError(error)
                    // A 409 response gets this screen's own debit card title and message, with 409
                    // kept as the shown error code; any other code, for example 500, falls to the
                    // dialog content that came with the error.
                    if (error.responseCode == 409) {
                        emitEvent(
                            ShowErrorDialog(
                                dialogContent = DialogContent.Error(
                                    title = StringOrResValue.ResValue(R.string.disconnect_account_debit_card_error_title),
                                    message = StringOrResValue.ResValue(R.string.disconnect_account_debit_card_error_subtitle),
                                    errorCode = error.responseCode,
                                ),
                            ),
                        )
                    } else {
                        emitEvent(ShowErrorDialog(error.dialogContent))
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is shown as an error dialog with code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logger.logException(e)
            emitEvent(ShowErrorDialog(dialogContent))
            Either.failure(error)
        }
    }

    suspend fun showDisconnectedToast() {
        // The toast output carries the same flow type the screen was created with, and that is the
        // only data it sends.
        val stateHolder = getStateHolder() as DisconnectAccountStateHolder
        emitEvent(
            OutputEffect(
                DisconnectAccountOutput.ShowDisconnectedToast(
                    flowType = stateHolder.disconnectFlowType,
                ),
            ),
        )
    }
}
