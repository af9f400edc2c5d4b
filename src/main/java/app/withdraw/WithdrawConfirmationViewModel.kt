/*
 * Drives the withdrawal confirmation screen: it copies the screen input into a state holder, then
 * renders the amount, fee, total and a destination message from it. handleAction launches
 * verifyPasscode on the injected dispatcher, and a passcode success calls submitTransfer. That
 * method picks the ACH or card disbursement by transfer type. Results leave as events: SendOutput
 * with Continue after success, or ShowErrorDialog after a failure or exception. The loading flag
 * is set true on entry and reset to false on each failure path, but not on success.
 */
package app.withdraw

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.TransferType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationStateHolder

import app.analytics2.EventTracker
import app.coordinator.ScreenInput
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.e
import app.coordinator.ViewEffect
import app.model.Failure
import app.model.left
import app.model.Success
import app.model.UnknownError
import app.money.formatAmount
import app.money.formatCents
import app.money.toCents
import app.money.toDecimal
import app.passcode.flow.PasscodeVerificationHandler
import app.ui3.reportError
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * handleResults, used in verifyPasscode, comes from the delegated PasscodeVerificationHandler.
 */
class WithdrawConfirmationViewModel(
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
) : BaseViewModel(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {
    override fun createStateHolder(): StateHolder {
        // Casts the screen input, so any other input type throws ClassCastException; all six
        // fields are copied unchanged.
        val walletAccountInput = input as WithdrawConfirmationInput
        return WithdrawConfirmationStateHolder(
            transferFee = walletAccountInput.transferFee,
            transferAmount = walletAccountInput.transferAmount,
            selectedPlaidAccount = walletAccountInput.selectedPlaidAccount,
            cardTransferType = walletAccountInput.cardTransferType,
            transferTypes = walletAccountInput.transferTypes,
            cardInfo = walletAccountInput.cardInfo,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val withdrawConfirmationStateHolder = stateHolder as WithdrawConfirmationStateHolder
        val receiveAmount = withdrawConfirmationStateHolder.transferAmount.toDecimal()
        // A fee of exactly 0 shows a fixed resource text; any other value, negative included, is
        // formatted through formatCents.
        val feeAmountInCents = withdrawConfirmationStateHolder.transferFee
        // The value passed in the total position is the amount minus the fee, both after
        // toDecimal; an amount of 1000 and a fee of 150 give the decimal form of 850.
        val feeAmount = receiveAmount.subtract(feeAmountInCents.toDecimal())
        // The Java view state takes its fields by position: loading, amount, fee, total, message.
        return WithdrawConfirmationViewState(
            false,
            receiveAmount.formatAmount(),
            if (feeAmountInCents == 0) StringOrResValue.ResValue(2131886962) else StringOrResValue.StringValue(feeAmountInCents.formatCents()),
            feeAmount.formatAmount(),
                when (withdrawConfirmationStateHolder.cardTransferType) {
                    // The when has no else, so these two branches must cover every TransferType; a
                    // missing card network or mask becomes an empty string.
                    TransferType.TRANSFER_DEBIT_INSTANT ->
                        StringOrResValue.ResValue(
                            2131887280,
                            formatArgsList =
                                listOf(
                                    StringOrResValue.ResValue(2131886255),
                                    StringOrResValue.StringValue(withdrawConfirmationStateHolder.cardInfo?.cardNetwork ?: ""),
                                    StringOrResValue.StringValue(withdrawConfirmationStateHolder.cardInfo?.cardMask ?: ""),
                                ),
                        )

                    // For ACH, account is null when no Plaid account was selected, which leads to
                    // the institution form with an empty bank name.
                    TransferType.TRANSFER_ACH -> {
                        val account = withdrawConfirmationStateHolder.selectedPlaidAccount

                        // Only accounts with their own name show it with their mask. Every other or missing
                        // account falls back to the institution form with a speed text.
                        if (account != null && account.isNamed()) {
                            StringOrResValue.ResValue(
                                2131887278,
                                formatArgsList =
                                    listOf(
                                        StringOrResValue.ResValue(2131886255),
                                        StringOrResValue.StringValue(account.name ?: ""),
                                        StringOrResValue.StringValue(account.mask ?: ""),
                                    ),
                            )
                        } else {
                            // Institution name, followed by the account name when both are known
                            val institutionName = account?.connection?.name
                            val accountName = account?.name
                            // An institution "First" with account name "Checking" gives "First
                            // Checking". With no account name it gives "First". With no
                            // institution it gives null, shown as "".
                            val bankName = institutionName?.let { institution -> accountName?.let { "$institution $it" } ?: institution }
                            // This branch only runs for ACH, so formatSpeed always receives
                            // TRANSFER_ACH here.
                            StringOrResValue.ResValue(
                                2131887277,
                                formatArgsList =
                                    listOf(
                                        StringOrResValue.ResValue(2131886255),
                                        StringOrResValue.StringValue(bankName ?: ""),
                                        StringOrResValue.StringValue(withdrawConfirmationStateHolder.transferTypes.formatSpeed(withdrawConfirmationStateHolder.cardTransferType)),
                                    ),
                            )
                        }
                    }
                },
        )
    }

    /**
     * Runs at construction, after every constructor property above has been assigned.
     */
    init {
        initialize()
    }

    /**
     * Called from verifyPasscode only after the passcode check succeeds. It sets loading again,
     * then makes a single disbursement call and emits exactly one event for its outcome.
     */
    suspend fun submitTransfer() {
        updateViewState { WithdrawConfirmationViewState.withLoading(it as WithdrawConfirmationViewState, true) }

        // Read before the try block, so an exception from getPreferences skips the 905 handling
        // below and reaches the caller.
        val cardInfo = locationRepository.getPreferences().tabaPayCardId
        val state = getStateHolder() as WithdrawConfirmationStateHolder

        try {
            // Call based on card transfer type
            val result =
                when (state.cardTransferType) {
                    TransferType.TRANSFER_ACH -> {
                        // With no selected account, the disbursement uses funding source id 0. The
                        // currency is always "USD".
                        val connectionId = state.selectedPlaidAccount?.achFundingSourceId ?: 0L
                        // The amount goes through toDecimal and then toCents before it is sent, so
                        // the repository receives cents.
                        walletAccountRepository.disburseAch(
                            state.transferAmount.toDecimal().toCents(),
                            "USD",
                            connectionId
                        )
                    }

                    // The card disbursement uses the tabaPayCardId read from preferences, not the
                    // cardInfo held in state.
                    TransferType.TRANSFER_DEBIT_INSTANT ->
                        walletAccountRepository.disburseCard(
                            state.transferAmount.toDecimal().toCents(),
                            "USD",
                            cardInfo,
                        )
                }

            // Handle the result and emit only one event per branch
            when (result) {
                is Success -> {
                    // Analytics are recorded before Continue is emitted, so an exception from
                    // track leads to the 905 dialog instead of Continue.
                    trackTransferAnalytics()
                    emitEvent(
                        SendOutput(WithdrawConfirmationOutput.Continue),
                    )
                }

                is Failure -> {
                    // The failure is reported before loading is cleared and before its own dialog
                    // content is shown.
                    logger.reportError(result.value)
                    updateViewState { WithdrawConfirmationViewState.withLoading(it as WithdrawConfirmationViewState, false) }
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception other than cancellation thrown by either disbursement or the result
            // handling becomes a generic dialog with the fixed code 905.
            if (e is CancellationException) throw e
            // The same DialogContent instance is stored in the UnknownError and shown in the
            // dialog.
            val error = DialogContent.Error(responseCode = 905)
            val genericError = UnknownError(e, 905, error)
            logger.e(e)
            updateViewState { WithdrawConfirmationViewState.withLoading(it as WithdrawConfirmationViewState, false) }
            emitEvent(ShowErrorDialog(error))
            // Builds a Left value that submitTransfer does not return, since the function returns
            // Unit.
            Either.left(genericError)
        }
    }

    /**
     * Maps the transfer type to a fixed page-view event name, and covers both types without an
     * else.
     */
    suspend fun trackTransferAnalytics() {
        val state = getStateHolder() as WithdrawConfirmationStateHolder
        val event =
            when (state.cardTransferType) {
                TransferType.TRANSFER_ACH -> "wallet:moveFundsBank|success:pageview"
                TransferType.TRANSFER_DEBIT_INSTANT -> "wallet:moveFundsInstantDebitCard|success:pageview"
            }

        analytics.track(event)
    }

    /**
     * Loading is set before the passcode check. A failure clears it, while a success leaves it set
     * and passes control to submitTransfer.
     */
    suspend fun verifyPasscode() {
        updateViewState { WithdrawConfirmationViewState.withLoading(it as WithdrawConfirmationViewState, true) }
        handleResults(
            onSuccess = { submitTransfer() },
            onFailure = { updateViewState { WithdrawConfirmationViewState.withLoading(it as WithdrawConfirmationViewState, false) } },
        )
    }

    /**
     * The action's value is not inspected: every action starts passcode verification in
     * viewModelScope on the injected dispatcher.
     */
    fun handleAction(action: ConfirmationAction) {
        viewModelScope.launch(dispatcher) {
            verifyPasscode()
        }
    }
}
