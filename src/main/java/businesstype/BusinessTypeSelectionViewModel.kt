/*
 * Keeps the picked business structure in a BusinessTypeSelectionStateHolder and shows it through a
 * matching BusinessTypeSelectionViewState. handleAction launches each event on the dispatcher. A
 * pick replaces the holder and then the view state. Back and continue become
 * BusinessTypeSelectionEffect events that the fragment sends out as the screen's result. Continue
 * reads the structure stored in the holder, so it emits nothing until a pick exists.
 */
package businesstype

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model of the wallet onboarding's business type selection screen: the user picks a
 * business structure and continues with it, or goes back.
 */
class BusinessTypeSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /** The screen's view state, under the name the fragment reads. */
    val state: StateFlow<ViewState>
        get() = viewState

    override fun createStateHolder(): StateHolder = BusinessTypeSelectionStateHolder()

    override fun createViewState(stateHolder: StateHolder): ViewState =
        BusinessTypeSelectionViewState((stateHolder as BusinessTypeSelectionStateHolder).selectedBusinessType)

    /** Each event runs in its own coroutine on [dispatcher]. */
    fun handleAction(event: BusinessTypeSelectionEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                BusinessTypeBackTapped -> emitOutput(BusinessTypeSelectionEffect(BusinessTypeSelectionOutput.BackClicked))
                is BusinessTypeSelected -> selectBusinessType(event)
                BusinessTypeContinueTapped -> {
                    // The pick is read from the holder, not the view state; the cast assumes the
                    // holder that createStateHolder made.
                    val state: BusinessTypeSelectionStateHolder = currentStateHolder()
                    // With no pick yet the structure is null, so the tap emits nothing.
                    state.selectedBusinessType?.let {
                        emitOutput(BusinessTypeSelectionEffect(BusinessTypeSelectionOutput.ContinueClicked(it)))
                    }
                }
            }
        }
    }

    suspend fun selectBusinessType(event: BusinessTypeSelected) {
        // The whole holder is replaced, so a new pick overwrites the earlier one; the view state
        // then shows the same structure.
        updateStateHolder { BusinessTypeSelectionStateHolder(event.businessType) }
        updateViewState { BusinessTypeSelectionViewState(event.businessType) }
    }

    suspend fun emitOutput(effect: BusinessTypeSelectionEffect) = emitEvent(effect)

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : StateHolder> currentStateHolder(): T = getStateHolder() as T
}
