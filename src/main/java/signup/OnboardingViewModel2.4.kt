package signup

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import app.config.AppConfiguration
import app.ui2.TermsSwipeHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.LoggerTagDelegate
import logging.logError
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.preauth.OrganizationRepository
import app.preauth.PreAuthTermsHandler
import reporting.logWarning
import results.ResultUtils
import tagging.toTaggedLogger
import app.terms.TermsFailure
import app.suspend.UserRepository
import viewstate.OnboardingViewState2

class OnboardingViewModel2 : BaseViewModel {
  private val savedStateHandle: SavedStateHandle
  private val coroutineDispatcher: CoroutineDispatcher
  private val preAuthCheckOrganizationUseCase: OrganizationRepository
  private val liveUserPreferences: UserRepository
  private val appConfiguration: AppConfiguration
  private val preAuthTermsHandler: PreAuthTermsHandler
  private val eventTracker: EventTracker

  @Inject
  constructor(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcher: CoroutineDispatcher,
    preAuthCheckOrganizationUseCase: OrganizationRepository,
    liveUserPreferences: UserRepository,
    appConfiguration: AppConfiguration,
    preAuthTermsHandler: PreAuthTermsHandler,
    eventTracker: EventTracker
  ) {
    this.savedStateHandle = savedStateHandle
    this.coroutineDispatcher = coroutineDispatcher
    this.preAuthCheckOrganizationUseCase = preAuthCheckOrganizationUseCase
    this.liveUserPreferences = liveUserPreferences
    this.appConfiguration = appConfiguration
    this.preAuthTermsHandler = preAuthTermsHandler
    this.eventTracker = eventTracker
  }

  private suspend fun fetchTerms() {
    val logger = LoggerTagDelegate()
    try {
      when (val result = preAuthTermsHandler.fetchTerms()) {
        is Success -> {
          val terms = result.value
          // Loading is hidden on every path before the navigation or dialog event is emitted.
          hideLoading()
          if (terms.isEmpty()) {
            // No pending terms, so the flow moves on without the terms screen.
            emitEvent(OnboardingNavigation.Empty)
          } else {
            // Only account-type terms are considered; nextTerm yields the screen state to show and
            // the data stored for the remaining terms.
            val (termsState, termsData) =
              TermsSwipeHelper.nextTerm(TermsSwipeHelper.filterByType(terms, TermsFailure.ACCOUNT))
            // Store the terms data before navigating, so the terms screen can read it from the
            // state holder.
            updateStateHolder {
              copy(
                termsData = termsData
              )
            }
            // A null state means there is no term to show, so no navigation is emitted.
            termsState?.let { emitEvent(OnboardingNavigation.NavigateToTerms(it)) }
          }
        }
        is Failure -> {
          val error = result.value
          ResultUtils.reportError(logger.toTaggedLogger(), error)
          hideLoading()
          emitEvent(OnboardingNavigation.ShowErrorDialog(error.dialogContent, false))
        }
      }
    } catch (exception: Exception) {
      // Exceptions thrown outside the returned result still end in an error dialog, using the
      // fixed code 905 for both the error and its dialog.
      val error = ApiError.UnknownError(exception, 905, DialogContent.Error(code = 905))
      logger.toTaggedLogger().logError(exception)
      hideLoading()
      emitEvent(OnboardingNavigation.ShowErrorDialog(error.dialogContent, false))
    }
  }

