package app.signup

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.networking.api.models.Either
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import app.account.AccountRepository
import app.analytics.FirebaseTracker
import app.config.AppFlavor
import app.config.BranchAnalytics
import app.coroutine.StateUpdateLambda
import app.diagnostics.resolveFirst
import app.logging.LoggerTagDelegate
import app.logging.logDefault
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthWalletHandler
import app.reporting.reportError
import app.ui.theme.LocationMode
import app.ui2.TermsSwipeHelper
import app.usecase.PerformSignUpUseCase
import article.content.OnboardingStateUpdater

/**
 * Turns each sign-up screen's output into state updates and navigation events. Outputs a handler
 * does not expect go to onUnexpectedOutput.
 */
class OnboardingViewModel2(
	val analytics: BranchAnalytics,
	val accountRepository: AccountRepository,
	val firebaseTracker: FirebaseTracker,
	val performSignUp: PerformSignUpUseCase,
	val preAuthWalletHandler: PreAuthWalletHandler,
) : BaseViewModel<SignUpCoordinatorStateHolder, SignUpCoordinatorInput, OnboardingOutput, OnboardingEffect>() {

	private suspend fun handleInstantCardPrompt(output: SignUpInstantCardPromptOutput) {
		when (output) {
			is SignUpInstantCardPromptOutput.Continue -> {
				// The state is updated with the prompt output before branching, so all three paths
				// see it.
				setState(NavigationHandler(output, 9))
				if (output.hasCard) {
					// has card: straight to card activation via look up
					emitEvent(NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.LookUpAccount)))
				} else if (analytics.brand != AppFlavor.Branch) {
					// doesn't have card, but not branch flavor
					sendEvent(ShowUnsupportedFlavor)
				} else {
					// doesn't have card: org search
					setState(OnboardingStateUpdater(13))
					emitEvent(
						NavigateToOrganizationSearch(
							OrganizationSearchInput(LocationMode.SignUp, null, null),
							false
						)
					)
				}
			}
			is SignUpInstantCardPromptOutput.BackClicked -> {
				emitEvent(NavigateBack)
			}
			else -> onUnexpectedOutput()
		}
	}

	private suspend fun handleRedirect(output: SignUpRedirectOutput) {
		when (output) {
			is SignUpRedirectOutput.CloseClicked -> {
				emitEvent(NavigateBack)
			}
			is SignUpRedirectOutput.GetHelpClicked -> {
				emitEvent(NavigateToHelp)
			}
			is SignUpRedirectOutput.ButtonClicked -> {
				// The URL and org name are read from the current state at click time, so they must
				// be set before this screen is reached.
				val currentState = currentState()
				emitEvent(
					LaunchRedirectUrl(
						currentState.redirectUrl,
						currentState.selectedOrgName
					)
				)
			}
			else -> onUnexpectedOutput()
		}
	}

	private suspend fun handleTerms(output: TermsOutput) {
		when (output) {
			is TermsOutput.BackClicked -> {
				setState(OnboardingStateUpdater(10))
				emitEvent(NavigateBack)
			}
			is TermsOutput.ContinueClicked -> {
				// Without terms data the pair falls back to (null, null), so the flow ends in
				// NoTermsAvailable instead of failing.
				val currentStepTerms = currentState().termsData?.let {
					TermsSwipeHelper.currentTermAndNext(it)
				} ?: null to null
				// we need a current term to work with
				val currentTerm = currentStepTerms.first
				val nextTerm = currentStepTerms.second
				currentTerm?.let {
					// The state moves on to the next term before navigating to the current one. On
					// the last term, nextTerm is null.
					setState(TermsStateUpdate(nextTerm, 0))
					emitEvent(NavigateToTerms(it))
				} ?: emitEvent(NoTermsAvailable)
			}
			else -> onUnexpectedOutput()
		}
	}

	private suspend fun handleUpdatePhoneResult(output: UpdatePhoneCoordinatorOutput) {
		// Any output other than Success navigates back.
		if (output is UpdatePhoneCoordinatorOutput.Success) {
			val welcomeInput = getWelcomeInput()
			emitEvent(NavigateToWelcome(welcomeInput))
		} else {
			emitEvent(NavigateBack)
		}
	}

	private suspend fun handleCoordinatorInput() {
		input.let {
			when (it) {
				is SignUpCoordinatorInput.ActivateInstantCardDeepLink ->
					sendEvent(InitializeForActivateInstantCardDeepLink(it.barcode))
				is SignUpCoordinatorInput.OrganizationSearchDeepLink ->
					sendEvent(InitializeForOrganizationSearchDeepLink(it.orgSearchDeepLink))
				is SignUpCoordinatorInput.RegularSignUp -> {
					setState(OnboardingStateUpdater(12))
					emitEvent(NavigateToAppIntroduction(null))
				}
				is SignUpCoordinatorInput.SsoLogin -> sendEvent(NavigateToSsoLogin)
				is SignUpCoordinatorInput.SsoSignUp -> sendEvent(InitializeForSsoSignUp(it.ssoValidation))
			}
		}
	}

	/**
	 * Perform an instant card look up, and send output based on the result.
	 */
	private suspend fun lookUpUnclaimedUser(barcode: String) {
		// One tag serves both the error report and the exception log.
		val logTag = LoggerTagDelegate()
		try {
			when (val result = accountRepository.fetchAccountReservation(barcode = barcode)) {
				is Success -> {
					result.value.let {
						val lookUpResult = InstantCardLookUpResult(
							it.userToken,
							it.organizationId,
							InstantCardActivationMethod.Camera(barcode)
						)
						// The look up result is stored in state before
						// ContinueAfterInstantCardLookup is sent, so the token and organization id
						// are already in state when that event is handled.
						setState(StateUpdateLambda(lookUpResult, 6))
						sendEvent(ContinueAfterInstantCardLookup(lookUpResult))
					}
				}
				is Failure -> {
					// The repository failure is reported, then shown as a dialog built from that
					// same error.
					logTag.resolveFirst().reportError(result.error)
					result.error.let {
						hideLoading()
						emitEvent(ShowErrorDialog(it.getDialogContent(), true))
					}
				}
			}
		} catch (e: Exception) {
			// any unexpected failure is shown as an unknown error with code 905
			val apiError = UnknownError(e, 905, DialogContent.Error(code = 905))
			logTag.resolveFirst().logDefault(e)
			// Both failure paths hide loading before they show the error dialog.
			hideLoading()
			emitEvent(ShowErrorDialog(apiError.getDialogContent(), true))
			Either.failure(apiError)
		}
	}
}
