/*
 * Loads and shows the pay-advance transaction list. On construction it runs the base class's
 * initialize, which gets the starting state from createStateHolder and createViewState. When
 * onLoadingChanged is called with true, a Load is queued. handleAction runs each event in its own
 * coroutine on the injected dispatcher: it either loads or emits an EwaListOutput effect for the
 * coordinator. State lives in two places: the state holder keeps the raw transactions, and the
 * view state keeps the loading flag and the rows drawn.
 */
package app.core.repository

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.preauth.PayRepository
import app.ui3.logApiError
import app.logging.logException
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.ewa.core.impl.main.EwaMainTransactionItem
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import content.ContentItemsFactory
import ewalist.DialogEffect
import ewalist.EwaListOutput
import ewalist.EwaTransactionsListEvent
import ewalist.EwaTransactionsListStateHolder
import ewalist.EwaTransactionsListViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The EWA transactions list's view model (built by app.di2.SwitchingProvider, id 55): it loads the
 * pay-advance transaction history when the screen first starts, shows it grouped by payout month,
 * and turns the user's taps into the screen's outputs.
 */
class EwaTransactionsListViewModel(
    private val payRepository: PayRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = EwaTransactionsListStateHolder(emptyList())

    /**
     * Starts as loading with no rows. The input must be an EwaTransactionsInput, or the cast
     * throws.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = EwaTransactionsListViewState(
        isLoading = true,
        items = emptyList(),
        showBack = (input as EwaTransactionsInput).showBack,
    )

    /** The history is loaded on the first start of the screen only. */
    override fun onLoadingChanged(isLoading: Boolean) {
        // A call with false starts nothing.
        if (isLoading) handleAction(EwaTransactionsListEvent.Load)
    }

    fun handleAction(event: EwaTransactionsListEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is EwaTransactionsListEvent.Load -> load()
                is EwaTransactionsListEvent.TransactionClicked ->
                    emitEffect(EwaListOutput(EwaTransactionsOutput.NavigateToTransactionDetails(event.transaction)))
                is EwaTransactionsListEvent.BackClicked -> emitEffect(EwaListOutput(EwaTransactionsOutput.BackClicked))
                is EwaTransactionsListEvent.CloseClicked -> emitEffect(EwaListOutput(EwaTransactionsOutput.CloseClicked))
            }
        }
    }

    suspend fun emitEffect(effect: ViewEffect) = emitEvent(effect)

    /** Loads the history; a failure ends the loading and shows the error (whose dismissal closes the list). */
    suspend fun load() {
        setLoading(true)
        try {
            when (val result = payRepository.getTransactionHistory()) {
                is Either.Success -> {
                    // The raw transactions go to the state holder, and the view state gets only
                    // the built rows.
                    updateStateHolder { EwaTransactionsListStateHolder(result.value) }
                    // The factory yields several kinds of row. Only transaction rows are kept,
                    // unwrapped to their items.
                    val items = ContentItemsFactory().createTransactionItems(result.value, false)
                        .filterIsInstance<EwaMainTransactionItem>()
                        .map { it.item }
                    // Ends the loading and sets the rows in a single view-state update.
                    updateViewState { (it as EwaTransactionsListViewState).copy(isLoading = false, items = items) }
                }
                is Either.Failure -> {
                    // A server error is logged and the spinner stopped. Then the dialog content
                    // that came with the error is shown.
                    logger.logApiError(result.value)
                    setLoading(false)
                    emitEffect(DialogEffect(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while loading or building rows ends up here. It is shown as a
            // generic error with code 905.
            logger.logException(e)
            setLoading(false)
            emitEffect(DialogEffect(DialogContent.Error(errorCode = 905)))
        }
    }

    /**
     * Copies only the flag, so any rows already shown stay.
     */
    private suspend fun setLoading(isLoading: Boolean) =
        updateViewState { (it as EwaTransactionsListViewState).copy(isLoading = isLoading) }
}
