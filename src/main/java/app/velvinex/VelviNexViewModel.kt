/*
 * Coordinator view model that keeps no state of its own. It uses NoStateHolder and a fixed
 * CoordinatorViewState(true, false). Any output handed to handleOutput is logged at debug level
 * and then emitted as a DialogEffect in the caller's coroutine.
 */
package app.velvinex

import androidx.lifecycle.SavedStateHandle
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher

class VelviNexViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactor: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        // Runs after savedStateHandle is assigned, since init blocks follow declaration order.
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        return NoStateHolder
    }

    override fun createViewState(stateHolder: StateHolder): ViewState
            = CoordinatorViewState(true, false)

    suspend fun handleOutput() {
        logger.logDebug("Unexpected output", null)
        emitEvent(DialogEffect)
    }
}
