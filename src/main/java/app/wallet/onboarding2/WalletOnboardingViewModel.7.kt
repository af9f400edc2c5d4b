package app.wallet.onboarding2

import androidx.lifecycle.U_2
import app.config.AppConfiguration
import app.config.AppFlavor
import app.delegates.logger
import app.logging.LoggerTagDelegate
import app.logging.e
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.left
import app.preauth.AuthSessionStore
import app.ui3.reportError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

class WalletOnboardingViewModel(
    val savedState: U_2,
    val authRepository: AuthSessionStore,
    val accountState: AppConfiguration,
) : BaseViewModel<HandledOutput, WalletOnboardingViewState, WalletOnboardingUiEvent, WalletOnboardingCoordinatorStateHolder>(savedState) {

    suspend fun navigateAfterSetup() {
        // The Navigate event is emitted before either action is dispatched; only the UberProCard
        // brand completes here, and every other flavor moves to the next screen.
        emitEvent(Navigate)
        val isUberPro = accountState.brand == AppFlavor.UberProCard
        if (isUberPro) {
            dispatchAction(CompleteAction)
        } else {
            dispatchAction(NextScreenAction)
        }
    }

    // Shows progress while the auth data loads; anything but a positive answer leads to adding a passcode.
    suspend fun checkWalletState() {
        updateViewState { copy(showProgress = true) }
        // Read before the try so the catch branch can build the same passcode state from these
        // flags.
        val coordinatorState = awaitCoordinatorState()
        val loggerTag = LoggerTagDelegate()
        try {
            when (val result = authRepository.authManager.loadAuthData()) {
                is Success -> {
                    // A false value from loadAuthData leads to adding a passcode; only true
                    // dispatches showBonusAsync.
                    if (!result.value) {
                        emitEvent(buildPasscodeEntryState(PasscodeEntryFlow.Add(), true, coordinatorState.isWeltaFenFlow, coordinatorState.allowFlowCancellation))
                    } else {
                        dispatchAction(showBonusAsync)
                    }
                }
                is Failure -> {
                    loggerTag.logger().reportError(result.error)
                    emitEvent(buildPasscodeEntryState(PasscodeEntryFlow.Add(), true, coordinatorState.isWeltaFenFlow, coordinatorState.allowFlowCancellation))
                }
            }
        } catch (exception: Exception) {
            val error = UnknownError(exception, 905, customDialog = DialogContent.Error(responseCode = 905))
            loggerTag.logger().e(exception)
            emitEvent(buildPasscodeEntryState(PasscodeEntryFlow.Add(), true, coordinatorState.isWeltaFenFlow, coordinatorState.allowFlowCancellation))
            Either.left(error)
        }
        // Runs after every branch, including a caught exception, so progress shown above is hidden
        // and back is re-enabled.
        updateViewState { copy(allowBack = true, showProgress = false) }
    }

}
