package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.logMessage
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class TransactionDetailsViewModel(
    val savedState: SavedStateHandle,
    val scope : CoroutineDispatcher,
) : BaseViewModel(savedState) {

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedState
    }

    init {
        // Runs after the constructor has assigned savedState, so getSavedStateHandle returns it
        // during initialize().
        initialize()
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // Only a true value has an effect: each one launches a new coroutine on the injected
            // dispatcher, so repeated true values send the dismissal repeatedly.
            viewModelScope.launch(scope) {
                handleUnexpectedOutput()
            }
        }
    }

    suspend fun handleUnexpectedOutput() {
        logMessage("Unexpected output", logTag())
        // The message is logged before ConfirmedDismissal is sent.
        sendOutput(ConfirmationCoordinatorAction.ConfirmedDismissal)
    }

    override fun createStateHolder(): StateHolder? {
        val input = getInput<TransactionDetailsCoordinatorInput>()
        return TransactionDetailsCoordinatorStateHolder(
            transactionDetailsContent = input.transaction,
            transactionDetailsFlowType = input.flowType
        )
    }

    override fun createViewState(holder: StateHolder?): ViewState {
        // The nullable cast lets a null holder through, but another holder type throws
        // ClassCastException; content starts hidden whatever the holder holds.
        holder as TransactionDetailsCoordinatorStateHolder?
        return CoordinatorViewState(
            isContentVisible = false
        )
    }

    fun dispatchAction(action: ConfirmationCoordinatorAction) {
        viewModelScope.launch(scope) {
            dispatchEffect(action)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
