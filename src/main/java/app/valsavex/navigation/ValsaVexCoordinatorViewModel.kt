/*
 * Drives the EBT screens as a state machine. A screen's fragment result reaches onResult as a
 * Bundle, is mapped to a CoordinatorAction, and dispatchEvent launches handleAction for it. The
 * handlers read and copy the ValsaVexCoordinatorStateHolder through holder() and update(), then
 * emit navigation effects with emitEvent. The holder carries the add-card flag, card account,
 * session token, chosen amount and pending transfer between screens. The session token is fetched
 * once at start and again whenever a step finds none stored.
 */
package app.valsavex.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.Failure
import app.model.Success
import app.preauth.PreAuthValsaVexHandler
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryOutput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationOutput
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingInput
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput
import com.alleria.wallet.valsavex.impl.R
import com.alleria.wallet.valsavex.impl.pinentry.BalanceCheckInput
import com.alleria.wallet.valsavex.impl.pinentry.TransferInput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetOutput
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationInput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The EBT (ValsaVex) coordinator: it turns the outputs of the screens it shows (landing, card entry,
 * education, PIN entry, amount pad, transfer agreement and confirmation, success screens) into the
 * next [CoordinatorEffect] for [com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity].
 * The session token comes from [PreAuthValsaVexHandler]; the card account from the coordinator input
 * or a finished balance check.
 */
