package app.passcode.biometrics

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.IdentifierTracker
import app.analytics2.EventTracker
import app.biometrics.BiometricsHandler
import app.config.AppConfiguration
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.ApiError
import app.passcode.AuthPreferencesUpdater
import app.passcode.ErrorDismissed
import app.passcode.HandleBackClick
import app.passcode.HandleCloseClick
import app.passcode.HandleContinueClick
import app.passcode.HandleForgotPasscodeClick
import app.passcode.NavigateToResetPasscode
import app.passcode.PasscodeEntryUiAction
import app.passcode.PasscodeEntryViewState
import app.passcode.ResetPasscodeResultAction
import app.passcode.SendOutput
import app.passcode.ShowErrorDialog
import app.passcode.ShowSuccessToast
import app.passcode.UpdateStoredPasscodeAndContinue
import app.preauth.AuthSessionStore
import app.preauth.PasscodeBiometricsRepository
import app.preauth.PreAuthV2UsersHandler
import app.signup.send.SendCodeDefaults
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryStateHolder
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The passcode view model (SwitchingProvider kind 72), for both screens that show a passcode:
 * - the passcode/biometrics coordinator (launch lock and confirmations; its input is a
 *   PasscodeBiometricsCoordinatorInput): it asks for the passcode, and once it is verified either
 *   hands it back to the caller or, on app launch, opens the deep link or the home screen;
 * - the passcode entry screen (its input is a PasscodeEntryInput): its flow decides what a passcode
 *   does. Add asks for a new one and moves on to Confirm; Confirm checks it matches and saves it on
 *   the server; Verify checks it against the server. Each finished step stores that the passcode was
 *   validated (AuthPreferencesUpdater) and goes to the coordinator as Continue.
 * The app.passcode helpers (PasscodeLoader, SetNewPasscodeCall, AuthPreferencesUpdater) read
 * appConfig, authRepository, v2UsersRepository and authHandler.
 */