  private suspend fun handleOutput(output: AppIntroductionOutput) {
    when (output) {
      is AppIntroductionOutput.BackClicked -> {
        emitEvent(OnboardingNavigation.Back)
      }
      is AppIntroductionOutput.ContinueClicked -> {
        val currentStateHolder = getStateHolder()
        when (val navigationReason = currentStateHolder.appIntroductionNavigationReason) {
          is AppIntroductionNavigationReason.ManualSignUp -> {
            emitEvent(OnboardingNavigation.ManualSignUp)
          }
          is AppIntroductionNavigationReason.OrgSearchDeepLink -> {
            // A non-blank SSO URL takes precedence over auto-join and the redirect fallback.
            if (!navigationReason.organization.ssoUrl.isNullOrBlank()) {
              emitEvent(
                OnboardingNavigation.NavigateToSignUpRedirect(
                  navigationReason.organization.name,
                  navigationReason.organization.logoUrl
                )
              )
            } else if (navigationReason.organization.autoJoinDefaultLocation) {
              emitEvent(OnboardingNavigation.Terms)
            } else {
              // sendEvent launches its own coroutine, so this emission is not awaited and may run
              // after handleOutput returns.
              sendEvent(
                OnboardingNavigation.NavigateToSignUpRedirectFallback(
                  navigationReason.organization.onboardingRedirectDeeplink,
                  navigationReason.organization.name
                )
              )
            }
          }
          is AppIntroductionNavigationReason.ActivateInstantCardDeepLink -> {
            if (!navigationReason.organization.ssoUrl.isNullOrBlank()) {
              emitEvent(
                OnboardingNavigation.NavigateToSignUpRedirect(
                  navigationReason.organization.name,
                  navigationReason.organization.logoUrl
                )
              )
            } else if (!navigationReason.organization.onboardingRedirectDeeplink.isNullOrBlank()) {
              sendEvent(
                OnboardingNavigation.NavigateToSignUpRedirectFallback(
                  navigationReason.organization.onboardingRedirectDeeplink,
                  navigationReason.organization.name
                )
              )
            } else {
              // The organization and the loading flag are stored before Terms is emitted, so the
              // next step sees both.
              updateStateHolder {
                copy(
                  orgSsoInstant = navigationReason.organization,
                  isLoading = true
                )
              }
              emitEvent(OnboardingNavigation.Terms)
            }
          }
        }
      }
      else -> onUnexpectedOutput()
    }
  }

  suspend fun getWelcomeInput(): WelcomeInput {
    val preferences = liveUserPreferences.get()
    // A blank first name, such as "  ", falls back to the full user name.
    val firstName = preferences.userFirstName.takeUnless { it.isBlank() } ?: preferences.userName
    return WelcomeInput(
      showSuccessIcon = false,
      userFullName = firstName
    )
  }

  private fun sendEvent(event: OnboardingNavigation) {
    viewModelScope.launch(coroutineDispatcher) { emitEvent(event) }
  }

  private suspend fun onUnexpectedOutput() {
    "Unexpected output".logWarning(getLogger2())
    emitEvent(OnboardingNavigation.Unknown)
  }

  private suspend fun hideLoading() {
    updateViewState {
      copy(
        isLoading = false
      )
    }
  }

  private suspend fun showLoading() {
    updateViewState {
      copy(
        isLoading = true
      )
    }
  }

  suspend fun submitEmail(email: String) {
    // The email is stored before identifyUser is called.
    preAuthCheckOrganizationUseCase.update { copy(email = email) }
    eventTracker.identifyUser()
  }

  protected override fun getViewStateHolderProperty(): SavedStateHandle {
    return savedStateHandle
  }

  protected override fun onLoadingChanged(isLoading: Boolean) {
    // Terms are fetched only when loading switches on, never when it switches off.
    if (isLoading) {
      viewModelScope.launch(coroutineDispatcher) {
        val preferences = liveUserPreferences.get()
        // Without a non-blank country, terms are not fetched.
        if (preferences.country == null || preferences.country!!.isBlank()) return@launch
        fetchTerms()
      }
    }
  }

  protected override fun createStateHolder(): SignUpCoordinatorStateHolder {
    return SignUpCoordinatorStateHolder(0)
  }

  protected override fun createViewState(stateHolder: SignUpCoordinatorStateHolder): OnboardingViewState2 {
    val input = getInput()
    // Only inputs that are neither a regular nor an SSO sign-up start out loading.
    val isLoading = input !is SignUpCoordinatorInput.RegularSignUp &&
      input !is SignUpCoordinatorInput.SsoSignUp
    return OnboardingViewState2(
      isLoading = isLoading
    )
  }
}
