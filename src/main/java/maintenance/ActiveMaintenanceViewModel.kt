package maintenance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.preauth.PreAuthCommonStorageHandler as CommonStorageRepository
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Manages UI state and user interactions for the active maintenance screen.
 */
class ActiveMaintenanceViewModel(
    private val commonRepository: CommonStorageRepository,
    override val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * A null finish returns without saving or emitting anything.
     */
    internal suspend fun finishIfNeeded(finish: ActiveMaintenanceFragmentOutput.Finish?) {
        when (finish) {
            null -> return
            is ActiveMaintenanceFragmentOutput.Finish -> {
                // The finished alert's id is saved as shown before FinishEffect is emitted, so the
                // event only follows a save call that has returned.
                commonRepository.saveCommonData {
                    it.copy(shownActiveMaintenanceIds = it.shownActiveMaintenanceIds + finish.maintenanceAlertId)
                }
                emitEvent(FinishEffect)
            }
        }
    }

    override fun createStateHolder() = NoStateHolder

    override fun createViewState(stateHolder: StateHolder) = CoordinatorViewState(true, false)

    override fun onLoadingChanged(loading: Boolean) {
        when (loading) {
            true -> viewModelScope.launch(scope) { showMaintenance() }
            false -> Unit
        }
    }

    /** Shows the maintenance screen for the alert and end time of the launch input. */
    suspend fun showMaintenance() {
        val input = input as ActiveMaintenanceCoordinatorInput
        emitEvent(
            NavigateToActiveMaintenanceFragment(
                maintenanceTimeEnd = input.maintenanceTimeEnd,
                maintenanceAlertId = input.maintenanceAlertId,
            )
        )
    }
}