class PasscodeEntryViewModel internal constructor(
    val appConfig: AppConfiguration,
    val authRepository: AuthSessionStore,
    val v2UsersRepository: PreAuthV2UsersHandler,
    private val passcodeBiometricsRepository: PasscodeBiometricsRepository,
    private val biometricsHandler: BiometricsHandler,
    val authHandler: SendCodeDefaults,
    private val eventTracker: EventTracker,
    private val identifierTracker: IdentifierTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = when (val screenInput = input) {
        is PasscodeBiometricsCoordinatorInput -> with(screenInput) {
            PasscodeBiometricsCoordinatorStateHolder(allowCancel, blockContent, showBrandBackground, fromAppLaunch, deepLinkUri)
        }
        else -> with(screenInput as PasscodeEntryInput) {
            PasscodeEntryStateHolder(
                flow = flow,
                overrideForgotPasscodeClicked = overrideForgotPasscodeClicked,
                showBack = showBack,
                showClose = showClose,
                showBrandBackground = showBrandBackground,
            )
        }
    }

    override fun createViewState(stateHolder: StateHolder): ViewState = when (stateHolder) {
        // The window shows the brand colour behind the screens when the input asks for it.
        is PasscodeBiometricsCoordinatorStateHolder ->
            PasscodeBiometricsViewState(false, if (stateHolder.showBrandBackground) R.color.passcode_brand_background else android.R.color.white)
        else -> {
            val holder = stateHolder as PasscodeEntryStateHolder
            PasscodeEntryViewState(
                isLoading = false,
                flow = holder.flow,
                showBack = holder.showBack,
                showClose = holder.showClose,
                showBrandBackground = holder.showBrandBackground,
                clearInput = false,
            )
        }
    }

    // ---- The passcode/biometrics coordinator ----

    private suspend fun coordinatorHolder(): PasscodeBiometricsCoordinatorStateHolder =
        getStateHolder() as PasscodeBiometricsCoordinatorStateHolder

    /** Starts the check: the passcode entry screen verifies the passcode against the server. */
    fun start() {
        viewModelScope.launch(dispatcher) {
            val holder = coordinatorHolder()
            emitEvent(
                NavigateToPasscodeEntry(
                    PasscodeEntryInput(
                        flow = PasscodeEntryFlow.Verify(forLogin = false, forFindAccount = false),
                        showBack = false,
                        showClose = holder.allowCancel,
                        showBrandBackground = holder.showBrandBackground,
                    )
                )
            )
        }
    }

    /** The passcode entry screen's result (its output under "output_key"). */
    fun onPasscodeEntryResult(result: Bundle) {
        @Suppress("DEPRECATION")
        val output = result.getParcelable<PasscodeEntryOutput>("output_key") ?: return
        viewModelScope.launch(dispatcher) {
            when (output) {
                is PasscodeEntryOutput.Continue -> onVerified(output.enteredPasscode.orEmpty())
                // Leaving is possible only where the input allows cancelling.
                PasscodeEntryOutput.BackClicked, PasscodeEntryOutput.CloseClicked ->
                    if (coordinatorHolder().allowCancel) emitEvent(FinishEffect)
                // The passcode screen starts the reset itself.
                PasscodeEntryOutput.ForgotPasscodeClickedOverride -> Unit
            }
        }
    }

    private suspend fun onVerified(passcode: String) {
        val holder = coordinatorHolder()
        val deepLinkUri = holder.deepLinkUri
        when {
            deepLinkUri != null -> emitEvent(LaunchDeeplink(deepLinkUri))
            // On a cold launch nothing lies under the check: the home screen opens. A lock over
            // the app (not fromAppLaunch) just closes and reveals it.
            holder.fromAppLaunch -> emitEvent(HomeNavigationEffect)
            else -> emitEvent(SendSuccessOutput(passcode))
        }
    }

    // ---- The passcode entry screen ----

    fun handleAction(action: PasscodeEntryUiAction) {
        viewModelScope.launch(dispatcher) { process(action) }
    }

    suspend fun process(action: PasscodeEntryUiAction) {
        when (action) {
            is HandleContinueClick -> onPasscodeEntered(action.passcode)
            is UpdateStoredPasscodeAndContinue -> saveAndContinue(action.passcode)
            HandleBackClick -> emitEvent(SendOutput(PasscodeEntryOutput.BackClicked))
            HandleCloseClick -> emitEvent(SendOutput(PasscodeEntryOutput.CloseClicked))
            HandleForgotPasscodeClick -> {
                val holder = entryHolder()
                if (holder.overrideForgotPasscodeClicked) {
                    emitEvent(SendOutput(PasscodeEntryOutput.ForgotPasscodeClickedOverride))
                } else {
                    emitEvent(NavigateToResetPasscode(forLogin = (holder.flow as? PasscodeEntryFlow.Verify)?.forLogin ?: false))
                }
            }
            ErrorDismissed -> updateState { copy(isLoading = false, clearInput = true) }
            // A finished reset means a new passcode was set: the step is done.
            is ResetPasscodeResultAction ->
                if (action.result.resultCode == Activity.RESULT_OK) emitEvent(SendOutput(PasscodeEntryOutput.Continue()))
        }
    }

    private suspend fun onPasscodeEntered(passcode: String) {
        when (val flow = entryHolder().flow) {
            // The new passcode is asked once more before it is saved.
            is PasscodeEntryFlow.Add -> setFlow(PasscodeEntryFlow.Confirm(passcode, flow.forReset, forLogin = false))
            is PasscodeEntryFlow.Confirm ->
                if (passcode == flow.enteredPasscode) {
                    // A reset's new passcode is saved by the reset coordinator, with the e-mailed code.
                    if (flow.forReset) emitEvent(SendOutput(PasscodeEntryOutput.Continue(enteredPasscode = passcode))) else saveAndContinue(passcode)
                } else {
                    // Not the same passcode: start again with a new one.
                    setFlow(PasscodeEntryFlow.Add(forReset = flow.forReset))
                }
            is PasscodeEntryFlow.Verify -> verify(passcode)
        }
    }

    private suspend fun verify(passcode: String) =
        submitPasscode(passcode, showSuccessToast = true) { authRepository.authManager.validatePasscode(passcode) }

    private suspend fun saveAndContinue(passcode: String) =
        submitPasscode(passcode, showSuccessToast = false) { authRepository.authManager.setPasscode(passcode) }

    /** The passcode call under the loader: a success stores the auth preferences and goes on, a failure shows the error. */
    private suspend fun submitPasscode(
        passcode: String,
        showSuccessToast: Boolean,
        call: suspend () -> Either<*, ApiError>,
    ) {
        updateState { copy(isLoading = true) }
        when (val result = call()) {
            is Either.Success -> {
                if (!storePasscodeValidated()) return
                updateState { copy(isLoading = false) }
                if (showSuccessToast) emitEvent(ShowSuccessToast)
                emitEvent(SendOutput(PasscodeEntryOutput.Continue(enteredPasscode = passcode)))
            }
            is Either.Failure -> showError(result.value)
        }
    }

    /**
     * Stores the auth preferences (launch lock from the user's settings, hasValidatedPasscodeUpc)
     * through AuthPreferencesUpdater; false (with the error shown) when the settings can't be read.
     */
    private suspend fun storePasscodeValidated(): Boolean =
        when (val settings = v2UsersRepository.getUserSettings(authHandler.userId)) {
            is Either.Success -> {
                val updater = AuthPreferencesUpdater(settings.value, this)
                authRepository.saveAuthData { updater(it) }
                true
            }
            is Either.Failure -> {
                showError(settings.value)
                false
            }
        }

    private suspend fun showError(error: ApiError) {
        updateState { copy(isLoading = false) }
        emitEvent(ShowErrorDialog(error.dialogContent, continueOnDismiss = false))
    }

    private suspend fun setFlow(flow: PasscodeEntryFlow) {
        updateStateHolder { (it as PasscodeEntryStateHolder).copy(flow = flow) }
        updateState { copy(flow = flow, clearInput = true) }
    }

    private suspend fun entryHolder(): PasscodeEntryStateHolder = getStateHolder() as PasscodeEntryStateHolder

    private suspend fun updateState(transform: PasscodeEntryViewState.() -> PasscodeEntryViewState) =
        updateViewState { (it as PasscodeEntryViewState).transform() }
}
