package blocker

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.DialogContent

/**
 * What the rewards blocker screen shows: the account-setup blocker, the location-access blocker,
 * or the error dialog with [Error.dialogContent].
 */
sealed interface RewardsBlockerViewState : ViewState {
    data object AccountSetup : RewardsBlockerViewState
    data object LocationAccess : RewardsBlockerViewState
    data class Error(val dialogContent: DialogContent) : RewardsBlockerViewState
}
