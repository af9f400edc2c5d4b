/*
 * Coordinator view model with no state holder and a fixed view state. It turns a Finish output
 * from the locator screen into a Finish event.
 */
package app.lannovia

import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import androidx.lifecycle.SavedStateHandle
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import app.zalrotec.coordinator.LocatorEffectWrapper
import com.alleria.wallet.atm.impl.locator.`ZalroTecOutput$Finish`

public class ZalroTecViewModel(
    override val savedStateHandle: SavedStateHandle,
    public val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    /**
     * Runs during construction, after savedStateHandle and dispatcher are assigned, so the
     * overridden hooks can already see them.
     */
    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = NoStateHolder

    /**
     * Returns a new, constant view state on every call, whatever stateHolder is passed.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(false, 3)

    /** The locator screen's Finish closes the coordinator; its other outputs need no step here. */
    suspend fun handleAction(action: LocatorEffectWrapper) {
        // Matches against the single Finish object. Any other effect emits nothing.
        if (action.effect == `ZalroTecOutput$Finish`) {
            emitEvent(ZalroTecEffect.Finish)
        }
    }
}
