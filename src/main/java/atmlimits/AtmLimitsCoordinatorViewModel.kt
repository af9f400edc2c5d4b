package atmlimits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.wallet.atm.impl.limits.AtmLimitsOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The ATM limits coordinator: opens the limits screen when the flow starts and ends the flow with
 * the state the screen finishes with.
 */
class AtmLimitsCoordinatorViewModel(
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = NoStateHolder

    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    /** The first screen is shown on the first load only, not when the activity is recreated. */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            viewModelScope.launch(dispatcher) { emitEvent(ShowAtmLimits) }
        }
    }

    /** An output of the limits screen, as the activity receives it. */
    fun onAtmLimitsOutput(output: Any?) {
        viewModelScope.launch(dispatcher) { handleAction(output) }
    }

    /** The limits screen's Finish ends the flow with its state; other values are not acted on. */
    suspend fun handleAction(action: Any?) {
        if (action is AtmLimitsOutput.Finish) {
            emitEvent(FinishCoordinator(action.atmLimitState))
        } else if (action is app.wallet.atmlimits.AtmLimitsFinishEffect) {
            emitEvent(FinishCoordinator(action.output.atmLimitState))
        }
    }
}
