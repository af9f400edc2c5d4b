/*
 * Runs a PIN-entry bottom sheet that either checks a card balance or captures a transfer's
 * payment, picked by the input's reason. createStateHolder copies the input into a state holder,
 * and later steps read that holder again. The screen reports events through handleAction. A
 * completed PIN goes through handlePinState and emitOutput to processResult or processTransfer.
 * Those call PinEntryRepository, switch the view state's loading flag, and emit either a
 * SendOutput or a ShowErrorDialog picked by error code. Closing a transfer sheet first calls
 * ValsaVexRepository with the transferId.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.navigation.api.base.BaseViewModel
import ebtcashdata.ValsaVexRepository
import ebtdialogs.BalanceCheckDialogs
import app.valsavex.navigation.TransferDialogs
import com.joinforage.forage.android.core.ForageError
import forageservice.PinEntryRepository
import com.joinforage.forage.android.ui.ForagePINEditText as ForagePinElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.logException
import app.model.ApiError
import util.logError
import app.model.Failure
import app.model.Success
import app.coordinator.StateHolder
import app.coordinator.ViewState

/**
 * Each launch in emitOutput and handleAction runs on the scope dispatcher inside viewModelScope,
 * so that work is cancelled once the view model is cleared.
 */
class ValsaVexPinEntryViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val analytics: EventTracker,
    private val pinEntryRepository: PinEntryRepository,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    // PIN input element supplied by the view; released in onCleared.
    var transfer: ForagePinElement? = null

    init {
        initialize()
    }

    override fun onCleared() {
        super.onCleared()
        transfer = null
    }

    override fun createStateHolder(): StateHolder {
        // The input must be an ValsaVexPinEntryBottomSheetInput. Balance fields stay null unless it
        // is a BalanceCheckInput, and transfer fields stay null unless it is a TransferInput.
        val initialInput = input as ValsaVexPinEntryBottomSheetInput
        val accountRef = (initialInput as? BalanceCheckInput)?.accountRef
        val cardId = (initialInput as? BalanceCheckInput)?.cardId
        val paymentRef = (initialInput as? TransferInput)?.paymentRef
        val transferId = (initialInput as? TransferInput)?.transferId
        // reason is what later routes both PinComplete and the close button, so every path below
        // depends on it being set from the input.
        return ValsaVexPinEntryBottomSheetStateHolder(
            sessionToken = initialInput.getSessionToken(),
            accountRef = accountRef,
            cardId = cardId,
            paymentRef = paymentRef,
            transferId = transferId,
            titleRes = initialInput.titleRes,
            messageRes = initialInput.messageRes,
            reason = initialInput.reason,
            pinSuccessEvent = initialInput.pinSuccessEvent
        )
    }

    override fun createViewState(state: StateHolder): ViewState {
        state as ValsaVexPinEntryBottomSheetStateHolder
        val sessionToken = state.sessionToken
        // Loading always starts false; only updateViewState changes it afterwards.
        return ValsaVexPinEntryViewState(
            sessionToken = sessionToken,
            titleRes = state.titleRes,
            messageRes = state.messageRes,
            isLoading = false
        )
    }

    fun emitOutput(action: ValsaVexPinEntryAction) {
        // Every action runs in its own new coroutine, so emitOutput returns at once and callers
        // such as handleClose finish before the work does.
        viewModelScope.launch(scope) {
            when (action) {
                // A transfer sheet's close maps to submitPin, which makes the balance request, not
                // to a PIN submission.
                CloseTransfer -> submitPin()
                CheckBalance -> processResult()
                SubmitTransfer -> processTransfer()
                else -> Unit
            }
        }
    }

    /** What the PIN sheet's screen reports: the live PIN field, a complete PIN, the close button. */
    fun handleAction(event: PinEntryEvent) {
        // SetForagePinEditText must arrive before PinComplete; otherwise processTransfer and
        // processResult find no element and return silently. Any other event is ignored.
        when (event) {
            is SetForagePinEditText -> transfer = event.foragePinEditText
            is ValsaVexPinEntryBottomSheetAction.PinComplete -> viewModelScope.launch(scope) { handlePinState() }
            is ValsaVexPinEntryBottomSheetAction.CloseClicked -> viewModelScope.launch(scope) { handleClose() }
            else -> Unit
        }
    }

    fun emitError(error: ForageError) {
        // Only logs code and message; nothing reaches the view, so each caller emits its own
        // dialog afterwards.
        logger.logWarning("ForageSDK Error. code: ${error.code}, message: ${error.message}", null)
    }

    suspend fun updateViewState(isLoading: Boolean) {
        // Requires the current view state to already be an ValsaVexPinEntryViewState; only
        // isLoading changes.
        val currentViewState = viewState.value as ValsaVexPinEntryViewState
        // Example: from a state with isLoading false, updateViewState(true) emits a copy with the
        // same token, title and message and isLoading true.
        _viewState.emit(currentViewState.copy(isLoading = isLoading))
    }

    private suspend fun processTransfer() {
        // A missing PIN element or paymentRef ends the call before loading is shown, so the sheet
        // stays as it was.
        val pinElement = transfer ?: return
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        val paymentRef = stateHolder.paymentRef ?: return
        updateViewState(true)
        // Both branches turn loading off before emitting, so the sheet is not left spinning behind
        // the output or the dialog.
        when (val result = pinEntryRepository.capturePayment(pinElement, paymentRef)) {
            is Success -> {
                analytics.track((getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).pinSuccessEvent)
                updateViewState(false)
                emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer))
            }
            is Failure -> {
                updateViewState(false)
                val error = result.value
                val source = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).reason
                // user_error and ebt_error_55 share the invalid-PIN dialog. Only the fallback
                // branch logs the error and passes true as the last argument; the known codes pass
                // false.
                when (error.code) {
                    "user_error", "ebt_error_55" -> {
                        emitEvent(ShowErrorDialog(source, TransferDialogs.invalidPin, false))
                    }
                    "ebt_error_51" -> {
                        emitEvent(ShowErrorDialog(source, TransferDialogs.ebtError51, false))
                    }
                    else -> {
                        emitError(error)
                        emitEvent(ShowErrorDialog(source, DialogContent.GenericError(), true))
                    }
                }
            }
        }
    }

    private suspend fun processResult() {
        val pinElement = transfer ?: return
        val accountRef = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).accountRef ?: return
        val cardId = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).cardId ?: return
        updateViewState(true)
        // Both accountRef and cardId must be present, and the element must be set, or the check
        // never starts.
        when (val result = pinEntryRepository.checkBalance(pinElement, accountRef, cardId)) {
            is Failure -> {
                updateViewState(false)
                val error = result.value
                val source = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).reason
                // Unlike the transfer path, too_many_requests gets its own dialog here and passes
                // true. An ebt_error_51 has no case of its own, so it falls to the logged generic
                // branch.
                when (error.code) {
                    "user_error", "ebt_error_55" -> {
                        emitEvent(ShowErrorDialog(source, BalanceCheckDialogs.invalidPin, false))
                    }
                    "too_many_requests" -> {
                        emitEvent(ShowErrorDialog(source, BalanceCheckDialogs.tooManyRequests, true))
                    }
                    else -> {
                        emitError(error)
                        emitEvent(ShowErrorDialog(source, DialogContent.GenericError(), true))
                    }
                }
            }
            is Success -> {
                analytics.track((getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).pinSuccessEvent)
                updateViewState(false)
                // The balance data returned by the repository is passed on inside the output for
                // the caller to show.
                emitEvent(
                    SendOutput(
                        ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck(result.value)
                    )
                )
            }
        }
    }

    suspend fun handleClose() {
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        // Transfer sheets close through submitPin in a new coroutine; balance sheets emit
        // CloseClicked with their own reason right away.
        if (stateHolder.reason == PinEntryReason.Transfer) {
            emitOutput(CloseTransfer)
            return
        }
        val source = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).reason
        emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(source)))
    }

    suspend fun submitPin() {
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        val transferId = stateHolder.transferId
        // Without a transferId there is nothing to request, so the sheet closes at once without
        // showing loading.
        if (transferId == null) {
            emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(PinEntryReason.Transfer)))
            return
        }
        updateViewState(true)
        // Failures are only logged; the sheet closes either way.
        try {
            // Both a Failure result and a thrown exception are only logged, so the close below is
            // reached in every case.
            when (val result = valsaVexRepository.fetchValsaVexBalance(transferId)) {
                is Success -> Unit
                is Failure -> logError(logger, result.value)
            }
        } catch (e: Exception) {
            logException(logger, e)
        }
        emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(PinEntryReason.Transfer)))
    }

    suspend fun handlePinState() {
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        // A completed PIN reaches processResult for Balance and processTransfer for Transfer, each
        // in a fresh coroutine through emitOutput.
        when (stateHolder.reason) {
            PinEntryReason.Balance -> emitOutput(CheckBalance)
            PinEntryReason.Transfer -> emitOutput(SubmitTransfer)
        }
    }

    companion object {
        /** The Java frames' entries: requestPinEntry captures a transfer, verifyPin checks the balance, retryPinEntry re-reads the PIN state. */
        @JvmStatic
        suspend fun requestPinEntry(viewModel: ValsaVexPinEntryViewModel) = viewModel.processTransfer()

        /**
         * These wrappers call the private steps directly in the caller's coroutine, bypassing
         * emitOutput's launch and dispatcher, so the caller waits for the repository call to
         * finish.
         */
        @JvmStatic
        suspend fun verifyPin(viewModel: ValsaVexPinEntryViewModel) = viewModel.processResult()

        @JvmStatic
        suspend fun retryPinEntry(viewModel: ValsaVexPinEntryViewModel) = viewModel.handlePinState()
    }
}

/** The PIN sheet's own steps, run by [ValsaVexPinEntryViewModel.emitOutput]. */
sealed interface ValsaVexPinEntryAction

/** Closing a transfer's sheet: the transfer is fetched again first. */
data object CloseTransfer : ValsaVexPinEntryAction

/** Checks the card balance with the entered PIN. */
data object CheckBalance : ValsaVexPinEntryAction

/** Captures the transfer's payment with the entered PIN. */
data object SubmitTransfer : ValsaVexPinEntryAction

/** The PIN sheet screen's actions. */
sealed interface ValsaVexPinEntryBottomSheetAction : PinEntryEvent {
    /** The close button of the sheet. */
    data object CloseClicked : ValsaVexPinEntryBottomSheetAction

    /** All four PIN digits are entered. */
    data object PinComplete : ValsaVexPinEntryBottomSheetAction
}
