package com.alleria.wallet.valsavex.impl.pinentry

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.navigation.api.base.BaseViewModel
import ebtcashdata.ValsaVexRepository
import ebtdialogs.BalanceCheckDialogs
import app.valsavex.navigation.TransferDialogs
import forageerrors.ForageError
import forageservice.PinEntryRepository
import forageui.ForagePinElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logger.createLogger
import logging.LogScope
import logging.logException
import networklogging.logNetworkError
import app.model.Failure
import networkresult.NetworkError
import app.model.Success
import app.coordinator.StateHolder
import app.coordinator.ViewState

/**
 * Drives the EBT PIN bottom sheet for either a balance check or a transfer, chosen by the input's
 * source.
 */
internal class ValsaVexPinEntryViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val analytics: Analytics,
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
        val merchantId = (initialInput as? BalanceCheckInput)?.merchantId
        val paymentMethodRef = (initialInput as? BalanceCheckInput)?.paymentMethodRef
        val paymentRef = (initialInput as? TransferInput)?.paymentRef
        val transferId = (initialInput as? TransferInput)?.transferId
        return ValsaVexPinEntryBottomSheetStateHolder(
            forageSessionToken = initialInput.forageSessionToken,
            merchantId = merchantId,
            paymentMethodRef = paymentMethodRef,
            paymentRef = paymentRef,
            transferId = transferId,
            title = initialInput.title,
            subtitle = initialInput.subtitle,
            source = initialInput.source,
            track = initialInput.track
        )
    }

    override fun createViewState(state: StateHolder): ViewState {
        state as ValsaVexPinEntryBottomSheetStateHolder
        val sessionToken = state.forageSessionToken
        val title = state.title
        val subtitle = state.subtitle
        return ValsaVexPinEntryViewState(
            title = title,
            subtitle = subtitle,
            sessionToken = sessionToken,
            isLoading = false
        )
    }

    fun emitOutput(action: ValsaVexPinEntryAction) {
        // Each call launches its own coroutine on the injected dispatcher, so repeated taps can
        // start overlapping requests.
        viewModelScope.launch(scope) {
            when (action) {
                // CloseTransfer does not simply close: it refetches the transfer's balance first,
                // then closes.
                CloseTransfer -> submitPin()
                CheckBalance -> processResult()
                SubmitTransfer -> processTransfer()
                else -> Unit
            }
        }
    }

    fun emitError(error: ForageError) {
        logger.logError("ForageSDK Error. code: ${error.code}, message: ${error.message}", null)
    }

    suspend fun updateViewState(isLoading: Boolean) {
        // Requires the current view state to already be an ValsaVexPinEntryViewState; only
        // isLoading changes.
        val currentViewState = viewState.value as ValsaVexPinEntryViewState
        _viewState.emit(currentViewState.copy(isLoading = isLoading))
    }

    private suspend fun processTransfer() {
        // Without a PIN element or payment ref this returns before any loading state or dialog, so
        // the tap has no visible effect.
        val pinElement = transfer ?: return
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        val paymentRef = stateHolder.paymentRef ?: return
        updateViewState(true)
        when (val result = pinEntryRepository.capturePayment(pinElement, paymentRef)) {
            is Success -> {
                analytics.track((getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).track)
                updateViewState(false)
                emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer))
            }
            is Failure -> {
                updateViewState(false)
                // Every failure here must carry a ForageError; any other value throws
                // ClassCastException.
                val error = result.value as ForageError
                val source = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).source
                // Known codes get a specific dialog and are not logged; only unmatched codes reach
                // emitError.
                when (error.code) {
                    "user_error", "ebt_error_55" -> {
                        emitEvent(ShowErrorDialog(source, TransferDialogs.invalidPin, false))
                    }
                    "ebt_error_51" -> {
                        emitEvent(ShowErrorDialog(source, TransferDialogs.ebtError51, false))
                    }
                    else -> {
                        emitError(error)
                        emitEvent(ShowErrorDialog(source, DialogContent.GenericError(0), true))
                    }
                }
            }
        }
    }

    private suspend fun processResult() {
        val pinElement = transfer ?: return
        // Both fields come only from a BalanceCheckInput, so for a transfer input this returns
        // with no effect.
        val merchantId = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).merchantId ?: return
        val paymentMethodRef = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).paymentMethodRef ?: return
        updateViewState(true)
        when (val result = pinEntryRepository.checkBalance(pinElement, merchantId, paymentMethodRef)) {
            is Failure -> {
                updateViewState(false)
                val error = result.value as ForageError
                val source = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).source
                // Unlike the transfer path, ebt_error_51 is not mapped here and falls through to
                // the generic dialog.
                when (error.code) {
                    "user_error", "ebt_error_55" -> {
                        emitEvent(ShowErrorDialog(source, BalanceCheckDialogs.invalidPin, false))
                    }
                    "too_many_requests" -> {
                        emitEvent(ShowErrorDialog(source, BalanceCheckDialogs.tooManyRequests, true))
                    }
                    else -> {
                        emitError(error)
                        emitEvent(ShowErrorDialog(source, DialogContent.GenericError(0), true))
                    }
                }
            }
            is Success -> {
                analytics.track((getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).track)
                updateViewState(false)
                emitEvent(
                    SendOutput(
                        ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck(result.value as BalanceCheckData)
                    )
                )
            }
        }
    }

    suspend fun handleClose() {
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        // Transfers close through submitPin so the balance is refetched; other sources close at
        // once.
        if (stateHolder.source == PinEntryReason.Transfer) {
            // emitOutput launches a new coroutine, so this returns before that close has finished.
            emitOutput(CloseTransfer)
            return
        }
        val source = (getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder).source
        emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(source)))
    }

    private suspend fun submitPin() {
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        val transferId = stateHolder.transferId
        // Without a transfer id there is nothing to refetch, so the sheet closes straight away.
        if (transferId == null) {
            emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(PinEntryReason.Transfer)))
            return
        }
        updateViewState(true)
        // Failures are only logged; the sheet closes either way.
        val logScope = LogScope()
        try {
            when (val result = valsaVexRepository.fetchValsaVexBalance(transferId)) {
                is Success -> Unit
                is Failure -> logNetworkError(createLogger(logScope), result.value as NetworkError)
            }
        } catch (e: Exception) {
            logException(createLogger(logScope), e)
        }
        emitEvent(SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(PinEntryReason.Transfer)))
    }

    /**
     * Balance runs the balance check and Transfer captures the payment, each in a new coroutine.
     */
    suspend fun handlePinState() {
        val stateHolder = getStateHolder() as ValsaVexPinEntryBottomSheetStateHolder
        when (stateHolder.source) {
            PinEntryReason.Balance -> emitOutput(CheckBalance)
            PinEntryReason.Transfer -> emitOutput(SubmitTransfer)
        }
    }
}
