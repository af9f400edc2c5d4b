package account.flow

import com.alleria.networking.api.models.Either
import app.coordinator.ViewState
import app.coordinator.StateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.ui3.logApiError
import app.preauth.PasscodeBiometricsRepository
import app.preauth.PreAuthV2UsersHandler
import app.preauth.AuthSessionStore
import app.config.AppConfiguration
import app.suspend.UserRepository
import app.signup.send.SendCodeDefaults
import app.coordinator.CoordinatorViewState
import biometrics.BiometricsHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.user.UserPreferences
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorInput
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ResetPasscodeCoordinator internal constructor(
    private val appConfiguration: AppConfiguration,
    private val authRepository: AuthSessionStore,
    private val v2UsersRepository: PreAuthV2UsersHandler,
    private val userRepository: UserRepository,
    private val authHandler: SendCodeDefaults,
    private val biometricsHandler: BiometricsHandler,
    private val passcodeBiometricsRepository: PasscodeBiometricsRepository,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // Outputs are collected only once loading turns true. ProduceLongFieldPath goes to
            // resetPasscode, and every other output goes to handleOutput.
            viewModelScope.launch(scope) {
                outputs.collect { output ->
                    when (output) {
                        is ProduceLongFieldPath -> resetPasscode(output)
                        else -> handleOutput(output)
                    }
                }
            }
        }
    }

    // The passcode starts as null and is only set once a Continue arrives without needing
    // confirmation.
    override fun createStateHolder(): StateHolder {
        return ResetPasscodeCoordinatorStateHolder(
            forLogin = (input as ResetPasscodeCoordinatorInput).forLogin,
            enteredPasscode = null
        )
    }

    // Back goes to the previous step and Close finishes without success. Any output not matched
    // here finishes the flow through onUnexpectedOutput.
    private suspend fun handleOutput(output: Any) {
        when (output) {
            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(ResetPasscodeEmailEvent.Back)
            }
            is PasscodeEntryOutput.CloseClicked -> {
                emitEvent(FinishEvent(false))
            }
            is PasscodeEntryOutput.Continue -> {
                val enteredPasscode = output.enteredPasscode
                when {
                    // needsConfirm with a null passcode does not open the confirm screen. It falls
                    // through to the fromError and else branches.
                    output.needsConfirm && enteredPasscode != null -> {
                        emitEvent(PasscodeEntryEvent.Passcode(
                            PasscodeEntryInput(
                                flow = PasscodeEntryFlow.Confirm(
                                    enteredPasscode = enteredPasscode,
                                    forReset = true,
                                    forLogin = (getStateHolder() as ResetPasscodeCoordinatorStateHolder).forLogin
                                ),
                                showBack = true,
                                showClose = true,
                            ),
                            navigationAnimationType = AnimationType.Push,
                            addToBackstack = false,
                        ))
                    }
                    output.fromError -> {
                        emitEvent(FinishEvent(false))
                    }
                    else -> {
                        // The passcode is kept in the state holder so that resetPasscode can read
                        // it after the code round trip.
                        updateStateHolder { (it as ResetPasscodeCoordinatorStateHolder).copy(enteredPasscode = enteredPasscode) }
                        // SendCode(false) makes sendCode emit CodeSent rather than CodeResent.
                        handleAction(ResetPasscodeAction.SendCode(false))
                    }
                }
            }
            else -> {
                onUnexpectedOutput()
            }
        }
    }

    private suspend fun resetPasscode(request: ProduceLongFieldPath) {
        updateViewState { CoordinatorViewState(true, true) }

        // Without a passcode from the Continue step, nothing is sent.
        val passcode = (getStateHolder() as ResetPasscodeCoordinatorStateHolder).enteredPasscode ?: return
        val callLogger by LoggerTagDelegate()
        try {
            // Both calls run concurrently inside coroutineScope. If either throws, the other is
            // cancelled and the exception reaches the catch below. The reset result is checked
            // first, so a settings failure is only reported when the reset itself succeeded.
            val (resetResult, settingsResult) = coroutineScope {
                val reset = async { v2UsersRepository.resetPasscode(passcode, request) }
                val settings = async { v2UsersRepository.getUserSettings() }
                NTuple2(reset.await(), settings.await())
            }
            when (resetResult) {
                is Either.Success -> when (settingsResult) {
                    is Either.Success -> {
                        val settings: UserSettings = settingsResult.value
                        // Settings are stored before biometric data is updated and before
                        // FinishEvent(true) is emitted.
                        authRepository.updateData { data -> data.copy(userSettings = settings) }

                        // When biometrics can be used, the new passcode is saved for biometric
                        // unlock. Otherwise biometric preferences are set to disabled.
                        if (biometricsHandler.canUseBiometrics()) {
                            passcodeBiometricsRepository.updateBiometricData(passcode)
                        } else {
                            passcodeBiometricsRepository.updatePreferences(BiometricsPreferences.Disabled)
                        }
                        emitEvent(FinishEvent(true))
                        updateViewState { CoordinatorViewState(true, false) }
                    }
                    is Either.Failure -> {
                        callLogger.logApiError(settingsResult.value)
                        val error = settingsResult.value
                        // A 410 gets a fixed dialog and is marked not retryable. Any other status
                        // shows the error's own dialog and allows a retry.
                        val (dialog, isRetryable) = if (error.responseCode == 410) {
                            DialogContent.Error(
                                StringOrResValue.ResValue(2131887104),
                                StringOrResValue.ResValue(2131887738)
                            ) to false
                        } else {
                            error.dialogContent to true
                        }
                        emitEvent(ResetPasscodeEmailEvent.ShowError(dialog, isRetryable))
                        updateViewState { CoordinatorViewState(true, false) }
                    }
                }
                is Either.Failure -> {
                    callLogger.logApiError(resetResult.value)
                    val error = resetResult.value
                    // Same 410 rule as for the settings failure above.
                    val (dialog, isRetryable) = if (error.responseCode == 410) {
                        DialogContent.Error(
                            StringOrResValue.ResValue(2131887104),
                            StringOrResValue.ResValue(2131887738)
                        ) to false
                    } else {
                        error.dialogContent to true
                    }
                    emitEvent(ResetPasscodeEmailEvent.ShowError(dialog, isRetryable))
                    updateViewState { CoordinatorViewState(true, false) }
                }
            }
        } catch (e: Exception) {
            val errorDialog = DialogContent.Error(errorCode = 905)
            LoggerTagDelegate.logException(callLogger, e)
            emitEvent(ResetPasscodeEmailEvent.ShowError(errorDialog, true))
            updateViewState { CoordinatorViewState(true, false) }
        }
    }

    // isResend only decides whether CodeResent or CodeSent is emitted. The request is the same
    // either way.
    private suspend fun sendCode(isResend: Boolean) {
        updateViewState { CoordinatorViewState(true, true) }

        val callLogger by LoggerTagDelegate()
        try {
            when (val result = authRepository.remoteSource.api.requestResetCode(2)) {
                is Either.Success -> {
                    if (isResend) {
                        emitEvent(ResetPasscodeEmailEvent.CodeResent)
                    } else {
                        emitEvent(ResetPasscodeEmailEvent.CodeSent)
                    }
                    updateViewState { CoordinatorViewState(true, false) }
                }
                is Either.Failure -> {
                    callLogger.logApiError(result.value)
                    val error = result.value
                    // 412 falls back to loading the user preferences
                    if (error.responseCode == 412) {
                        handleAction(ResetPasscodeAction.FetchUserPreferences)
                        return
                    }
                    emitEvent(ResetPasscodeEmailEvent.ShowError(error.dialogContent, true))
                    updateViewState { CoordinatorViewState(true, false) }
                }
            }
        } catch (e: Exception) {
            val errorDialog = DialogContent.Error(errorCode = 905)
            LoggerTagDelegate.logException(callLogger, e)
            emitEvent(ResetPasscodeEmailEvent.ShowError(errorDialog, true))
            updateViewState { CoordinatorViewState(true, false) }
        }
    }

    private suspend fun fetchUserPreferences() {
        val callLogger by LoggerTagDelegate()
        try {
            // Preferences are read only after the token refresh succeeds.
            when (val result = authRepository.remoteSource.refreshToken()) {
                is Either.Success -> {
                    val preferences: UserPreferences = userRepository.getUserPreferences()
                    val email = preferences.userEmail
                    // An empty email emits no event; only the loading flag is cleared.
                    if (email.isNotEmpty()) {
                        emitEvent(ResetPasscodeEmailEvent.VerifyEmail(email))
                    }
                    updateViewState { CoordinatorViewState(true, false) }
                }
                is Either.Failure -> {
                    callLogger.logApiError(result.value)
                    emitEvent(ResetPasscodeEmailEvent.ShowError(result.value.dialogContent, true))
                    updateViewState { CoordinatorViewState(true, false) }
                }
            }
        } catch (e: Exception) {
            val errorDialog = DialogContent.Error(errorCode = 905)
            LoggerTagDelegate.logException(callLogger, e)
            emitEvent(ResetPasscodeEmailEvent.ShowError(errorDialog, true))
            updateViewState { CoordinatorViewState(true, false) }
        }
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        return CoordinatorViewState(true, false)
    }

    // Each call launches its own coroutine on the given dispatcher and returns immediately, so
    // callers do not wait for the action to finish.
    fun handleAction(action: ResetPasscodeAction) {
        viewModelScope.launch(scope) {
            when (action) {
                is ResetPasscodeAction.SendCode -> sendCode(action.isResend)
                ResetPasscodeAction.FetchUserPreferences -> fetchUserPreferences()
            }
        }
    }

    // Logs the unexpected output, then finishes the flow without success.
    suspend fun onUnexpectedOutput() {
        logger.logException(IllegalStateException("Unexpected output"))
        emitEvent(FinishEvent(false))
    }

    // Runs after all constructor properties are assigned, so initialize can use them.
    init {
        initialize()
    }
}
