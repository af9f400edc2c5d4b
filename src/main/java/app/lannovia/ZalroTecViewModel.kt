package app.lannovia

import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import androidx.lifecycle.SavedStateHandle
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import dependencies.ViewModelDependency

public class ZalroTecViewModel(
    override val savedStateHandle: SavedStateHandle,
    public val dependency: ViewModelDependency
) : BaseViewModel(savedStateHandle) {

    init {
        // Runs once per instance, after both constructor properties are assigned.
        initialize()
    }

    override fun createStateHolder(): StateHolder = NoStateHolder

    /**
     * The result never depends on the holder, so every call returns an equal CoordinatorViewState.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(false, 3)
}
