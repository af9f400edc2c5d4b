/*
 * Runs the passcode-reset flow: a new-passcode entry screen, a confirm screen, a request for the
 * reset code, then a server reset once the reset link's token arrives. Passcode-entry results from
 * handlePasscodeResult and token events are merged into one stream, which a collector started by
 * onLoadingChanged dispatches to handleOutput or resetPasscode. The entered passcode waits in the
 * state holder between the confirm step and the token, so handleOutput must store it before
 * resetPasscode can use it. Requests set the view state's second flag while running and clear it
 * once the outcome is known; results leave as screen, dialog, message or FinishEvent events.
 */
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
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import resetpasscode.PasscodeAuthenticated as ProduceLongFieldPath
import com.alleria.securitycheck.api.SecurityCheckOutput
import resetflow.CloseSessionEvent
import resetflow.DialogEvent
import resetflow.MessageEvent
import resetflow.PushEvent
import resetflow.SecurityCheckEvent
import resetflow.ShowScreenEvent
import resetflow.StartEvent

/**
 * The constructor dispatcher, named scope, runs every coroutine launched on viewModelScope here;
 * savedStateHandle is passed on to BaseViewModel.
 */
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

    /**
     * The screen results the activity hands over (passcode entry outputs), read by the collector
     * that onLoadingChanged starts.
     */
    private val screenOutputs = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The screen results and the reset link's token (emitted as an event by StickyEventCollector). */
    private val outputs = merge(screenOutputs, eventFlow.filterIsInstance<ProduceLongFieldPath>())

    /** True once StartEvent has shown the first screen; the activity sends it on every onCreate. */
    private var started = false

    /** StartEvent from the activity: the first screen (passcode entry) is pushed once per flow. */
    fun sendEvent(event: StartEvent) {
        // The view model outlives activity recreation, so this flag stops a second onCreate from
        // pushing the first screen again.
        if (started) return
        started = true
        viewModelScope.launch(scope) { emitEvent(ShowScreenEvent) }
    }

    /** The flow's first screen: a new passcode for the reset. */
    fun createNextScreen(): Fragment = PushEvent(
        PasscodeEntryInput(
            flow = PasscodeEntryFlow.Add(forReset = true),
            showBack = true,
            showClose = true,
        )
    ).createFragment()

    /** The passcode entry result (its output under "output_key"). */
    @Suppress("DEPRECATION")
    fun handlePasscodeResult(result: Bundle) {
        // A Bundle without a PasscodeEntryOutput is ignored. The flow has no replay, so an output
        // emitted while no collector runs is dropped; with a collector, up to 16 outputs can wait
        // in the buffer before tryEmit returns false and the output is lost.
        result.getParcelable<PasscodeEntryOutput>("output_key")?.let { screenOutputs.tryEmit(it) }
    }

    /** The security check closed: a resend asks for a new code, a cancel ends the flow. */
    @Suppress("DEPRECATION")
    fun handleSecurityCheckResult(result: Bundle) {
        // Any other value, null included, finishes the flow unsuccessfully.
        when (result.getParcelable<SecurityCheckOutput>("output_key")) {
            is SecurityCheckOutput.ResendLinkClicked -> handleAction(ResetPasscodeAction.SendCode(true))
            else -> viewModelScope.launch(scope) { emitEvent(FinishEvent(false)) }
        }
    }

    /** The "verification e-mail sent" sheet was closed: the flow ends without a reset. */
    fun handleEmailVerificationSentResult() {
        viewModelScope.launch(scope) { emitEvent(FinishEvent(false)) }
    }

    /** An error dialog was answered: a retryable error leaves the user on the screen, any other ends the flow. */
    fun onDialogOptionSelect(effect: DialogEvent) {
        // A retryable error sends no event, so the current screen stays up for another try; the
        // 410 dialogs built in resetPasscode are marked non-retryable and so close the flow here.
        if (!effect.isRetryable) viewModelScope.launch(scope) { emitEvent(FinishEvent(false)) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Each switch to true starts another collector on the merged stream; token events go to
        // resetPasscode, everything else goes to handleOutput.
        if (isLoading) {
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

    override fun createStateHolder(): StateHolder {
        return ResetPasscodeCoordinatorStateHolder(
            forLogin = (input as ResetPasscodeCoordinatorInput).forLogin,
            enteredPasscode = null
        )
    }

    suspend fun handleOutput(output: Any) {
        when (output) {
            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(CloseSessionEvent)
            }
            is PasscodeEntryOutput.CloseClicked -> {
                emitEvent(FinishEvent(false))
            }
            is PasscodeEntryOutput.Continue -> {
                val enteredPasscode = output.enteredPasscode
                when {
                    // A Continue that needs confirmation and has a passcode pushes the confirm
                    // screen, carrying the entered value and the forLogin stored in the state
                    // holder.
                    output.needsConfirm && enteredPasscode != null -> {
                        emitEvent(PushEvent(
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
                    // A Continue that reports an error ends the flow without a reset.
                    output.fromError -> {
                        emitEvent(FinishEvent(false))
                    }
                    else -> {
                        // Any other Continue stores its passcode for resetPasscode, which runs
                        // later when the token arrives, and launches the code request separately
                        // so this collector is not blocked. A null passcode is stored as is and
                        // makes resetPasscode stop early.
                        updateStateHolder { (it as ResetPasscodeCoordinatorStateHolder).copy(enteredPasscode = enteredPasscode) }
                        handleAction(ResetPasscodeAction.SendCode(false))
                    }
                }
            }
            else -> {
                onUnexpectedOutput()
            }
        }
    }

    suspend fun resetPasscode(request: ProduceLongFieldPath) {
        // The second flag marks a request in flight; every exit below clears it.
        updateViewState { CoordinatorViewState(true, true) }

        // Without a stored passcode there is nothing to send, so only the flag is cleared and no
        // event is emitted.
        val passcode = (getStateHolder() as ResetPasscodeCoordinatorStateHolder).enteredPasscode ?: run {
            updateViewState { CoordinatorViewState(true, false) }
            return
        }
        val callLogger by LoggerTagDelegate()
        try {
            // Both calls run in parallel inside coroutineScope, which waits for both; if either
            // throws, the other is cancelled and the exception reaches the catch below.
            val (resetResult, settingsResult) = coroutineScope {
                val reset = async { authRepository.authManager.confirmPasscodeReset(passcode, request.token, 2) }
                val settings = async { v2UsersRepository.getUserSettings(authHandler.userId) }
                Pair(reset.await(), settings.await())
            }
            // A failed reset wins: its error is shown even when the settings call succeeded, and
            // the settings result is then discarded.
            when (resetResult) {
                is Either.Success -> when (settingsResult) {
                    is Either.Success -> {
                        val settings: UserSettings = settingsResult.value
                        // The launch-lock flag from the server settings is copied into the stored
                        // auth data before the flow finishes.
                        authRepository.saveAuthData { data -> data.copy(isOnLaunchLockEnabled = settings.isLaunchLockEnabled) }

                        // With biometrics available the new passcode is kept for biometric unlock;
                        // otherwise fingerprint unlock is switched off in the preferences.
                        if (biometricsHandler.isBiometricAvailable()) {
                            passcodeBiometricsRepository.savePasscode(passcode)
                        } else {
                            passcodeBiometricsRepository.updatePreferences { it.copy(isFingerprintEnabled = false) }
                        }
                        emitEvent(FinishEvent(true))
                        updateViewState { CoordinatorViewState(true, false) }
                    }
                    is Either.Failure -> {
                        callLogger.logApiError(settingsResult.value)
                        val error = settingsResult.value
                        // A 410 response gets a fixed resource dialog marked non-retryable, so
                        // answering it ends the flow through onDialogOptionSelect; any other code,
                        // such as 500, shows the server's dialog content as retryable and keeps
                        // the user on the screen.
                        val (dialog, isRetryable) = if (error.responseCode == 410) {
                            DialogContent.Error(
                                StringOrResValue.ResValue(2131887104),
                                StringOrResValue.ResValue(2131887738)
                            ) to false
                        } else {
                            error.dialogContent to true
                        }
                        emitEvent(DialogEvent(dialog, isRetryable))
                        updateViewState { CoordinatorViewState(true, false) }
                    }
                }
                is Either.Failure -> {
                    callLogger.logApiError(resetResult.value)
                    val error = resetResult.value
                    // Same mapping as for the settings failure: 410 is final, other codes are
                    // retryable.
                    val (dialog, isRetryable) = if (error.responseCode == 410) {
                        DialogContent.Error(
                            StringOrResValue.ResValue(2131887104),
                            StringOrResValue.ResValue(2131887738)
                        ) to false
                    } else {
                        error.dialogContent to true
                    }
                    emitEvent(DialogEvent(dialog, isRetryable))
                    updateViewState { CoordinatorViewState(true, false) }
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is logged and becomes a retryable dialog with error code 905.
            val errorDialog = DialogContent.Error(errorCode = 905)
            LoggerTagDelegate.logException(callLogger, e)
            emitEvent(DialogEvent(errorDialog, true))
            updateViewState { CoordinatorViewState(true, false) }
        }
    }

    suspend fun sendCode(isResend: Boolean) {
        updateViewState { CoordinatorViewState(true, true) }

        val callLogger by LoggerTagDelegate()
        try {
            when (val result = authRepository.authManager.resetPasscode(2)) {
                is Either.Success -> {
                    // A resend comes from the open security check screen, which shows its own
                    // "sent" state; a first send opens that screen.
                    if (!isResend) {
                        emitEvent(SecurityCheckEvent)
                    }
                    updateViewState { CoordinatorViewState(true, false) }
                }
                is Either.Failure -> {
                    callLogger.logApiError(result.value)
                    val error = result.value
                    // 412 falls back to loading the user preferences
                    if (error.responseCode == 412) {
                        // The flag is left set here: fetchUserPreferences runs in its own
                        // coroutine and clears it on every path.
                        handleAction(ResetPasscodeAction.FetchUserPreferences)
                        return
                    }
                    // Other failures show the server's dialog as retryable, leaving the user on
                    // the current screen.
                    emitEvent(DialogEvent(error.dialogContent, true))
                    updateViewState { CoordinatorViewState(true, false) }
                }
            }
        } catch (e: Exception) {
            val errorDialog = DialogContent.Error(errorCode = 905)
            LoggerTagDelegate.logException(callLogger, e)
            emitEvent(DialogEvent(errorDialog, true))
            updateViewState { CoordinatorViewState(true, false) }
        }
    }

    suspend fun fetchUserPreferences() {
        val callLogger by LoggerTagDelegate()
        try {
            when (val result = authRepository.refreshSession()) {
                is Either.Success -> {
                    // A successful session refresh is followed by reading the preferences; an
                    // empty email sends no message, but the flag is still cleared. An exception
                    // from getUserPreferences lands in the catch.
                    val preferences: UserPreferences = userRepository.getUserPreferences()
                    val email = preferences.userEmail
                    if (email.isNotEmpty()) {
                        emitEvent(MessageEvent(email))
                    }
                    updateViewState { CoordinatorViewState(true, false) }
                }
                is Either.Failure -> {
                    callLogger.logApiError(result.value)
                    emitEvent(DialogEvent(result.value.dialogContent, true))
                    updateViewState { CoordinatorViewState(true, false) }
                }
            }
        } catch (e: Exception) {
            val errorDialog = DialogContent.Error(errorCode = 905)
            LoggerTagDelegate.logException(callLogger, e)
            emitEvent(DialogEvent(errorDialog, true))
            updateViewState { CoordinatorViewState(true, false) }
        }
    }

    /**
     * The view state ignores the holder and always starts with the second flag clear.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        return CoordinatorViewState(true, false)
    }

    fun handleAction(action: ResetPasscodeAction) {
        // Each action runs in its own coroutine, so a caller such as the output collector returns
        // at once and the request runs alongside further outputs.
        viewModelScope.launch(scope) {
            when (action) {
                is ResetPasscodeAction.SendCode -> sendCode(action.isResend)
                ResetPasscodeAction.FetchUserPreferences -> fetchUserPreferences()
            }
        }
    }

    suspend fun onUnexpectedOutput() {
        // Unknown outputs are logged as an IllegalStateException and end the flow unsuccessfully.
        logger.logException(IllegalStateException("Unexpected output"))
        emitEvent(FinishEvent(false))
    }

    init {
        // initialize comes from BaseViewModel and runs once, at construction.
        initialize()
    }
}
