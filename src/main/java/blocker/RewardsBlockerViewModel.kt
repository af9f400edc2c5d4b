/*
 * Drives the rewards blocker screen. The state holder is built from the input's blocker, and
 * createViewState maps each blocker type to exactly one view state. Actions come in through
 * sendAction, which starts a coroutine on the injected dispatcher. A permission result then goes
 * to handlePermission, which emits an event and stores the location decision.
 */
package blocker

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.rewards.impl.blocker.RewardsBlocker
import com.alleria.rewards.impl.blocker.RewardsBlockerInput
import com.alleria.rewards.impl.blocker.RewardsBlockerOutput
import com.alleria.rewards.impl.blocker.RewardsBlockerStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import permissions.PermissionStatus
import app.preauth.PreAuthCommonStorageHandler

internal class RewardsBlockerViewModel(
    private val analyticsTracker: EventTracker,
    private val commonRepository: PreAuthCommonStorageHandler,
    override val savedStateHandle: SavedStateHandle,
    private val effectDispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    /**
     * This cast throws ClassCastException if input is not a RewardsBlockerInput.
     */
    override fun createStateHolder(): StateHolder = RewardsBlockerStateHolder((input as RewardsBlockerInput).blocker)


    /**
     * Only a switch to loading sends LoadingAction, and false does nothing.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) sendAction(LoadingAction)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState =
    when (val blocker = (stateHolder as RewardsBlockerStateHolder).blocker) {
            is RewardsBlocker.AccountSetup -> RewardsBlockerViewState.AccountSetup
            is RewardsBlocker.LocationAccess -> RewardsBlockerViewState.LocationAccess
            is RewardsBlocker.Error -> RewardsBlockerViewState.Error(blocker.dialogContent
            )
    }
    fun sendAction(action: RewardsBlockerViewAction) {
        // Each call launches its own coroutine, which is cancelled with viewModelScope. Only
        // HandlePermissionResult leads to any work.
        viewModelScope.launch(effectDispatcher) {
            if (action is HandlePermissionResult) {
                handlePermission(action.permissionResult)
            }
        }
    }

    /**
     * The constructor parameters are properties, so they are already assigned when initialize
     * runs.
     */
    init {
        initialize()
    }

    /**
     * Every branch stores madeDecisionAboutLocationPermissions = true exactly once. DENIED saves and returns
     * early, and the others fall through to the save below. Effects are always emitted before the
     * flag is stored.
     */
    suspend fun handlePermission(permissionResult: PermissionStatus) {
        when (permissionResult) {
            PermissionStatus.GRANTED -> {
                // Analytics are tracked only for GRANTED. Other non-denied statuses continue
                // without tracking.
                analyticsTracker.trackEvent("rewards:locationAccess|root:primary.tap")
                emitEvent(SendOutput(RewardsBlockerOutput.ContinueFromLocationAccess))
            }
            PermissionStatus.DENIED -> {
                // Denial emits DisconnectAccountOutput instead of continuing from location access.
                emitEvent(DisconnectAccountOutput)
                commonRepository.saveCommonData { it.copy(madeDecisionAboutLocationPermissions = true) }
                return
            }
            else -> emitEvent(SendOutput(RewardsBlockerOutput.ContinueFromLocationAccess))
        }
        // Reached by GRANTED and by every status other than DENIED.
        commonRepository.saveCommonData { it.copy(madeDecisionAboutLocationPermissions = true) }
    }

}
