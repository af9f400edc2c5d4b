package app.withdraw2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.diagnostics.logUnexpected
import app.errors.errorSource
import app.logging.Logger2
import app.logging.logError
import app.money.formatCurrency
import app.money.toMoneyAmount
import app.networking.ExceptionError
import app.preauth.PlaidConnectionsFetcher
import app.suspend.TabaPayRepository
import app.ui3.reportError
import app.ui3.resolveAnimation
import app.util.capitalizeFirst
import app.util.cardBrandIconRes
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.wallet.TransferType
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Coordinates the withdraw flow: picks the card or ACH path, loads card info or bank connections,
 * turns child screen outputs into navigation events, and builds the success text.
 */
class WithdrawCoordinatorViewModel(
    private val fenreRelRepository: PlaidConnectionsFetcher,
    private val tabaPayRepository: TabaPayRepository,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<WithdrawCoordinatorAction, WithdrawCoordinatorViewState, WithdrawCoordinatorEvent>(
    savedStateHandle
) {

    init {
        initialize()
    }

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            postOutput(DisconnectAccountOutput)
        }
    }

    override fun createStateHolder(): StateHolder {
        // Assumes the base class was given a WithdrawCoordinatorInput; any other input type throws
        // ClassCastException here.
        val input = input as WithdrawCoordinatorInput
        // Starts with no card, connections or selected account and a zero amount and fee; these
        // are filled in as the flow advances.
        return WithdrawCoordinatorStateHolder(
            cardAccount = input.cardAccount,
            balance = input.balance,
            cardTransferType = input.cardTransferType,
            transferTypes = input.transferTypes,
            cardInfo = null,
            achPlaidConnections = null,
            selectedPlaidAccount = null,
            transferAmount = 0,
            fee = 0
        )
    }

    override fun createViewState(stateHolder: StateHolder): WithdrawCoordinatorViewState {
        val coordinatorStateHolder = stateHolder as WithdrawCoordinatorStateHolder
        return WithdrawCoordinatorViewState(
            isMainContentVisible = false,
            isOverlayLoaderVisible = false,
            showInterimLoader = false
        )
    }

    suspend fun requestClose() {
        // cardInfo is cleared before the fetch is queued, so the state holder holds no earlier
        // card while the close-time lookup runs.
        updateStateHolder<WithdrawCoordinatorStateHolder> {
            it.copy(cardInfo = null)
        }
        postOutput(FetchCardInfoAction(forClosing = true))
    }

    suspend fun onBankConnectionsOutput(output: BankConnectionsOutput) {
        when (output) {
            is BankConnectionsOutput.Continue -> {
                // The selected account is stored first, so the confirmation step and
                // buildAccountNames read it from state.
                updateStateHolder<WithdrawCoordinatorStateHolder> {
                    it.copy(selectedPlaidAccount = output.selectedPlaidAccount)
                }
                val state = getStateHolder<WithdrawCoordinatorStateHolder>()
                val transferTypes = state.transferTypes
                val cardTransferType = state.cardTransferType
                val plaidAccount = output.selectedPlaidAccount
                // Falls back from the connection's bank name to the capitalized account name, then
                // to an empty string, so the title never gets a null argument.
                val bankName = plaidAccount.connection?.bankName
                    ?: plaidAccount.name?.capitalizeFirst()
                    ?: ""
                val mask = plaidAccount.mask ?: ""
                val logo = plaidAccount.connection?.logo
                val fundSourceText = StringOrResValue.ResValue(
                    resId = R.string.generic_card_title,
                    args = listOf(
                        StringOrResValue.StringValue(bankName),
                        StringOrResValue.StringValue(mask)
                    )
                )
                val fundSourceValues = FundSourceValues(
                    fundSourceText = fundSourceText,
                    fundSourceIconRes = 2131231027,
                    iconTintRes = 2131099824,
                    logoFileName = logo,
                    isClickable = false
                )
                emitEvent(
                    NavigateToMonetaryInputPad(
                        monetaryInputPadInput = MonetaryInputPadInput.ExternalTransfer(
                            showBack = true,
                            transferTypes = transferTypes,
                            cardTransferType = cardTransferType,
                            fundSourceValues = fundSourceValues
                        ),
                        animationType = AnimationType.Push
                    )
                )
            }

            is BankConnectionsOutput.ContinueToInstantTransfer -> {
                emitEvent(NavigateToInstantTransferUpsell(output.connection))
            }

            is BankConnectionsOutput.ShowTerminatingErrorDialog -> {
                emitEvent(ShowTerminatingErrorDialog(output.dialogContent))
            }

            is BankConnectionsOutput.BackClicked -> emitEvent(EventCState)
            is BankConnectionsOutput.CloseClicked -> emitEvent(CloseWithdrawFlow)
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun onWithdrawConfirmationOutput(output: WithdrawConfirmationOutput) {
        when (output) {
            is WithdrawConfirmationOutput.Continue -> {
                val (title, description) = buildConfirmationText()
                emitEvent(
                    NavigateToConfettiSuccess(
                        ConfettiSuccessInput(
                            headline = StringOrResValue.ResValue(2131887282),
                            title = title,
                            description = description,
                            buttonText = StringOrResValue.ResValue(2131886592)
                        )
                    )
                )
            }

            is WithdrawConfirmationOutput.BackClicked -> emitEvent(EventCState)
            is WithdrawConfirmationOutput.CloseClicked -> emitEvent(CloseWithdrawFlow)
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun checkTabaPayCard(isClosing: Boolean) {
        updateViewState {
            // The interim loader shows only for the close-time lookup; the overlay loader shows in
            // both cases.
            copy(isOverlayLoaderVisible = true, showInterimLoader = isClosing)
        }
        val errorLogger = Logger2()
        try {
            when (val result = tabaPayRepository.getCardInfoOrDefault()) {
                is Either.Failure -> {
                    errorLogger.errorSource().reportError(result.value)

                    emitEvent(ShowTerminatingErrorDialog(result.value.dialogContent))
                }

                is Either.Success -> {
                    val cardInfo = result.value
                    // Only CardExist leads to the input pad; any other card info hides main
                    // content and emits TextFieldState instead.
                    if (cardInfo is TabaPayCardInfo.CardExist) {
                        // The card is stored before navigating, so the later confirmation input
                        // built from state carries it.
                        updateStateHolder<WithdrawCoordinatorStateHolder> {
                            it.copy(cardInfo = cardInfo)
                        }
                        updateViewState { copy(isMainContentVisible = true, isOverlayLoaderVisible = false) }
                        val state = getStateHolder<WithdrawCoordinatorStateHolder>()
                        val transferTypes = state.transferTypes
                        val cardTransferType = state.cardTransferType
                        val fundSourceText = StringOrResValue.ResValue(
                            resId = R.string.generic_card_title,
                            args = listOf(
                                StringOrResValue.ResValue(2131886968, cardInfo.cardNetwork),
                                StringOrResValue.StringValue(cardInfo.cardMask)
                            )
                        )
                        val fundSourceValues = FundSourceValues(
                            fundSourceText = fundSourceText,
                            fundSourceIconRes = cardInfo.cardNetwork.cardBrandIconRes(true),
                            iconTintRes = null,
                            isClickable = true
                        )
                        emitEvent(
                            NavigateToMonetaryInputPad(
                                monetaryInputPadInput = MonetaryInputPadInput.ExternalTransfer(
                                    cardTransferType = cardTransferType,
                                    fundSourceValues = fundSourceValues,
                                    transferTypes = transferTypes,
                                    showBack = false
                                ),
                                animationType = isClosing.resolveAnimation(AnimationType.Present)
                            )
                        )
                    } else {
                        updateViewState { copy(isMainContentVisible = false) }
                        emitEvent(TextFieldState)
                    }
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog with code 905
            val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
            errorLogger.errorSource().logError(e)
            emitEvent(ShowTerminatingErrorDialog(error.dialogContent))
        }
    }

    suspend fun loadBankConnections() {
        updateViewState {
            copy(isOverlayLoaderVisible = true, showInterimLoader = true)
        }
        val errorLogger = Logger2()
        try {
            when (val result = fenreRelRepository.fetchConnections()) {
                is Either.Failure -> {
                    errorLogger.errorSource().reportError(result.value)
                    updateViewState {
                        copy(isOverlayLoaderVisible = false)
                    }
                    emitEvent(ShowTerminatingErrorDialog(result.value.dialogContent))
                }

                is Either.Success -> {
                    val connections = result.value
                    // An empty list is not written, so achPlaidConnections keeps its previous
                    // value, which is null on a fresh state holder.
                    if (connections.isNotEmpty()) {
                        updateStateHolder<WithdrawCoordinatorStateHolder> {
                            it.copy(achPlaidConnections = connections)
                        }
                    }
                    updateViewState {
                        copy(isOverlayLoaderVisible = false, showInterimLoader = false)
                    }
                    val state = getStateHolder<WithdrawCoordinatorStateHolder>()
                    // This reads the state holder rather than the fresh result; since an empty
                    // fetch is never stored, the branch depends on whatever list was held before.
                    if (state.achPlaidConnections.isNullOrEmpty().not()) {
                        emitEvent(NavigateToBankConnections(connections))
                    } else {
                        emitEvent(ConfettiEventState)
                    }
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog with code 905
            val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
            errorLogger.errorSource().logError(e)
            // The overlay loader is hidden before the dialog event is emitted, matching the
            // Failure branch above.
            updateViewState {
                copy(isOverlayLoaderVisible = false)
            }
            emitEvent(ShowTerminatingErrorDialog(error.dialogContent))
        }
    }

    suspend fun onMonetaryInputPadOutput(output: MonetaryInputPadOutput) {
        when (output) {
            is MonetaryInputPadOutput.BackClicked -> {
                emitEvent(EventCState)
            }

            is MonetaryInputPadOutput.CloseClicked, MonetaryInputPadOutput.ClosedFromError -> {
                emitEvent(CloseWithdrawFlow)
            }

            is MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee -> {
                // Amount and fee are stored before the state is read back, because the
                // confirmation input is built only from state.
                updateStateHolder<WithdrawCoordinatorStateHolder> {
                    it.copy(
                        transferAmount = output.amount,
                        fee = output.fee
                    )
                }

                val state = getStateHolder<WithdrawCoordinatorStateHolder>()
                emitEvent(
                    NavigateToWithdrawConfirm(
                        input = WithdrawConfirmationInput(
                            cardTransferType = state.cardTransferType,
                            transferAmount = state.transferAmount,
                            transferFee = state.fee,
                            transferTypes = state.transferTypes,
                            cardInfo = state.cardInfo,
                            selectedPlaidAccount = state.selectedPlaidAccount
                        )
                    )
                )
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    suspend fun checkTransferType() {
        val cardTransferType = getStateHolder<WithdrawCoordinatorStateHolder>().cardTransferType
        // Every type other than ACH goes through the card lookup; ACH shows main content at once
        // without any fetch.
        if (cardTransferType != TransferType.TRANSFER_ACH) {
            postOutput(FetchCardInfoAction(forClosing = false))
        } else {
            updateViewState {
                copy(isMainContentVisible = true, isOverlayLoaderVisible = false)
            }
            // forAddBank comes from the coordinator input and picks ConfettiEventState over
            // AccountTypeState.
            if ((input as WithdrawCoordinatorInput).forAddBank) {
                emitEvent(ConfettiEventState)
            } else {
                emitEvent(AccountTypeState)
            }
        }
    }

    suspend fun buildConfirmationText(): Pair<StringOrResValue, StringOrResValue> {
        val state = getStateHolder<WithdrawCoordinatorStateHolder>()
        val (name, mask) = buildAccountNames()
        val cardTransferType = state.cardTransferType
        // Fee is subtracted from the entered amount before formatting, so the success text shows
        // the net sum, e.g. transferAmount 5000 and fee 150 become 4850.
        val amount = state.transferAmount.toMoneyAmount().subtract(state.fee.toMoneyAmount())
            .formatCurrency()
        val duration = state.transferTypes.formatSpeed(cardTransferType)
        // This when is used as a value with no else branch, so it must cover every TransferType; a
        // new type breaks compilation here, while buildAccountNames falls into its else.
        val title = when (cardTransferType) {
            TransferType.TRANSFER_ACH -> {
                val accountName = state.selectedPlaidAccount?.name.orEmpty()
                // Named accounts get the named body with the linked-bank label, account name and
                // mask; otherwise the body takes amount, the combined bank-and-account name, and
                // duration.
                if (state.selectedPlaidAccount?.isNamed() == true) {
                    StringOrResValue.ResValue(
                        resId = R.string.successful_withdraw_confirmation_direct_deposit_named_body,
                        args = listOf(
                            StringOrResValue.StringValue(amount),
                            StringOrResValue.ResValue(R.string.linked_bank),
                            StringOrResValue.StringValue(accountName),
                            StringOrResValue.StringValue(mask)
                        )
                    )
                } else {
                    StringOrResValue.ResValue(2131887283, amount, name, duration)
                }
            }

            TransferType.TRANSFER_INSTANT -> {
                StringOrResValue.ResValue(
                    R.string.successful_withdraw_confirmation_instant_transfer_body,
                    amount,
                    name,
                    mask
                )
            }
        }
        return title to StringOrResValue.ResValue(
            R.string.successful_withdraw_confirmation_direct_deposit_description,
            duration
        )
    }

    suspend fun buildAccountNames(): Pair<String, String> {
        val state = getStateHolder<WithdrawCoordinatorStateHolder>()
        val cardTransferType = state.cardTransferType
        val plaidAccount = state.selectedPlaidAccount
        return when (cardTransferType) {
            TransferType.TRANSFER_ACH -> {
                // Both parts default to empty and are joined by a space, so a missing account name
                // gives a bank name with a trailing space and, with both missing, a single space.
                val name =
                    plaidAccount?.connection?.bankName.orEmpty() + " " + plaidAccount?.name.orEmpty()
                val mask = plaidAccount?.mask.orEmpty()
                name to mask
            }

            else -> {
                val name = state.cardInfo?.cardNetwork.orEmpty()
                val mask = state.cardInfo?.cardMask.orEmpty()
                name to mask
            }
        }
    }

    fun postOutput(output: WithdrawCoordinatorAction) {
        // Runs processAction in a new coroutine on the injected dispatcher; the caller does not
        // wait, and the work is cancelled when viewModelScope ends.
        viewModelScope.launch(context = dispatcher) {
            processAction(output)
        }
    }

    /**
     * Any output not matched by the handlers is logged and ends the flow rather than leaving the
     * user on the current screen.
     */
    suspend fun handleUnexpectedOutput() {
        logger.logUnexpected("Unexpected output")
        emitEvent(CloseWithdrawFlow)
    }
}
