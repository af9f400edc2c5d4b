package app.wallet.onboarding2

import app.diagnostics.asLogger
import app.log.log
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.messaging.ConversationKitInitializer
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.suspend.SuspendSource
import app.ui3.reportError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.navigation.api.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class WalletOnboardingViewModel(
    private val savedState: SavedStateHandle,
    private val kycRepository: SuspendSource,
    private val analytics: ConversationKitInitializer,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    suspend fun loadKycStatus() {
        // The animation stays visible for the whole status call and is hidden at the end whether
        // the call succeeds, returns a failure or throws.
        updateViewState { copy(isAnimationVisible = true) }

        val errorLogger = LoggerTagDelegate()
        try {
            when (val result = kycRepository.getKycStatus(null)) {
                is Success -> {
                    dispatchAction(CardActionState.Set(result.data, true, true))
                }
                is Failure -> {
                    reportError(errorLogger.asLogger(), result.data)
                    val retryRequestAction = RetryRequestAction(result.data.dialogContent)
                    emitEvent(retryRequestAction)
                }
            }
        } catch (e: Exception) {
            // Any exception is shown as a generic error dialog with code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            errorLogger.asLogger().logException(e)
            // The retry dialog uses the same 905 content that is attached to the error.
            emitEvent(RetryRequestAction(dialogContent))
            Either.failure(error)
        }

        // The catch block does not rethrow, so this line runs on every path through the try.
        updateViewState { copy(isAnimationVisible = false) }
    }

    suspend fun updateAddress(address: Address) {
        updateStateHolder { copy(addressVM = address) }
        val action = AddCardAction
        dispatchAction(action)
    }

    fun dispatchAction(action: DetailsState) {
        // This returns as soon as the coroutine is launched. Callers such as updateAddress do not
        // wait for routing to finish.
        viewModelScope.launch(ioDispatcher) {
            outputRouter.route(action)
        }
    }

    // SIDE EFFECTS

    suspend fun handleUnexpectedOutput() {
        "Unexpected output".log(logger)
        val noneState2 = NoneState
        emitEvent(noneState2)
    }

    // BASE VIEW MODEL

    override fun getSavedStateHandle(): SavedStateHandle = savedState

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the start of loading dispatches an action. The end of loading does nothing here.
        if (isLoading) {
            dispatchAction(DetailsViewModel)
        }
    }

    override fun createStateHolder(): WalletOnboardingCoordinatorStateHolder {
        return with(getInput()) {
            // The arguments are positional, so their order must match the constructor. Only the
            // first seven come from input and analytics; the rest are fixed starting values.
            WalletOnboardingCoordinatorStateHolder(
                fromPreAuth,
                onboardingApis,
                analytics.hasNfcHce(),
                configVM,
                userProfile,
                nfcNotAllowed,
                dateProvider,
                null,
                false,
                false,
                null,
                "",
                null,
                null,
                null,
                PaycardMode.OFF,
                null,
                false,
                false,
                false,
                null,
            )
        }
    }

    /**
     * The animation starts visible so it shows before loadKycStatus runs.
     */
    override fun createViewState(stateHolder: WalletOnboardingCoordinatorStateHolder): WalletOnboardingViewState =
        WalletOnboardingViewState(
            progressVisible = false,
            isAnimationVisible = true,
            exitVisible = true,
            onboardingApis = stateHolder.onboardingApis
        )
}
