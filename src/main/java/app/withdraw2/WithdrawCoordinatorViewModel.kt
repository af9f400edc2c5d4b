/*
 * Runs a withdraw flow across several child screens. It first picks a path from the input transfer
 * type: a card lookup, or the bank screens. It then turns each screen's result into the next
 * navigation event and finally builds the success texts. WithdrawCoordinatorStateHolder carries
 * the transfer type, the card info, the loaded bank connections, the selected account, and the
 * amount and fee in cents; the view state carries three visibility flags. Actions go through
 * postOutput and processAction, and screen results arrive as Bundles that onScreenResult decodes
 * for the matching on*Output handler. Any output a handler does not recognise logs a warning and
 * closes the flow.
 */
package app.withdraw2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.e
import app.logging.logWarning
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.money.formatCurrency
import app.money.toMoneyAmount
import app.preauth.PlaidConnectionsFetcher
import app.suspend.TabaPayRepository
import app.ui3.reportError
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
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.impl.R
import java.math.BigDecimal
import app.money.toCents
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult

/**
 * fenreRelRepository loads the bank connections and tabaPayRepository looks up the card on file.
 * Every coroutine this class starts runs on dispatcher.
 */
class WithdrawCoordinatorViewModel(
    private val fenreRelRepository: PlaidConnectionsFetcher,
    private val tabaPayRepository: TabaPayRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // Only a switch to loading starts the flow, and nothing happens on false. Each switch
            // to true launches a new start, so two switches run StartWithdraw twice.
            viewModelScope.launch(dispatcher) {
                // The effect flow keeps no events, so the first step waits until the screen collects.
                eventFlow.subscriptionCount.first { it > 0 }
                // The action is processed inline in this coroutine rather than through postOutput.
                processAction(StartWithdraw)
            }
        }
    }

    override fun createStateHolder(): StateHolder {
        // The cast throws if the base class holds an input of another type.
        val input = input as WithdrawCoordinatorInput
        // The card info, connections and selection start as null, and the amount and fee start at
        // zero. checkTabaPayCard, loadBankConnections, onBankConnectionsOutput and
        // onMonetaryInputPadOutput fill them in later.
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

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Content, overlay loader and interim loader all start hidden.
        return WithdrawCoordinatorViewState(false, false, false)
    }

    /**
     * Every state read goes through this cast, so the holder must be the one createStateHolder
     * builds.
     */
    private suspend fun coordinatorState() = getStateHolder() as WithdrawCoordinatorStateHolder

    /**
     * The transform receives the current holder already cast, and its return value replaces the
     * stored holder.
     */
    private suspend fun updateCoordinatorState(transform: (WithdrawCoordinatorStateHolder) -> WithdrawCoordinatorStateHolder) =
        updateStateHolder { transform(it as WithdrawCoordinatorStateHolder) }

    /** Sets the given flags of the view state and keeps the others (null keeps a flag). */
    private suspend fun updateCoordinatorViewState(
        isMainContentVisible: Boolean? = null,
        isOverlayLoaderVisible: Boolean? = null,
        showInterimLoader: Boolean? = null,
    ) = updateViewState {
        // Starting from (false, false, false), a call with only isOverlayLoaderVisible = true
        // yields (false, true, false).
        val current = it as WithdrawCoordinatorViewState
        WithdrawCoordinatorViewState(
            isMainContentVisible ?: current.isContentVisible,
            isOverlayLoaderVisible ?: current.isOverlayVisible,
            showInterimLoader ?: current.isInterimLoaderVisible,
        )
    }

    /** The bank connection that holds [account] (the connection carries the bank's name and logo). */
    private suspend fun connectionOf(account: PlaidAccount?): PlaidConnection? =
        account?.let { selected ->
            coordinatorState().achPlaidConnections?.firstOrNull { connection ->
                connection.accounts.any { it.id == selected.id }
            }
        }

    /** Runs one coordinator action: the start, the card lookup or the bank connections load. */
    private suspend fun processAction(action: WithdrawCoordinatorAction) {
        // Any other action falls through to handleUnexpectedOutput, which closes the flow.
        when (action) {
            is StartWithdraw -> checkTransferType()
            is FetchCardInfoAction -> checkTabaPayCard(action.showInterimLoader)
            is LoadFundingSources -> loadBankConnections()
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun requestClose() {
        // Clearing cardInfo first means a failed lookup leaves no earlier card in the state.
        updateCoordinatorState {
            it.copy(cardInfo = null)
        }
        // Passing true shows the interim loader, and if a card exists the pad is presented with
        // AnimationType.Present.
        postOutput(FetchCardInfoAction(true))
    }

    suspend fun onBankConnectionsOutput(output: BankConnectionsOutput) {
        when (output) {
            is BankConnectionsOutput.Continue -> {
                // The selection is stored before anything else, so buildAccountNames and the
                // confirmation input read it later.
                updateCoordinatorState {
                    it.copy(selectedPlaidAccount = output.selectedPlaidAccount)
                }
                val state = coordinatorState()
                val transferTypes = state.transferTypes
                val cardTransferType = state.cardTransferType
                val plaidAccount = output.selectedPlaidAccount
                val connection = connectionOf(plaidAccount)
                // The bank name is the matched connection's name if there is one, else the
                // account's own name passed through capitalizeFirst, else an empty string.
                val bankName = connection?.name
                    ?: plaidAccount.name?.capitalizeFirst()
                    ?: ""
                // A missing mask becomes an empty string, so the title still formats.
                val mask = plaidAccount.mask ?: ""
                val logo = connection?.logo
                // generic_card_title is formatted with the bank name and the mask as plain
                // strings.
                val fundSourceText = StringOrResValue.ResValue(
                    resId = R.string.generic_card_title,
                    args = listOf(
                        StringOrResValue.StringValue(bankName),
                        StringOrResValue.StringValue(mask)
                    )
                )
                // Unlike the card source, this one uses fixed icon and tint resources and is not
                // clickable. The logo is null when no connection matched the account.
                val fundSourceValues = FundSourceValues(
                    fundSourceText = fundSourceText,
                    fundSourceIconRes = 2131231027,
                    iconTintRes = 2131099824,
                    logoFileName = logo,
                    isClickable = false
                )
                // showBack is true here, while the card path opens the pad with showBack false.
                emitEvent(
                    NavigateToMonetaryInputPad(
                        monetaryInputPadInput = MonetaryInputPadInput.ExternalTransfer(
                            showBack = true,
                            transferTypes = transferTypes,
                            cardTransferType = cardTransferType,
                            fundSourceValues = fundSourceValues
                        ),
                        animation = AnimationType.Push
                    )
                )
            }

            is BankConnectionsOutput.ContinueToInstantTransfer -> {
                // The connection chosen on the bank screen is passed on to the upsell screen
                // unchanged.
                emitEvent(NavigateToInstantTransferUpsell(output.connection))
            }

            is BankConnectionsOutput.ShowTerminatingErrorDialog -> {
                // The dialog content comes from the bank screen as it is.
                emitEvent(ShowTerminatingErrorDialog(output.dialogContent))
            }

            is BankConnectionsOutput.BackClicked -> emitEvent(RequestClose)
            is BankConnectionsOutput.CloseClicked -> emitEvent(CloseWithdrawFlow)
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun onMoveSpeedOutput(output: MoveSpeedOutput) {
        // Trying instant switches to the debit card path, and continuing loads the bank
        // connections for an ACH transfer.
        when (output) {
            is MoveSpeedOutput.TryInstantClicked -> startInstantTransfer()
            is MoveSpeedOutput.ContinueClicked -> postOutput(LoadFundingSources)
            is MoveSpeedOutput.CloseClicked -> emitEvent(CloseWithdrawFlow)
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun onInstantTransferUpsellOutput(output: InstantTransferUpsellOutput) {
        // Only InstantTransferUpsellOutput.Cancel is an is-check; Wait is matched by equality.
        when (output) {
            // Both Cancel and Wait close the flow.
            is InstantTransferUpsellOutput.Cancel, InstantTransferUpsellOutput.Wait -> emitEvent(CloseWithdrawFlow)
            is InstantTransferUpsellOutput.UseInstant -> startInstantTransfer()
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun onConfettiSuccessOutput(output: ConfettiSuccessOutput) {
        // Only ContinueClicked closes the flow quietly. Any other output also closes it, but logs
        // a warning first.
        if (output is ConfettiSuccessOutput.ContinueClicked) {
            emitEvent(CloseWithdrawFlow)
        } else {
            handleUnexpectedOutput()
        }
    }

    /** Switches the flow to an instant transfer to the debit card on file. */
    private suspend fun startInstantTransfer() {
        // The type is set before the lookup, so the pad, the confirmation input and the success
        // text all see the instant type.
        updateCoordinatorState { it.copy(cardTransferType = TransferType.TRANSFER_DEBIT_INSTANT) }
        // Passing false keeps the interim loader hidden and shows the pad without an animation.
        postOutput(FetchCardInfoAction(false))
    }

    suspend fun onWithdrawConfirmationOutput(output: WithdrawConfirmationOutput) {
        when (output) {
            is WithdrawConfirmationOutput.Continue -> {
                // The texts are built from the amount, fee and type in the state, so they rely on
                // the pad having stored them earlier.
                val (title, description) = buildConfirmationText()
                emitEvent(
                    NavigateToConfettiSuccess(
                        // The success headline is the screen's title, the transfer text its message
                        // and the arrival time its second message, under the check-mark image.
                        ConfettiSuccessInput(
                            imageRes = R.drawable.ic_transactions_check_circled_green,
                            title = StringOrResValue.ResValue(2131887282),
                            message = title,
                            message2 = description,
                            buttonText = StringOrResValue.ResValue(2131886592)
                        )
                    )
                )
            }

            is WithdrawConfirmationOutput.BackClicked -> emitEvent(RequestClose)
            is WithdrawConfirmationOutput.CloseClicked -> emitEvent(CloseWithdrawFlow)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The overlay loader always shows while the lookup runs. The interim loader shows only when
     * isClosing is true.
     */
    suspend fun checkTabaPayCard(isClosing: Boolean) {
        updateCoordinatorViewState(isOverlayLoaderVisible = true, showInterimLoader = isClosing)
        try {
            // The result is either Failure or Success, and Success carries a TabaPayCardInfo.
            when (val result = tabaPayRepository.getCardInfoOrDefault()) {
                is Failure -> {
                    // The failure is reported before its own dialog content is shown as a
                    // terminating error.
                    reportError(logger, result.value)

                    emitEvent(ShowTerminatingErrorDialog(result.value.dialogContent))
                }

                is Success -> {
                    // Only this branch stores the card, so cardInfo stays as it was for any other
                    // result.
                    val cardInfo = result.value
                    // Only CardExist leads to the input pad; any other card info hides main
                    // content and opens the card flow (NavigateToCardSelection) instead.
                    if (cardInfo is TabaPayCardInfo.CardExist) {
                        updateCoordinatorState {
                            it.copy(cardInfo = cardInfo)
                        }
                        // The main content appears and both loaders hide before the pad opens.
                        updateCoordinatorViewState(isMainContentVisible = true, isOverlayLoaderVisible = false, showInterimLoader = false)
                        val state = coordinatorState()
                        val transferTypes = state.transferTypes
                        val cardTransferType = state.cardTransferType
                        // The first argument is a resource formatted with the card network, and
                        // the second is the card mask.
                        val fundSourceText = StringOrResValue.ResValue(
                            resId = R.string.generic_card_title,
                            args = listOf(
                                StringOrResValue.ResValue(2131886968, cardInfo.cardNetwork),
                                StringOrResValue.StringValue(cardInfo.cardMask)
                            )
                        )
                        // The icon comes from the card network with no tint, and the source is
                        // clickable, unlike the bank source.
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
                                // The close-time lookup presents the pad; the first lookup shows it without an animation.
                                animation = if (isClosing) AnimationType.Present else null
                            )
                        )
                    } else {
                        // Only the content flag changes here; the loader flags keep their current
                        // values.
                        updateCoordinatorViewState(isMainContentVisible = false)
                        emitEvent(NavigateToCardSelection)
                    }
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // The exception is logged before the generic dialog is shown.
            logger.e(e)
            emitEvent(ShowTerminatingErrorDialog(error.dialogContent))
        }
    }

    /**
     * Both loaders show while the connections load.
     */
    suspend fun loadBankConnections() {
        updateCoordinatorViewState(isOverlayLoaderVisible = true, showInterimLoader = true)
        try {
            when (val result = fenreRelRepository.fetchConnections()) {
                is Failure -> {
                    // The error is reported and the overlay loader hidden, while the interim
                    // loader keeps its current value.
                    reportError(logger, result.value)
                    // This hides the overlay before the dialog is emitted.
                    updateCoordinatorViewState(isOverlayLoaderVisible = false)
                    emitEvent(ShowTerminatingErrorDialog(result.value.dialogContent))
                }

                is Success -> {
                    val connections = result.value
                    // The fetched list is always written, so an empty result replaces any
                    // earlier connections.
                    updateCoordinatorState {
                        it.copy(achPlaidConnections = connections)
                    }
                    // Both loaders hide before navigating.
                    updateCoordinatorViewState(isOverlayLoaderVisible = false, showInterimLoader = false)
                    val state = coordinatorState()
                    // This reads the state holder, which now holds the fresh result.
                    if (state.achPlaidConnections.isNullOrEmpty().not()) {
                        // The list sent on is the same one just stored.
                        emitEvent(NavigateToBankConnections(connections))
                    } else {
                        // A null or empty result leads to adding a bank instead.
                        emitEvent(NavigateToAddBank)
                    }
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.e(e)
            updateCoordinatorViewState(isOverlayLoaderVisible = false)
            emitEvent(ShowTerminatingErrorDialog(error.dialogContent))
        }
    }

    suspend fun onMonetaryInputPadOutput(output: MonetaryInputPadOutput) {
        when (output) {
            is MonetaryInputPadOutput.BackClicked -> {
                // Going back from the pad emits RequestClose, and both close outputs end the flow.
                emitEvent(RequestClose)
            }

            is MonetaryInputPadOutput.CloseClicked, MonetaryInputPadOutput.ClosedFromError -> {
                emitEvent(CloseWithdrawFlow)
            }

            is MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee -> {
                updateCoordinatorState {
                    it.copy(
                        // The pad reports the amount in currency units; the state keeps cents.
                        transferAmount = BigDecimal(output.enteredAmount.toString()).toCents(),
                        fee = output.feeInCents ?: 0
                    )
                }

                // The state is read again after the update, so the confirmation input carries the
                // new amount and fee. cardInfo and selectedPlaidAccount may be null, depending on
                // which path filled them.
                val state = coordinatorState()
                emitEvent(
                    NavigateToWithdrawConfirm(
                        withdrawConfirmInput = WithdrawConfirmationInput(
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
        // TransferType has only TRANSFER_ACH and TRANSFER_DEBIT_INSTANT (the when in
        // buildConfirmationText has no else), so any type other than ACH means an instant card
        // transfer.
        val cardTransferType = coordinatorState().cardTransferType
        if (cardTransferType != TransferType.TRANSFER_ACH) {
            // The card lookup runs in its own coroutine through postOutput, so this call does not
            // wait for it.
            postOutput(FetchCardInfoAction(false))
        } else {
            // On the ACH path the content shows and the overlay hides; the interim loader keeps
            // its current value.
            updateCoordinatorViewState(isMainContentVisible = true, isOverlayLoaderVisible = false)
            // forAddBank comes from the coordinator input and picks the Plaid flow (NavigateToAddBank)
            // over the transfer speed choice (NavigateToMoveSpeed).
            if ((input as WithdrawCoordinatorInput).forAddBank) {
                emitEvent(NavigateToAddBank)
            } else {
                emitEvent(NavigateToMoveSpeed)
            }
        }
    }

    /**
     * Builds the success headline and the arrival text shown on the confetti screen.
     */
    suspend fun buildConfirmationText(): Pair<StringOrResValue, StringOrResValue> {
        val state = coordinatorState()
        val (name, mask) = buildAccountNames()
        val cardTransferType = state.cardTransferType
        // The amount shown is the transfer minus the fee. With transferAmount 5000 and fee 150,
        // both are converted by toMoneyAmount, subtracted and formatted by formatCurrency.
        val amount = state.transferAmount.toMoneyAmount().subtract(state.fee.toMoneyAmount())
            .formatCurrency()
        // The arrival time is formatSpeed of the available transfer types for the current type,
        // and both texts use it.
        val duration = state.transferTypes.formatSpeed(cardTransferType)
        // The when has no else, so it covers every TransferType value.
        val title = when (cardTransferType) {
            TransferType.TRANSFER_ACH -> {
                val accountName = state.selectedPlaidAccount?.name.orEmpty()
                // For a named account, the headline uses the linked-bank label with the account's
                // own name and mask. Otherwise it uses the combined name from buildAccountNames
                // and the arrival time.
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

            TransferType.TRANSFER_DEBIT_INSTANT -> {
                // The instant headline uses the card network as the name and the card mask from
                // buildAccountNames.
                StringOrResValue.ResValue(
                    R.string.successful_withdraw_confirmation_instant_transfer_body,
                    amount,
                    name,
                    mask
                )
            }
        }
        // The second text is always the direct-deposit description with the arrival time, whatever
        // the transfer type.
        return title to StringOrResValue.ResValue(
            R.string.successful_withdraw_confirmation_direct_deposit_description,
            duration
        )
    }

    /**
     * Returns the display name and mask for the account in use, with empty strings for any missing
     * part.
     */
    suspend fun buildAccountNames(): Pair<String, String> {
        val state = coordinatorState()
        val cardTransferType = state.cardTransferType
        val plaidAccount = state.selectedPlaidAccount
        return when (cardTransferType) {
            TransferType.TRANSFER_ACH -> {
                // The connection name and the account name are joined by a space. "First Bank" and
                // "Checking" give "First Bank Checking", and with neither present the result is a
                // single space.
                val name =
                    connectionOf(plaidAccount)?.name.orEmpty() + " " + plaidAccount?.name.orEmpty()
                val mask = plaidAccount?.mask.orEmpty()
                name to mask
            }

            else -> {
                // Every type other than ACH reads the card network and card mask, both empty when
                // no card info is stored.
                val name = state.cardInfo?.cardNetwork.orEmpty()
                val mask = state.cardInfo?.cardMask.orEmpty()
                name to mask
            }
        }
    }

    /*
     * The activity hands each screen's fragment result (the output under "output_key") and each
     * activity result to these; they run the matching handler above on [dispatcher].
     */
    fun handleConfettiSuccessResult(result: Bundle) = onScreenResult<ConfettiSuccessOutput>(result) { onConfettiSuccessOutput(it) }

    fun handlePlaidConnectionsResult(result: Bundle) = onScreenResult<BankConnectionsOutput>(result) { onBankConnectionsOutput(it) }

    fun handleMonetaryInputPadResult(result: Bundle) = onScreenResult<MonetaryInputPadOutput>(result) { onMonetaryInputPadOutput(it) }

    fun handleMoveSpeedResult(result: Bundle) = onScreenResult<MoveSpeedOutput>(result) { onMoveSpeedOutput(it) }

    fun handleWithdrawConfirmScreenResult(result: Bundle) =
        onScreenResult<WithdrawConfirmationOutput>(result) { onWithdrawConfirmationOutput(it) }

    fun handleInstantTransferUpsellResult(result: Bundle) =
        onScreenResult<InstantTransferUpsellOutput>(result) { onInstantTransferUpsellOutput(it) }

    /** The card flow came back: with a card added or updated, the card on file is looked up again; otherwise the flow closes. */
    fun onCardFlowFinished(result: ActivityResult) {
        viewModelScope.launch(dispatcher) {
            // RESULT_OK repeats the lookup without the interim loader and with no pad animation;
            // any other result code closes the flow.
            if (result.resultCode == Activity.RESULT_OK) checkTabaPayCard(false) else emitEvent(CloseWithdrawFlow)
        }
    }

    /** The Plaid flow came back: with a bank linked, the bank connections are loaded again. */
    fun onPlaidFlowFinished(result: ActivityResult) {
        // A result other than RESULT_OK does nothing, so the flow stays where it is.
        if (result.resultCode == Activity.RESULT_OK) postOutput(LoadFundingSources)
    }

    /**
     * The string-key getParcelable overload is deprecated in newer Android versions, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T> onScreenResult(result: Bundle, crossinline handle: suspend (T) -> Unit) {
        // The parcelable is read on the calling thread before launching. A missing key gives null,
        // which fails the type check and closes the flow.
        val output = result.getParcelable<Parcelable>("output_key")
        viewModelScope.launch(dispatcher) {
            // The reified T makes the runtime type check possible. A result of any other type
            // counts as unexpected.
            if (output is T) handle(output) else handleUnexpectedOutput()
        }
    }

    /**
     * Each call launches its own coroutine, and the caller continues without waiting for the
     * action to finish.
     */
    fun postOutput(output: WithdrawCoordinatorAction) {
        viewModelScope.launch(context = dispatcher) {
            processAction(output)
        }
    }

    /**
     * This is the shared fallback for processAction and every output handler, so an unknown output
     * never leaves the flow open.
     */
    suspend fun handleUnexpectedOutput() {
        logger.logWarning("Unexpected output")
        emitEvent(CloseWithdrawFlow)
    }
}