class ValsaVexCoordinatorViewModel(
    private val valsaVexHandler: PreAuthValsaVexHandler,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        // This runs during construction, so any property with an initializer declared below this
        // block would still be unset when it runs.
        initialize()
    }

    override fun shouldRestoreState(): Boolean = true

    override fun createStateHolder(): StateHolder {
        // The cast throws if the coordinator was started with any other input type.
        val coordinatorInput = input as ValsaVexCoordinatorInput
        // Only the add-card flag and the card account come from the input. Every other field
        // starts null or false, so the token stays null until refreshSessionToken succeeds.
        return ValsaVexCoordinatorStateHolder(
            isAddCardFlow = coordinatorInput.isAddCardFlow,
            connectedCard = null,
            ebtCardAccount = coordinatorInput.ebtCardAccount,
            selectedTransferAmountInCents = null,
            hasPendingTransfer = false,
            isLandingShowing = false,
            hasSeenTour = false,
            isCheckingBalanceForTour = false,
            sessionToken = null,
            ebtTransferRequestData = null,
        )
    }

    /**
     * The stateHolder is ignored, so the view state is this fixed value for any holder.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState =
        CoordinatorViewState(true, false, false)

    /** The first load routes to the first screen; a recreated screen keeps its back stack. */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a change to true starts routing; the end of loading does nothing.
        if (isLoading) dispatchEvent(Initialize.INSTANCE)
    }

    /** Each action runs in its own coroutine on the injected dispatcher. */
    fun dispatchEvent(action: CoordinatorAction) {
        // The coroutine belongs to viewModelScope, so an action still running when the view model
        // is cleared is cancelled. Separate actions are launched independently, with no wait
        // between them.
        viewModelScope.launch(dispatcher) { handleAction(action) }
    }

    /** A screen's fragment result: its output stands under "output_key". */
    fun onResult(result: Bundle) {
        // The untyped getParcelable is deprecated on newer APIs but still returns the stored
        // value.
        @Suppress("DEPRECATION")
        val output = result.getParcelable<Parcelable>("output_key")
        // A missing key gives null, and an unknown output type maps to null; both are dropped at
        // the let below. Only the fact of a ConfettiSuccessOutput is kept, not its content.
        val action: CoordinatorAction? = when (output) {
            is ValsaVexLandingOutput -> HandleValsaVexLandingOutput(output)
            is ValsaVexCardEntryOutput -> HandleValsaVexCardEntryOutput(output)
            is ValsaVexEducationOutput -> HandleValsaVexEducationOutput(output)
            is ValsaVexTransferAgreementOutput -> HandleValsaVexTransferAgreementOutput(output)
            is ValsaVexTransferConfirmationOutput -> TransferConfirmationOutput(output)
            is ValsaVexPinEntryBottomSheetOutput -> PinEntryOutput(output)
            is MonetaryInputPadOutput -> MonetaryInputOutput(output)
            is GenericSimpleOutput -> GenericSimpleResult(output)
            is ConfettiSuccessOutput -> ConfettiContinue
            else -> null
        }
        action?.let { dispatchEvent(it) }
    }

    /**
     * These three methods emit one effect directly, bypassing handleAction, but run on the same
     * dispatcher as dispatched actions.
     */
    fun onPopToMonetaryInput() {
        viewModelScope.launch(dispatcher) { emitEvent(PopUpToMonetaryInput) }
    }

    fun onPopToLanding() {
        viewModelScope.launch(dispatcher) { emitEvent(PopUpToLanding()) }
    }

    fun onResetConfirmationSlidingContent() {
        viewModelScope.launch(dispatcher) { emitEvent(ResetConfirmationSlidingContent) }
    }

    /**
     * The cast throws if the base ever holds a holder of another type.
     */
    private suspend fun holder(): ValsaVexCoordinatorStateHolder = getStateHolder() as ValsaVexCoordinatorStateHolder

    /**
     * The transform must return the whole new holder, normally a copy() of the one it receives.
     */
    private suspend fun update(transform: (ValsaVexCoordinatorStateHolder) -> ValsaVexCoordinatorStateHolder) {
        updateStateHolder { transform(it as ValsaVexCoordinatorStateHolder) }
    }

    private suspend fun handleAction(action: CoordinatorAction) {
        // Any other action type is ignored. The wrapped screen outputs are handled only when
        // non-null.
        when (action) {
            is Initialize -> routeToInitialScreen()
            is HandleValsaVexLandingOutput -> action.output?.let { handleLandingOutput(it) }
            is HandleValsaVexCardEntryOutput -> action.output?.let { handleCardEntryOutput(it) }
            is HandleValsaVexEducationOutput -> action.output?.let { handleEducationOutput(it) }
            is HandleValsaVexTransferAgreementOutput -> action.output?.let { handleTransferAgreementOutput(it) }
            is TransferConfirmationOutput -> handleTransferConfirmationOutput(action.output)
            is PinEntryOutput -> handlePinEntryOutput(action.output)
            is MonetaryInputOutput -> handleMonetaryInputOutput(action.output)
            is GenericSimpleResult -> emitEvent(CloseCoordinator)
            is ConfettiContinue -> handleConfettiContinue()
            is ConnectCard -> addCard(action.cardNumber)
            is FinalizeBalanceCheck -> checkBalance(action)
            else -> Unit
        }
    }

    /** A known card account opens the landing screen; without one (or in the add-card flow) the education screen, then card entry. */
    suspend fun routeToInitialScreen() {
        // A failed fetch is not reported here. Routing goes on, and later steps try the fetch
        // again when they find no token.
        refreshSessionToken()
        val state = holder()
        val account = state.ebtCardAccount
        // In the add-card flow the education screen opens even when an account is already known.
        if (account != null && !state.isAddCardFlow) {
            showLanding(account)
        } else {
            emitEvent(ShowEducationScreen)
        }
    }

    private suspend fun showLanding(account: EbtCardAccount) {
        // The flag is set before navigating; card entry's back and close read it to pop to landing
        // instead of closing the coordinator.
        update { it.copy(isLandingShowing = true) }
        emitEvent(NavigateToValsaVexLanding(null, ValsaVexLandingInput(account)))
    }

    /** Keeps the handler's session token (cached by the handler while it is valid) in the holder. */
    private suspend fun refreshSessionToken(): String? {
        // On failure the stored token is left as it was.
        return when (val result = valsaVexHandler.fetchSessionToken()) {
            is Success -> {
                val token = result.value
                update { it.copy(sessionToken = token) }
                token
            }
            is Failure -> null
        }
    }

    suspend fun handleLandingOutput(output: ValsaVexLandingOutput) {
        when (output) {
            is ValsaVexLandingOutput.CloseClicked -> emitEvent(CloseCoordinator)
            is ValsaVexLandingOutput.CheckBalanceClicked -> {
                // A token carried by the output replaces the stored one, and a null one keeps the
                // stored token.
                update { it.copy(isCheckingBalanceForTour = output.fromTour, sessionToken = output.sessionToken ?: it.sessionToken) }
                // Reading after the update sees the token just stored. The handler is asked only
                // when none is stored.
                val token = holder().sessionToken ?: refreshSessionToken()
                val card = holder().ebtCardAccount?.card
                if (token == null || card == null) {
                    emitEvent(ShowErrorDialog(ErrorDialogs.SOMETHING_WENT_WRONG))
                } else {
                    val pinInput = BalanceCheckInput(
                        token, card.accountRef, card.id,
                        R.string.ebt_pin_balance_check_title, R.string.ebt_pin_balance_check_message,
                        "valsaVex:pinEntry|balanceCheck:submit.success",
                    )
                    // The second argument is true only when the card has a last update time and
                    // the check did not come from the tour.
                    emitEvent(NavigateToValsaVexPinEntryBottomSheet(pinInput, card.timeUpdated != null && !output.fromTour))
                }
            }
            is ValsaVexLandingOutput.TransferToWalletClicked -> {
                update { it.copy(sessionToken = output.sessionToken ?: it.sessionToken) }
                val account = holder().ebtCardAccount
                // The limit converts cents to dollars, so 12345 gives 123.45. It is null when the
                // account, card or balance is missing. The dialog flag is true when the card has
                // no update time, and also when there is no account at all.
                emitEvent(
                    NavigateToMonetaryInputPad(
                        limit = account?.card?.balanceInCents?.let { it / 100.0 },
                        balanceLastUpdateTime = output.lastUpdateTime,
                        showLastTransferDialog = account?.card?.timeUpdated == null,
                    )
                )
            }
            is ValsaVexLandingOutput.FinishTransferClicked -> {
                // Storing the pending transfer lets showTransferConfirmation pass its data on to
                // the confirmation screen.
                update {
                    it.copy(
                        hasPendingTransfer = true,
                        ebtTransferRequestData = output.pendingTransfer,
                        selectedTransferAmountInCents = output.pendingTransfer.amountInCents,
                        sessionToken = output.sessionToken ?: it.sessionToken,
                    )
                }
                showTransferConfirmation(output.pendingTransfer.amountInCents)
            }
        }
    }

    private suspend fun handleCardEntryOutput(output: ValsaVexCardEntryOutput) {
        when (output) {
            is ValsaVexCardEntryOutput.BackClicked, is ValsaVexCardEntryOutput.CloseClicked -> {
                if (holder().isLandingShowing) emitEvent(PopUpToLanding()) else emitEvent(CloseCoordinator)
            }
            is ValsaVexCardEntryOutput.ContinueClicked -> addCard(output.cardNumber)
        }
    }

    private suspend fun handleEducationOutput(output: ValsaVexEducationOutput) {
        when (output) {
            is ValsaVexEducationOutput.CloseClicked -> emitEvent(CloseCoordinator)
            is ValsaVexEducationOutput.ContinueClicked ->
                emitEvent(NavigateToValsaVexCardEntry(ValsaVexCardEntryInput(showBack = true), null))
        }
    }

    suspend fun handleTransferAgreementOutput(output: ValsaVexTransferAgreementOutput) {
        when (output) {
            is ValsaVexTransferAgreementOutput.BackClicked -> emitEvent(PopUpToMonetaryInput)
            is ValsaVexTransferAgreementOutput.CloseClicked -> emitEvent(PopUpToLanding())
            is ValsaVexTransferAgreementOutput.ContinueClicked -> {
                // With no amount chosen, Continue does nothing.
                val amount = holder().selectedTransferAmountInCents ?: return
                showTransferConfirmation(amount)
            }
        }
    }

    suspend fun handleMonetaryInputOutput(output: MonetaryInputPadOutput) {
        // Every pad output other than a confirmed amount pops back to landing.
        when (output) {
            is MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee -> {
                // Rounding instead of truncating keeps cents exact. For 19.99 the product can land
                // just below 1999, and rounding still gives 1999.
                val amountInCents = Math.round(output.enteredAmount * 100).toInt()
                update { it.copy(selectedTransferAmountInCents = amountInCents) }
                showTransferConfirmation(amountInCents)
            }
            else -> emitEvent(PopUpToLanding())
        }
    }

    private suspend fun showTransferConfirmation(amountInCents: Int) {
        val state = holder()
        // Falls back from the account's card to the connected card, and then to an empty string.
        val lastFour = state.ebtCardAccount?.card?.lastFour ?: state.connectedCard?.lastFour.orEmpty()
        // The transfer data is null unless a pending transfer or an earlier confirmation stored
        // it.
        emitEvent(
            NavigateToValsaVexTransferConfirmation(
                ValsaVexTransferConfirmationInput(lastFour, amountInCents, state.ebtTransferRequestData),
                com.alleria.navigation.api.configuration.AnimationType.Push,
            )
        )
    }

    suspend fun handleTransferConfirmationOutput(output: ValsaVexTransferConfirmationOutput) {
        when (output) {
            is ValsaVexTransferConfirmationOutput.BackClicked -> emitEvent(PopUpToMonetaryInput)
            is ValsaVexTransferConfirmationOutput.CloseClicked -> emitEvent(PopUpToLanding())
            is ValsaVexTransferConfirmationOutput.Continue -> {
                // The data and the pending flag are stored before the token check, so they stay
                // set if the token is missing.
                update { it.copy(ebtTransferRequestData = output.ebtTransferRequestData, hasPendingTransfer = true) }
                val token = holder().sessionToken ?: refreshSessionToken()
                val transfer = output.ebtTransferRequestData
                if (token == null) {
                    // The flag makes dismissing the dialog also reset the confirmation screen's
                    // slider.
                    emitEvent(ShowErrorDialog(TransferDialogs.TRANSFER_FAILED, resetConfirmationSlidingContentOnDismiss = true))
                } else {
                    val pinInput = TransferInput(
                        token, transfer.paymentRef, transfer.id,
                        R.string.ebt_pin_transfer_title, R.string.ebt_pin_transfer_message,
                        "valsaVex:pinEntry|transfer:submit.success",
                    )
                    emitEvent(NavigateToValsaVexPinEntryBottomSheet(pinInput, false))
                }
            }
        }
    }

    suspend fun handlePinEntryOutput(output: ValsaVexPinEntryBottomSheetOutput) {
        // A balance check goes back through dispatchEvent and so runs in a new coroutine that this
        // call does not wait for.
        when (output) {
            is ValsaVexPinEntryBottomSheetOutput.CloseClicked -> emitEvent(ResetConfirmationSlidingContent)
            is ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck ->
                dispatchEvent(FinalizeBalanceCheck(output.balanceCheckData))
            is ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer -> {
                analytics.track("valsaVex:transfer|pinEntry:submit.success")
                // Clearing the pending transfer means the next confirmation starts without old
                // request data.
                update { it.copy(hasPendingTransfer = false, ebtTransferRequestData = null) }
                // The pop comes first so that landing is on top when ResumeLanding reloads it.
                emitEvent(PopUpToLanding())
                emitEvent(ResumeLanding)
            }
        }
    }

    /** A finished balance check updates the card's balance and its time, then refreshes landing. */
    suspend fun checkBalance(action: FinalizeBalanceCheck) {
        // With no card account the finished check is dropped.
        val account = holder().ebtCardAccount ?: return
        // UpdateCardAccountWithBalanceCheck builds the new holder from the old account and the
        // check's data; the account is read again afterwards to show what it produced.
        updateStateHolder { UpdateCardAccountWithBalanceCheck(account, action.balanceCheckData).invoke(it as ValsaVexCoordinatorStateHolder) }
        val updated = holder().ebtCardAccount ?: return
        // The tour flag is cleared only after a check completes, so it stays set if no account is
        // found.
        update { it.copy(isCheckingBalanceForTour = false) }
        showLanding(updated)
    }

    /**
     * Connects the card [cardNumber] through the ValsaVex service: the new card account goes into the
     * holder and the landing shows it; a card the service does not connect shows the declined dialog.
     */
    suspend fun addCard(cardNumber: String) {
        // A blank number ends the call silently, with no state change or effect.
        if (cardNumber.isBlank()) return
        // The flag is set before the service call and stays true whether or not the call succeeds.
        update { it.copy(isAddCardFlow = true) }
        when (val result = valsaVexHandler.addCard(cardNumber)) {
            is Success -> {
                updateStateHolder { SetEbtCardAccountState(result.value, 0).invoke(it) as ValsaVexCoordinatorStateHolder }
                showLanding(result.value)
            }
            is Failure -> emitEvent(ShowErrorDialog(ErrorDialogs.CARD_DECLINED))
        }
    }

    suspend fun handleConfettiContinue() {
        val account = holder().ebtCardAccount
        // Without an account the coordinator closes, because there is no landing to show.
        if (account != null) showLanding(account) else emitEvent(CloseCoordinator)
    }

    companion object {
        /** The generic simple screen's output, as its continuation frame (HandleGenericSimpleOutputContinuation) resumes it. */
        @JvmStatic
        suspend fun handleGenericSimpleOutput(owner: ValsaVexCoordinatorViewModel, output: GenericSimpleOutput?) {
            // The action runs in the caller's coroutine, not through dispatchEvent, and ends in
            // CloseCoordinator.
            if (output != null) owner.handleAction(GenericSimpleResult(output))
        }
    }
}

