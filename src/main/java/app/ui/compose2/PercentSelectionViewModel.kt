/*
 * Supplies the percent selection screen's state and forwards its actions. createStateHolder seeds
 * a PercentSelectionStateHolder from the input's initial percent. createViewState pairs that
 * selection with four fixed options. handleAction emits each SendOutput as an event on the
 * injected coroutine scope.
 */
package app.ui.compose2

import androidx.lifecycle.SavedStateHandle
import app.coordinator.StateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class PercentSelectionViewModel @Inject constructor(
    savedState: SavedStateHandle,
    val dependencies: CoroutineScope,
) : BaseViewModel(savedState) {

    override val savedStateHandle: SavedStateHandle = savedState

    /**
     * Kotlin runs initializers in declaration order, so savedStateHandle is already assigned when
     * initialize() runs here.
     */
    init {
        initialize()
    }

    /**
     * The cast throws ClassCastException if input is not a PercentSelectionInput.
     */
    override fun createStateHolder(): StateHolder =
        PercentSelectionStateHolder((input as PercentSelectionInput).initialPercentSelected)

    override fun createViewState(stateHolder: StateHolder): PercentSelectionViewState {
        val holder = stateHolder as PercentSelectionStateHolder
        // Four options meet the rule in renderPercentages that only a list of exactly four is
        // drawn.
        return PercentSelectionViewState(
            selectedPercent = holder.selectedPercent,
            percentages = persistentListOf(
                "100%" to 100,
                "75%"  to 75,
                "50%"  to 50,
                "25%"  to 25,
            ),
        )
    }

    /** A [SendOutput] goes on, unchanged, as the screen's effect; the fragment sends its output. */
    fun handleAction(action: PercentSelectionAction) {
        // Only SendOutput is handled, and any other action is ignored.
        when (action) {
            is SendOutput -> dependencies.launch { emitEvent(action) }
        }
    }
}
