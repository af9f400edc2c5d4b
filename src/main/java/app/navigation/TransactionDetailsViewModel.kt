package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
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

    init {
        // Runs after the constructor has assigned savedState, so the handle is set during
        // initialize().
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // Only a true value has an effect: on the first load the coordinator opens the details
            // of the transaction it was started with.
            viewModelScope.launch(scope) {
                emitEvent(NavigateToTransactionDetails((getStateHolder() as TransactionDetailsCoordinatorStateHolder).transaction))
            }
        }
    }

    suspend fun handleUnexpectedOutput() {
        logger.logDebug("Unexpected output", null)
        // The message is logged before ConfirmedDismissal is sent.
        emitEvent(ConfirmationCoordinatorAction.ConfirmedDismissal)
    }

    override fun createStateHolder(): StateHolder {
        val input = input as TransactionDetailsCoordinatorInput
        return TransactionDetailsCoordinatorStateHolder(
            transaction = input.transaction,
            flowType = input.flowType
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Another holder type throws ClassCastException; content starts hidden whatever the
        // holder holds.
        stateHolder as TransactionDetailsCoordinatorStateHolder
        return CoordinatorViewState(
            /* isContentVisible = */ false,
            /* isOverlayVisible = */ false
        )
    }

    fun dispatchAction(action: ViewEffect) {
        viewModelScope.launch(scope) {
            emitEvent(action)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

/** What the transaction details coordinator does when its confirmation step ends. */
sealed interface ConfirmationCoordinatorAction : CoordinatorEffect {
    /** The step was dismissed: the coordinator closes the screen (or the activity on its last one). */
    data object ConfirmedDismissal : ConfirmationCoordinatorAction
}
