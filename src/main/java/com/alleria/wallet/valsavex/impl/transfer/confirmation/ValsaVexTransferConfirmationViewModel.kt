package com.alleria.wallet.valsavex.impl.transfer.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.preauth.PreAuthValsaVexHandler
import app.ui3.ErrorReporter
import app.ui3.IdGenerator
import app.ui3.TupleFactory
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ValsaVexTransferConfirmationViewModel(
    private val valsaVexRepository: PreAuthValsaVexHandler,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {


    override fun createStateHolder(): StateHolder {
        val input = input as ValsaVexTransferConfirmationInput
        // The correlation id is made once with the state holder, not per submit, so repeated
        // submits from that holder send the same id to transfer.
        return ValsaVexTransferConfirmationStateHolder(
            cardLastFour = input.cardLastFour,
            amountInCents = input.amountInCents,
            correlationId = IdGenerator.generate().toString(),
            pendingTransfer = input.pendingTransfer
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as ValsaVexTransferConfirmationStateHolder
        // showBack is true only when no pending transfer was passed in.
        return ValsaVexTransferConfirmationViewState(
            cardLastFour = stateHolder.cardLastFour,
            amountInCents = stateHolder.amountInCents,
            showBack = stateHolder.pendingTransfer == null
        )
    }

    suspend fun submitTransfer() {
        val logger = LoggerTagDelegate()
        updateViewState {
            it as ValsaVexTransferConfirmationViewState
            it.copy(isLoading = true)
        }
            runResultCatching {
                val data = getStateHolder() as ValsaVexTransferConfirmationStateHolder
                val pendingTransfer = data.pendingTransfer
                // A pending transfer that was passed in is forwarded as success without calling
                // transfer again.
                if(pendingTransfer != null) {
                    Either.Success(pendingTransfer)
                } else {
                    valsaVexRepository.valsaVexManager.transfer(data.amountInCents, data.correlationId)
                }
            }
            .onSuccess {
                // Both outcomes clear loading and hide the sliding content before emitting their
                // event.
                updateViewState {
                    it as ValsaVexTransferConfirmationViewState
                    it.copy(isLoading = false, showSlidingContent = false)
                }
                emitEvent(ValsaVexTransferConfirmationOutputEvent(ValsaVexTransferConfirmationOutput.Continue(it)))
            }
            .onFailure {
                ErrorReporter.reportError(
                    logger,
                    it
                )
                updateViewState {
                    it as ValsaVexTransferConfirmationViewState
                    it.copy(isLoading = false, showSlidingContent = false)
                }
                emitEvent(ValsaVexTransferConfirmationErrorEvent(it.dialogContent))
            }
    }

    suspend fun refreshViewState() {
        updateStateHolder {
            detectLowMemoryViewState()
        }
        val stateHolder = getStateHolder() as ValsaVexTransferConfirmationStateHolder
        val (cardLastFour, amountInCents, pendingTransfer) = TupleFactory.append(
            stateHolder.cardLastFour to stateHolder.amountInCents, stateHolder.pendingTransfer)
        // The short constructor resets isLoading to false and showSlidingContent to true.
        updateViewState { ValsaVexTransferConfirmationViewState(cardLastFour, amountInCents, pendingTransfer == null) }
    }

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        // Must stay below the savedStateHandle property, because initializers run in source order
        // and moving this earlier would leave that property unset.
        initialize()
    }

    fun onAction(action: CoreButtonUpdater) {
        val actionHandler = ActionHandler(action, this@ValsaVexTransferConfirmationViewModel)
        // Runs on the injected dispatcher, and viewModelScope cancels it when the view model is
        // cleared.
        viewModelScope.launch(dispatcher, block = actionHandler)
    }
}