/** Coordinator-internal actions for the outputs the other actions of this package do not wrap. */
private data class TransferConfirmationOutput(val output: ValsaVexTransferConfirmationOutput) : CoordinatorAction
private data class PinEntryOutput(val output: ValsaVexPinEntryBottomSheetOutput) : CoordinatorAction
private data class MonetaryInputOutput(val output: MonetaryInputPadOutput) : CoordinatorAction
private data class GenericSimpleResult(val output: GenericSimpleOutput) : CoordinatorAction
/**
 * Carries no data, because onResult keeps nothing from the ConfettiSuccessOutput.
 */
private data object ConfettiContinue : CoordinatorAction

/** Pops back to the amount pad. */
data object PopUpToMonetaryInput : CoordinatorEffect

/** Reloads the landing screen shown on top (the activity's resumeLandingFragment), e.g. after a transfer. */
data object ResumeLanding : CoordinatorEffect

/** Resets the sliding control of the transfer confirmation screen. */
data object ResetConfirmationSlidingContent : CoordinatorEffect

/** Ends the coordinator. */
data object CloseCoordinator : CoordinatorEffect

/** Opens the education screen, the add-card flow's first screen (ApiModuleConfigurator kind 24: root, NoInput). */
data object ShowEducationScreen : CoordinatorEffect
