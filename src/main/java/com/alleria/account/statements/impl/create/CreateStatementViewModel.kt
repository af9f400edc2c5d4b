/*
 * Builds a state holder from CreateStatementInput with no dates set and derives the view state
 * from that holder. Each action is handed to a Handler in a new coroutine on the injected
 * dispatcher. refreshViewState later re-emits the holder's dates.
 */
package com.alleria.account.statements.impl.create

import androidx.lifecycle.SavedStateHandle
import com.alleria.navigation.api.base.BaseViewModel
import app.coordinator.StateHolder
import app.coordinator.ViewState
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.statements.ui.Handler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher as r_2

class CreateStatementViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: r_2,
) : BaseViewModel(savedStateHandle) {

    /**
     * Fails with ClassCastException if the input is not a CreateStatementInput.
     */
    override fun createStateHolder(): StateHolder {
        val input = input as CreateStatementInput
        return CreateStatementStateHolder(fromDeepLink = input.fromDeepLink, isBusiness = input.isBusiness)
    }

    /**
     * fromDeepLink is left out of the view state.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as CreateStatementStateHolder
        return CreateStatementViewState(
            startDate = stateHolder.startDate,
            endDate = stateHolder.endDate,
            isBusiness = stateHolder.isBusiness
        )
    }

    init {
        // Runs after the constructor properties are set, so savedStateHandle and useCase are
        // available to initialize().
        initialize()
    }

    /** Each action is handled in its own coroutine on [useCase]. */
    fun handleAction(action: Any) {
        // Actions are not queued, so on a multi-threaded dispatcher two actions may run at the
        // same time.
        viewModelScope.launch(useCase) { Handler(action as CreateStatementAction, this@CreateStatementViewModel).run() }
    }

    /**
     * Takes the dates from the holder but keeps isBusiness from the current view state.
     */
    suspend fun refreshViewState() {
        val stateHolder = getStateHolder() as CreateStatementStateHolder
        val viewState = viewState.value
        viewState as CreateStatementViewState
        val newViewState = CreateStatementViewState(
            startDate = stateHolder.startDate,
            endDate = stateHolder.endDate,
            isBusiness = viewState.isBusiness
        )
        // Suspends until the new state is emitted.
        _viewState.emit(newViewState)
    }
}
