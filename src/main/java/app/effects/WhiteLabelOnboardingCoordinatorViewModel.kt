package app.effects

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorStateHolder
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput
import app.services.ServiceMarker
import app.redirect.RedirectListener
import app.diagnostics.logMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState

class WhiteLabelOnboardingCoordinatorViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    /**
     * Declared above init so it is assigned before initialize() runs, because Kotlin runs
     * initializers in declaration order.
     */
    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        initialize()
    }

    override fun onLoadingChanged(newLoadingState: Boolean) {
        // Only the switch into loading emits AddCardAction. Leaving loading emits nothing.
        if (newLoadingState) {
            sendEvent(AddCardAction)
        }
    }

    override fun createStateHolder(): StateHolder {
        // The input must be WhiteLabelOnboardingCoordinatorInput, otherwise this throws
        // ClassCastException.
        val input = getInput() as WhiteLabelOnboardingCoordinatorInput
        return WhiteLabelOnboardingCoordinatorStateHolder(
            input.signUpRedirectImageRes,
            input.signUpRedirectLinkRes
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // The cast only checks the holder type. The view state takes no data from it.
        stateHolder as WhiteLabelOnboardingCoordinatorStateHolder
        return CoordinatorViewState()
    }

    fun sendEvent(coreButtonUpdater: CoreButtonUpdater) {
        // Each event runs in its own coroutine on the injected dispatcher. It is cancelled when
        // viewModelScope ends.
        viewModelScope.launch(dispatcher, block = EffectContinuation(coreButtonUpdater, this, null))
    }

    suspend fun handleSignUpNavigation(output: ServiceMarker) {
        // Any other output is ignored silently, unlike the other handlers, which fall back to
        // handleUnknownOutput.
        if (output is LoginCoordinatorOutput.NavigateToSignUp) {
            val state = getStateHolder() as WhiteLabelOnboardingCoordinatorStateHolder
            emitEvent(
                NavigateToSignUp(
                    signUpRedirectImageRes = state.signUpRedirectImageRes,
                    signUpRedirectLinkRes = state.signUpRedirectLinkRes
                )
            )
        }
    }

    suspend fun handleRedirectOutput(output: RedirectListener) {
        when (output) {
            is SignUpRedirectOutput.ButtonClicked -> {
                val state = getStateHolder() as WhiteLabelOnboardingCoordinatorStateHolder
                // Only the link resource is forwarded, and it may be null.
                emitEvent(DetailsAction(state.signUpRedirectLinkRes))
            }
            is SignUpRedirectOutput.CloseClicked -> emitEvent(ValsaVexLandingAction)
            is SignUpRedirectOutput.GetHelpClicked -> emitEvent(ErrorAction)
            else -> handleUnknownOutput()
        }
    }

    suspend fun handleLandingOutput(output: WhiteLabelLandingOutput) {
        when (output) {
            is WhiteLabelLandingOutput.SignUpClicked -> {
                val state = getStateHolder() as WhiteLabelOnboardingCoordinatorStateHolder
                emitEvent(
                    NavigateToSignUp(
                        signUpRedirectImageRes = state.signUpRedirectImageRes,
                        signUpRedirectLinkRes = state.signUpRedirectLinkRes
                    )
                )
            }
            is WhiteLabelLandingOutput.LogInClicked -> emitEvent(DisconnectAccountOutput)
            else -> handleUnknownOutput()
        }
    }

    /**
     * Fallback for unmatched redirect and landing outputs: it logs, then still emits an event.
     */
    suspend fun handleUnknownOutput() {
        logMessage("Unexpected output", getLogger2())
        emitEvent(ConfirmationCompanion)
    }
}
