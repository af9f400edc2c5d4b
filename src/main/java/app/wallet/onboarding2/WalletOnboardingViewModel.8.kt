package app.wallet.onboarding2

import account.model.CardTier
import account.model.CardType
import account.model.CustomerType
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.U
import app.analytics.Analytics
import app.cardprogram.CardProgramRepository
import app.coroutines.CoroutineScopeProvider
import app.errors.reportError
import app.logging.LoggerTagDelegate
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.result.logger
import app.result.resolveOrFallback
import app.terms.TermsFailure
import app.ui2.TermsSwipeHelper
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerInput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

class WalletOnboardingViewModel(
    private val savedState: U,
    private val ioDispatcher: CoroutineScopeProvider,
    private val analytics: Analytics,
    private val cardProgramRepository: CardProgramRepository
) : BaseViewModel() {

    private var shouldKeepToggleVisible by mutableStateOf(false)

    override suspend fun onEvent(viewEvent: WalletOnboardingViewEvent) {
        when (viewEvent) {
            WalletOnboardingViewEvent.OnForgetThisScreenCalled -> {
                savedState.handle[KEEP_THIS_SCREEN_AT_TOP_KEY] = false
            }

            is WalletOnboardingViewEvent.BackClicked -> {
                // The flag is stored so that a later FetchTermsData knows the back handler already
                // decided whether the switch is shown.
                shouldKeepToggleVisible = !viewEvent.shouldRemoveSwitch
                updateStateHolder { state ->
                    state.copy(showFlagSwitchButton = shouldKeepToggleVisible)
                }
            }

            WalletOnboardingViewEvent.BackClickedFromTermsPrimer -> {
                shouldKeepToggleVisible = true
                updateStateHolder { state ->
                    state.copy(showFlagSwitchButton = shouldKeepToggleVisible)
                }
            }
        }
    }

    override suspend fun onInput(viewInput: WalletOnboardingViewInput) {
        when (viewInput) {
            is WalletOnboardingViewInput.OnStartSignupClick -> {
                // This cast throws ClassCastException when the state is not PrimerState, unlike
                // the safe cast in the hybrid check handler.
                val currentState = viewState.value as WalletOnboardingViewState.PrimerState
                _viewState.emit(currentState.copy(showContinueButton = false))
                when (viewInput.isHybrid) {
                    true -> emitEvent(NavigateToHybridWalletCheck(isDeviceV2Eligible = viewInput.isDeviceV2))
                    false -> emitEvent(GenerateAnAuthLink(viewInput.qrCode))
                }
            }
            is WalletOnboardingViewInput.FetchTermsData -> {
                // Both back handlers show the switch whenever they set this flag to true, so the
                // update is needed only when the flag is false.
                if (shouldKeepToggleVisible.not()) {
                    updateStateHolder { state ->
                        state.copy(showFlagSwitchButton = true)
                    }
                }
                fetchTermsState(viewInput.supportedLocales)
            }
            is WalletOnboardingViewInput.OnSuccessfulLoginRedirect -> {
                if (viewInput.isDeviceV2Eligible) {
                    emitEvent(OnStartTermsSignup)
                } else {
                    // When feature is null it stays null and only the failure event follows.
                    updateStateHolder { state ->
                        state.copy(feature = state.feature?.copy(isPaycardV2 = false)) // set to false
                    }
                    emitEvent(v2GateFailedEvent)
                }
            }
            is WalletOnboardingViewInput.OnHybridWalletCheckComplete -> {
                // When the state is not PrimerState, the hybrid result is dropped and no
                // navigation event is sent.
                val prevState = getViewState().value as? WalletOnboardingViewState.PrimerState ?: return

                _viewState.emit(
                    prevState.copy(
                        hybridOnboardingSource = viewInput.source?.let { HybridOnboardingSource(
                            id = it
                        ) }
                    )
                )
                when (viewInput.gate) {
                    HybridGate.PROCEED_GENERATE -> emitEvent(GenerateAnAuthLink(viewInput.qrCode))
                    HybridGate.PROCEED_SIGNUP -> emitEvent(OnStartTermsSignup)
                    HybridGate.ALREADY_ACTIVATED -> emitEvent(RedirectToAlreadyActivatedCard)
                    HybridGate.FEATURE_DISABLED -> emitEvent(v2GateFailedEvent)
                    HybridGate.CHECK_FAILED -> {
                        emitEvent(EventWrapper(BaseViewEvent.RemoteAPIError.NonResolvableError()))
                    }
                }
            }
            is v2OnboardingPrimerCloseClicked -> emitEvent(HybridQrScannerFailed(shouldOpenNativeOnboarding = viewInput.shouldOpenNativeOnboarding))
        }
    }

    private suspend fun fetchTermsState(
        supportedLocales: List<String>
    ) {
        val prev = (viewState.value as WalletOnboardingViewState.PrimerState)
        _viewState.emit(prev.copy(showProgressBar = true))

        val loggerTag = LoggerTagDelegate()
        try {
            val customerTypeResult = cardProgramRepository.cardProgramService.getCachedCardProgram()
                .resolveOrFallback(CustomerType.CONSUMER)

            val customerType = when (customerTypeResult) {
                is Success -> {
                    val loading = viewState.value as WalletOnboardingViewState.PrimerState
                    _viewState.emit(loading.copy(showProgressBar = false))
                    customerTypeResult()
                }
                is Failure -> {
                    // On failure the error is reported and the function returns before any terms
                    // or navigation event.
                    reportError(loggerTag.logger(), customerTypeResult())
                    return
                }
            }
            val holder = getStateHolder() as WalletOnboardingCoordinatorStateHolder
            val isWalletUpgrade = holder.d
            val isPaycard = holder.n?.n == true || holder.q == CardType.PAYCARD

            // Terms variant is chosen by customer type first, then by paycard status
            val termsFailure = when {
                // checking business flow
                customerType == CustomerType.BUSINESS -> TermsFailure.BUSINESS
                // A business customer gets BUSINESS terms even when paycard; otherwise a
                // non-paycard state gets PREMIER and a paycard state gets ESSENTIAL.
                !isPaycard -> TermsFailure.PREMIER
                else -> TermsFailure.ESSENTIAL
            }

            val terms = TermsSwipeHelper.toTermsDataWithCard(
                supportedLocales, termsFailure, isWalletUpgrade
            )

            updateStateHolder(UpdateTermsData(terms))

            // Determine CardTier with explicit logic
            val (selectedCardTier, businessFlow) = when {
                // Order matters: the paycard test comes first, so a paycard state gives PAYCARD
                // even when the MINOR test would also pass, and BUSINESS is reached only when
                // neither matches.
                holder.n?.n == true || holder.q == CardType.PAYCARD -> {
                    // PAYCARD scenario
                    CardTier.PAYCARD to false
                }
                holder.n?.g == true && holder.n?.m == true -> {
                    // MINOR scenario
                    CardTier.MINOR to false
                }
                // Only the business branch resets the coordinator state and sets the hybrid flag
                // in the primer input; the reset runs after the terms data was written above.
                customerType == CustomerType.BUSINESS -> {
                    // BUSINESS scenario: the coordinator state is reset first
                    updateStateHolder(ResetCoordinatorState)
                    CardTier.STANDARD to true
                }
                else -> {
                    // STANDARD scenario (default)
                    CardTier.STANDARD to false
                }
            }

            val data = CardTermsPrimerInput(
                customerTypeSelectedTier = selectedCardTier,
                isHybridCardOnboarding = businessFlow,
                isPaycardV2 = holder.p == PaycardMode.V2,
                isWalletUpgrade = isWalletUpgrade
            )
            // Navigation happens only after the terms data is stored and the tier is chosen.
            emitEvent(NavigateToCardTermsPrimer(data))
        } catch (throwable: Exception) {
            // Any exception is logged and wrapped as an unknown error
            val error = UnknownError(
                throwable,
                905,
                DialogContent.Error(errorCode = 905)
            )
            loggerTag.logger().logError(throwable)
            Either.failure(error)
        }
    }
}
