/*
 * Drives a transfer confirmation screen: the screen input becomes a state holder, which yields the
 * view state, and each UI action runs as a coroutine on the injected dispatcher. Submitting either
 * passes on a transfer already in the input or requests one from the handler's manager. It then
 * emits a Continue output, or reports the error and shows its dialog.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.ApiError
import app.model.UnknownError
import app.preauth.PreAuthValsaVexHandler
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ValsaVexTransferConfirmationViewModel(
    private val valsaVexRepository: PreAuthValsaVexHandler,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {


    /**
     * Each call draws a new random correlation id and stores it in the holder, so repeated submits
     * from the same holder send the same id.
     */
    override fun createStateHolder(): StateHolder {
        val input = input as ValsaVexTransferConfirmationInput
        return ValsaVexTransferConfirmationStateHolder(
            cardLastFour = input.cardLastFour,
            amountInCents = input.amountInCents,
            correlationId = UUID.randomUUID().toString(),
            pendingTransfer = input.pendingTransfer
        )
    }

    /**
     * Back is offered only when the input carried no pending transfer, and the secondary
     * constructor starts with loading off and sliding content shown.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as ValsaVexTransferConfirmationStateHolder
        return ValsaVexTransferConfirmationViewState(
            cardLastFour = stateHolder.cardLastFour,
            amountInCents = stateHolder.amountInCents,
            showBack = stateHolder.pendingTransfer == null
        )
    }

    suspend fun submitTransfer() {
        updateViewState {
            it as ValsaVexTransferConfirmationViewState
            it.copy(isLoading = true)
        }
        val result: Either<EbtTransferRequestData, ApiError> = try {
            val data = getStateHolder() as ValsaVexTransferConfirmationStateHolder
            val pendingTransfer = data.pendingTransfer
            // When a pending transfer is already present, no request is made and it is passed
            // straight through as a success.
            if (pendingTransfer != null) {
                Either.Success(pendingTransfer)
            } else {
                valsaVexRepository.valsaVexManager.transfer(data.amountInCents, data.correlationId)
            }
        } catch (e: Exception) {
            // Any exception from reading state or making the request becomes a failure with a
            // fixed error code and dialog, so the steps below still run.
            Either.Failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
        }
        // This runs for both outcomes, so the spinner stops and the sliding content is hidden
        // before the result is acted on.
        updateViewState {
            it as ValsaVexTransferConfirmationViewState
            it.copy(isLoading = false, showSlidingContent = false)
        }
        when (result) {
            is Either.Success -> emitEvent(SendOutput(ValsaVexTransferConfirmationOutput.Continue(result.value)))
            is Either.Failure -> {
                ErrorReporter.reportError(logger, result.value)
                emitEvent(ShowErrorDialog(result.value.dialogContent))
            }
        }
    }

    suspend fun refreshViewState() {
        // This rebuilds the state rather than copying it, so isLoading returns to false and
        // showSlidingContent to true, undoing what a submit left.
        val stateHolder = getStateHolder() as ValsaVexTransferConfirmationStateHolder
        updateViewState {
            ValsaVexTransferConfirmationViewState(
                stateHolder.cardLastFour,
                stateHolder.amountInCents,
                stateHolder.pendingTransfer == null,
            )
        }
    }

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    /**
     * Declared after the savedStateHandle override, so that property is already assigned when
     * initialize runs.
     */
    init {
        initialize()
    }

    fun handleAction(action: ValsaVexTransferConfirmationUiAction) {
        // Each action starts its own coroutine on the injected dispatcher, and this method returns
        // before the action finishes.
        viewModelScope.launch(dispatcher) {
            when (action) {
                ValsaVexTransferConfirmationUiAction.SubmitClicked -> submitTransfer()
                ValsaVexTransferConfirmationUiAction.BackClicked ->
                    emitEvent(SendOutput(ValsaVexTransferConfirmationOutput.BackClicked))
                ValsaVexTransferConfirmationUiAction.CloseClicked ->
                    emitEvent(SendOutput(ValsaVexTransferConfirmationOutput.CloseClicked))
                ResetAction -> refreshViewState()
            }
        }
    }
}
