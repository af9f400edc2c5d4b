package app.passcode.biometrics

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The passcode check of the passcode/biometrics coordinator (launch lock and confirmations): it
 * asks for the passcode, and once it is verified either hands it back to the caller or, on app
 * launch, opens the deep link or the home screen.
 */
class PasscodeEntryViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = with(input as PasscodeBiometricsCoordinatorInput) {
        PasscodeBiometricsCoordinatorStateHolder(allowCancel, blockContent, showBrandBackground, fromAppLaunch, deepLinkUri)
    }

    /** The window shows the brand colour behind the screens when the input asks for it. */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as PasscodeBiometricsCoordinatorStateHolder
        return PasscodeBiometricsViewState(false, if (holder.showBrandBackground) R.color.passcode_brand_background else android.R.color.white)
    }

    private suspend fun holder(): PasscodeBiometricsCoordinatorStateHolder =
        getStateHolder() as PasscodeBiometricsCoordinatorStateHolder

    /** Starts the check: the passcode entry screen verifies the passcode against the server. */
    fun start() {
        viewModelScope.launch(dispatcher) {
            val holder = holder()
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
                    if (holder().allowCancel) emitEvent(FinishEffect)
                // The passcode screen starts the reset itself.
                PasscodeEntryOutput.ForgotPasscodeClickedOverride -> Unit
            }
        }
    }

    private suspend fun onVerified(passcode: String) {
        val holder = holder()
        val deepLinkUri = holder.deepLinkUri
        when {
            deepLinkUri != null -> emitEvent(LaunchDeeplink(deepLinkUri))
            // On a cold launch nothing lies under the check: the home screen opens. A lock over
            // the app (blockContent) just closes and reveals it.
            holder.fromAppLaunch && !holder.blockContent -> emitEvent(HomeNavigationEffect)
            else -> emitEvent(SendSuccessOutput(passcode))
        }
    }
}
