package app.passcode

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.model.ApiError
import auth2.AuthRepository
import auth2.AuthService
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The passcode entry screen. Its flow (input.flow) decides what a passcode does: Add asks for a new
 * one and moves on to Confirm; Confirm checks it matches and saves it on the server; Verify checks
 * it against the server. Each finished step goes to the coordinator as Continue.
 */
class PasscodeEntryViewModel internal constructor(
    private val authRepository: AuthRepository,
    private val authService: AuthService,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    private val screenInput: PasscodeEntryInput
        get() = input as PasscodeEntryInput

    override fun createStateHolder(): PasscodeEntryStateHolder = with(screenInput) {
        PasscodeEntryStateHolder(
            flow = flow,
            overrideForgotPasscodeClicked = overrideForgotPasscodeClicked,
            showBack = showBack,
            showClose = showClose,
            showBrandBackground = showBrandBackground,
        )
    }

    override fun createViewState(stateHolder: StateHolder): PasscodeEntryViewState {
        val holder = stateHolder as PasscodeEntryStateHolder
        return PasscodeEntryViewState(
            isLoading = false,
            flow = holder.flow,
            showBack = holder.showBack,
            showClose = holder.showClose,
            showBrandBackground = holder.showBrandBackground,
            clearInput = false,
        )
    }

    fun handleAction(action: PasscodeEntryUiAction) {
        viewModelScope.launch(dispatcher) { process(action) }
    }

    private suspend fun process(action: PasscodeEntryUiAction) {
        when (action) {
            is HandleContinueClick -> onPasscodeEntered(action.passcode)
            is UpdateStoredPasscodeAndContinue -> saveAndContinue(action.passcode)
            HandleBackClick -> emitEvent(SendOutput(PasscodeEntryOutput.BackClicked))
            HandleCloseClick -> emitEvent(SendOutput(PasscodeEntryOutput.CloseClicked))
            HandleForgotPasscodeClick -> {
                val holder = holder()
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
        when (val flow = holder().flow) {
            // The new passcode is asked once more before it is saved.
            is PasscodeEntryFlow.Add -> setFlow(PasscodeEntryFlow.Confirm(passcode, flow.forReset, forLogin = false))
            is PasscodeEntryFlow.Confirm ->
                if (passcode == flow.enteredPasscode) {
                    saveAndContinue(passcode)
                } else {
                    // Not the same passcode: start again with a new one.
                    setFlow(PasscodeEntryFlow.Add(forReset = flow.forReset))
                }
            is PasscodeEntryFlow.Verify -> verify(passcode)
        }
    }

    private suspend fun verify(passcode: String) {
        updateState { copy(isLoading = true) }
        when (val result = authRepository.validatePasscode(passcode)) {
            is Either.Success -> {
                updateState { copy(isLoading = false) }
                emitEvent(ShowSuccessToast)
                emitEvent(SendOutput(PasscodeEntryOutput.Continue(enteredPasscode = passcode)))
            }
            is Either.Failure -> showError(result.value)
        }
    }

    private suspend fun saveAndContinue(passcode: String) {
        updateState { copy(isLoading = true) }
        when (val result = authService.setNewPasscode(SetNewPasscodeRequest(passcode))) {
            is Either.Success -> {
                updateState { copy(isLoading = false) }
                emitEvent(SendOutput(PasscodeEntryOutput.Continue(enteredPasscode = passcode)))
            }
            is Either.Failure -> showError(result.value)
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

    private suspend fun holder(): PasscodeEntryStateHolder = getStateHolder() as PasscodeEntryStateHolder

    private suspend fun updateState(transform: PasscodeEntryViewState.() -> PasscodeEntryViewState) =
        updateViewState { (it as PasscodeEntryViewState).transform() }
}
