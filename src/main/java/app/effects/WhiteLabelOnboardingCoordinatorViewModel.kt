/*
 * Turns screen outputs into route events for the white-label onboarding. sendEvent sorts each
 * output by type and launches a coroutine that calls the matching handler. Handlers read the state
 * holder that createStateHolder built from the coordinator input. They emit NavigateToSignUp,
 * NavigateToLogin, OpenLinkResource, NavigateBack, OpenCustomTab or CloseFlow. Landing and
 * redirect outputs that match no case go to handleUnknownOutput, and a dialog passed in the input
 * is emitted as ShowDialog when loading starts.
 */
package app.effects

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logWarning
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorStateHolder
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The white-label partner's onboarding: its landing screen offers sign-up (the partner's own
 * redirect screen when it has a sign-up link, else the regular sign-up) and log-in.
 */
class WhiteLabelOnboardingCoordinatorViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        // Property initializers and init blocks run in declaration order, so the savedStateHandle
        // override above is already assigned when initialize() runs.
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the first load shows the dialog the onboarding was opened with, if any.
        if (isLoading) {
            // A null dialogContent returns early, so no ShowDialog is emitted.
            val dialogContent = (input as WhiteLabelOnboardingCoordinatorInput).dialogContent ?: return
            // The emission runs in a viewModelScope coroutine on the injected dispatcher, so this
            // callback returns without waiting for it.
            viewModelScope.launch(dispatcher) { emitEvent(ShowDialog(dialogContent)) }
        }
    }

    override fun createStateHolder(): StateHolder {
        // The cast throws unless the input is a WhiteLabelOnboardingCoordinatorInput. Only the
        // redirect image resource and the redirect link are kept in the holder.
        val input = input as WhiteLabelOnboardingCoordinatorInput
        return WhiteLabelOnboardingCoordinatorStateHolder(
            input.signUpRedirectImageRes,
            input.signUpRedirectLink
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as WhiteLabelOnboardingCoordinatorStateHolder
        // The holder's values are not read. The cast above only checks the holder's type, and
        // every call returns CoordinatorViewState(true, false).
        return CoordinatorViewState(true, false)
    }

    /**
     * A screen's or the log-in's output. Each runs in its own coroutine on the injected
     * dispatcher; it is cancelled when viewModelScope ends.
     */
    fun sendEvent(output: Parcelable) {
        viewModelScope.launch(dispatcher) {
            when (output) {
                is WhiteLabelLandingOutput -> handleLandingOutput(output)
                is SignUpRedirectOutput -> handleRedirectOutput(output)
                is LoginCoordinatorOutput -> handleSignUpNavigation(output)
                else -> handleUnknownOutput()
            }
        }
    }

    suspend fun handleSignUpNavigation(output: LoginCoordinatorOutput) {
        // Other LoginCoordinatorOutput variants emit nothing and do not reach handleUnknownOutput.
        if (output is LoginCoordinatorOutput.NavigateToSignUp) {
            val state = getStateHolder() as WhiteLabelOnboardingCoordinatorStateHolder
            // Sends the same event as a landing SignUpClicked, built from the holder's image
            // resource and link, either of which may be null.
            emitEvent(
                NavigateToSignUp(
                    signUpRedirectImageRes = state.signUpRedirectImageRes,
                    signUpRedirectLinkRes = state.signUpRedirectLink
                )
            )
        }
    }

    internal suspend fun handleRedirectOutput(output: SignUpRedirectOutput) {
        when (output) {
            is SignUpRedirectOutput.ButtonClicked -> {
                val state = getStateHolder() as WhiteLabelOnboardingCoordinatorStateHolder
                // Opens the link that createStateHolder copied from the coordinator input.
                emitEvent(OpenLinkResource(state.signUpRedirectLink))
            }
            is SignUpRedirectOutput.CloseClicked -> emitEvent(NavigateBack)
            is SignUpRedirectOutput.GetHelpClicked -> emitEvent(OpenCustomTab)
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
                        signUpRedirectLinkRes = state.signUpRedirectLink
                    )
                )
            }
            is WhiteLabelLandingOutput.LogInClicked -> emitEvent(NavigateToLogin)
            else -> handleUnknownOutput()
        }
    }

    /**
     * Fallback for unmatched redirect and landing outputs: it logs, then closes the onboarding.
     */
    suspend fun handleUnknownOutput() {
        logger.logWarning("Unexpected output")
        emitEvent(CloseFlow)
    }
}
