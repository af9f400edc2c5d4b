package app.wallet.onboarding2

import apilog.logApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.config.AppConfiguration
import app.config.AppFlavor
import appconfig.brand
import account.model.CardTier
import account.model.CardType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedOutput
import logbridge.toLogWriter
import logging.Logger
import app.onboarding.persona.PersonaFlowMode
import app.parcelables.SheetAction
import verification.VerificationEvent
import app.preauth.AuthSessionStore
import walletapi.ConfigState
import walletapi.PersonaScreenIntentBuilder
import walletimpl.CoordinatorStateCache
import app.preauth.TermsRepository

class WalletOnboardingViewModel(
    private val terms: TermsRepository,
    private val persona: PersonaScreenIntentBuilder,
    private val config: ConfigState,
    private val accountState: AppConfiguration,
    private val sessionStore: AuthSessionStore,
    private val coordinatorStateCache: CoordinatorStateCache,
) : BaseViewModel<WalletOnboardingViewState, WalletOnboardingOutput, WalletOnboardingState>() {

    private suspend fun loadInstantCardStatus() {
        updateViewState { copy(isLoading = true) }

        val coordinatorState = loadCoordinatorState()
        // Paycard is chosen if either the KYC status flags it or the account type is PAYCARD. A
        // null kycStatus falls back to the account type alone.
        val isPaycard = coordinatorState.kycStatus?.isPaycardAccount == true || coordinatorState.accountType == CardType.PAYCARD

        val logger = Logger()
        try {
            val result = if (isPaycard) {
                terms.api.loadPaycardTerms()
            } else {
                terms.api.loadTerms()
            }

            when (result) {
                is Failure -> {
                    logger.toLogWriter().logApiError(result.error)
                    // Loading is cleared on every path, including the catch block, before the next
                    // state or event goes out, so the spinner never stays up.
                    updateViewState { copy(isLoading = false) }
                    emitEvent(WalletOnboardingState.RetryRequestAction(result.error.dialogContent))
                }

                is Success -> {
                    updateViewState { copy(isLoading = false) }
                    // An empty terms result means there is nothing to show, so the default UI
                    // state is used. Any non-empty result is shown as details.
                    if (result.value.isEmpty()) {
                        dispatchAction(WalletOnboardingState.DefaultUiState(status = true))
                    } else {
                        dispatchAction(WalletOnboardingState.DetailsAction(result.value))
                    }
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.toLogWriter().logException(e)
            updateViewState { copy(isLoading = false) }
            emitEvent(WalletOnboardingState.RetryRequestAction(error.dialogContent))
        }
    }

    private suspend fun routeAfterCardCheck() {
        // On this brand a usable active card leads to a fixed input (standard tier, business, no
        // subscription), whatever the stored card account holds. Otherwise an error state is
        // shown.
        if (accountState.brand == AppFlavor.UberProCard) {
            val coordinatorState = loadCoordinatorState()
            if (coordinatorState.cardAccount?.hasUsableActiveCard() == true) {
                emitEvent(
                    WalletOnboardingState.NavigateToAccountFeatureList(
                        AccountFeatureListInput(
                            accountType = CardTier.STANDARD,
                            isBusinessAccount = true,
                            hasSubscription = false,
                            hideActionButtons = false,
                        ),
                    ),
                )
            } else {
                dispatchAction(WalletOnboardingState.ErrorAction)
            }
            // Returning here keeps this brand out of the generic route below.
            return
        }

        val coordinatorState = loadCoordinatorState()
        // With no card account, no navigation event is sent at all.
        val cardAccount = coordinatorState.cardAccount ?: return
        emitEvent(
            WalletOnboardingState.NavigateToAccountFeatureList(
                AccountFeatureListInput(
                    accountType = cardAccount.walletAccountType,
                    isBusinessAccount = cardAccount.isBusinessAccount(),
                    hasSubscription = config.hasGalveMexTab(),
                    hideActionButtons = false,
                ),
            ),
        )
    }

    private suspend fun handleAccountApprovedOutput(options: VerificationEvent) {
        when (options) {
            is AccountApprovedOutput.ContinueClicked -> {
                // The state change is applied before the reload so the passcode flags are read
                // from the updated state.
                applyStateChange(CoordinatorState.SetActivatePrivateCard)
                val coordinatorState = loadCoordinatorState()
                emitEvent(
                    buildPasscodeEntryState(
                        flow = PasscodeEntryFlow.Add(),
                        isSettings = false,
                        weltaFenFlow = coordinatorState.isWeltaFenFlow,
                        allowCancellation = coordinatorState.allowFlowCancellation,
                    ),
                )
            }

            is AccountApprovedOutput.CloseClicked -> emitEvent(WalletOnboardingState.None)

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleAccountTypeSelection(it: SheetAction) {
        when (it) {
            is AccountTypeSelectionOutput.ContinueClicked -> applyStateChange(CoordinatorState.AccountTypeSelected(it))

            is AccountTypeSelectionOutput.CompareAccountsClicked -> {
                // Comparing accounts changes no coordinator state and ends here.
                emitEvent(WalletOnboardingState.ActiveButtonState)
                return
            }

            else -> {
                // Unexpected outputs are handled and stop here, so only ContinueClicked reaches
                // the code below.
                handleUnexpectedOutput()
                return
            }
        }

        // This is loaded after AccountTypeSelected is applied, so it reflects the selection.
        val coordinatorState = loadCoordinatorState()
        val selectedAccountType = it.accountType

        when (selectedAccountType) {
            CardType.STANDARD -> {
                val instantCardLookUpResult = coordinatorState.instantCardLookUpResult
                // An existing account is inferred from a non-null look-up result. Without one, the
                // token passed on is null.
                val hasExistingAccount = instantCardLookUpResult != null
                val isLocationLinked = coordinatorState.usingLocationLink
                val isPasscodeConfirmed = coordinatorState.isPasscodeConfirmed

                val flowType = PersonaFlowType.Onboarding(
                    flowMode = PersonaFlowMode.STANDARD,
                    hasExistingAccount = hasExistingAccount,
                    isLocationLinked = isLocationLinked,
                    isPasscodeConfirmed = isPasscodeConfirmed,
                    token = instantCardLookUpResult?.userToken,
                )
                val personaInput = PersonaInput(flowType)
                emitEvent(WalletOnboardingState.LaunchPersonaAction(personaInput))
            }

            CardType.PAYCARD -> {
                // Paycard skips the persona step and goes straight to passcode entry, with the
                // same flags as the approved-account continue path.
                emitEvent(
                    buildPasscodeEntryState(
                        flow = PasscodeEntryFlow.Add(),
                        isSettings = false,
                        weltaFenFlow = coordinatorState.isWeltaFenFlow,
                        allowCancellation = coordinatorState.allowFlowCancellation,
                    ),
                )
            }
        }
    }

}
