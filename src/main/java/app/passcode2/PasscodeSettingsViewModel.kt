package app.passcode2

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.confirmation.PasscodeSettingsAction
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.AuthSessionStore
import app.preauth.PreAuthV2UsersHandler
import app.signup.send.SendCodeDefaults
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import passcode.NavigateToResetPasscode
import passcode.ResetPasscodeClicked
import passcode.ResetPasscodeCompleted
import passcode.ShowDialog
import passcode.ShowToast

/**
 * The passcode settings screen (PasscodeSettingsFragment): the launch lock switch, saved on the
 * server ({user_id}/settings) and in the local auth preferences, and the passcode reset. Changing
 * the launch lock asks for the passcode (or biometrics) first, through [PasscodeVerificationHandler].
 */
class PasscodeSettingsViewModel(
    private val preAuthV2UsersHandler: PreAuthV2UsersHandler,
    private val authSessionStore: AuthSessionStore,
    private val authHandler: SendCodeDefaults,
    val dispatcher: CoroutineDispatcher,
    passcodeVerificationHandler: PasscodeVerificationHandler,
) : BaseViewModel(), PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder =
        PasscodeSettingsStateHolder(isOnLaunchLockEnabled = false, userId = authHandler.userId)

    // The switch is shown once the settings have loaded.
    override fun createViewState(stateHolder: StateHolder): ViewState =
        PasscodeSettingsViewState(true, (stateHolder as PasscodeSettingsStateHolder).isOnLaunchLockEnabled)

    /** The first load reads the user's settings from the server. */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) viewModelScope.launch(dispatcher) { loadUserSettings() }
    }

    /** Each action runs in its own coroutine on [dispatcher]. */
    fun handleAction(action: PasscodeSettingsAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is LaunchLockSwitchToggle -> handleResults(
                    onSuccess = { updatePasscodeEnabled(action.isChecked) },
                    // A cancelled or failed check leaves the switch as it was.
                    onFailure = {},
                )
                ResetPasscodeClicked -> emitEvent(NavigateToResetPasscode)
                // Only a finished reset is confirmed; a cancelled one changes nothing.
                is ResetPasscodeCompleted ->
                    if (action.resetPasscodeData.resultCode == Activity.RESULT_OK) emitEvent(ShowToast)
            }
        }
    }

    fun onAction(action: PasscodeSettingsAction) = handleAction(action)

    private suspend fun holder() = getStateHolder() as PasscodeSettingsStateHolder

    suspend fun loadUserSettings() {
        updateViewState { PasscodeSettingsViewState(true, (it as PasscodeSettingsViewState).isOnLaunchLockEnabled) }
        when (val result = preAuthV2UsersHandler.getUserSettings(holder().userId)) {
            is Either.Success -> setLaunchLock(result.value.isLaunchLockEnabled)
            is Either.Failure -> {
                updateViewState { PasscodeSettingsViewState(false, (it as PasscodeSettingsViewState).isOnLaunchLockEnabled) }
                emitEvent(ShowDialog(result.value.dialogContent))
            }
        }
    }

    suspend fun updatePasscodeEnabled(enabled: Boolean) {
        updateViewState { PasscodeSettingsViewState(true, (it as PasscodeSettingsViewState).isOnLaunchLockEnabled) }
        when (val result = preAuthV2UsersHandler.updateUserSettings(holder().userId, enabled)) {
            is Either.Success -> setLaunchLock(enabled)
            is Either.Failure -> {
                val current = holder().isOnLaunchLockEnabled
                updateViewState { PasscodeSettingsViewState(false, current) }
                emitEvent(ShowDialog(result.value.dialogContent))
            }
        }
    }

    /** Keeps the server's launch lock value in the screen state and in the local auth preferences. */
    private suspend fun setLaunchLock(enabled: Boolean) {
        updateStateHolder { (it as PasscodeSettingsStateHolder).copy(isOnLaunchLockEnabled = enabled) }
        authSessionStore.saveAuthData { it.copy(isOnLaunchLockEnabled = enabled) }
        updateViewState { PasscodeSettingsViewState(false, enabled) }
    }
}
