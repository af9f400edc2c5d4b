/*
 * Drives an onboarding flow by turning the results of the landing, app introduction, phone number,
 * phone code, passcode, account status and update-phone screens into navigation, dialog and toast
 * events. State shared between steps lives in an immutable holder, replaced by copy, that keeps
 * isLoginFlow and the stripped and formatted phone numbers; the view state only carries the
 * loading flag. In the phone login path, the landing leads to phone number entry, which stores the
 * numbers and sends a code. Code entry then logs in and opens the passcode screen, and its
 * Continue loads the account to pick welcome or wallet onboarding. A signup deep link instead
 * checks the SSO token and runs completeSignIn, which picks a location and opens the passcode
 * screen. Remote calls go through safeApiCall and handle, and each path hides the loading state on
 * success and on failure.
 */
package app.onboarding.navigation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AccountStateLookup
import app.account.LoginUseCase
import app.account.OnboardingLocationsLoader
import app.account.UserDetailsFetcher
import app.analytics.IdentifierTracker
import app.auth.login.LoginUriBuilder
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import app.errors.toLogInCodeDialogContent
import app.logging.logWarning
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.ApiError
import app.model.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.coroutines.CancellationException
import app.onboarding.deeplink.NotOnRoster
import app.onboarding.deeplink.PhoneMismatch
import signup.SignUp
import app.preauth.AuthSessionStore
import app.preauth.PreAuthRalvaTorHandler
import app.signup.send.SendCodeDefaults
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.support2.SupportSubmitter
import analytics.MixpanelApi
import com.alleria.models.api.wallet.AccountState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInCodeRequest
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorInput
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorStateHolder
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class UpcOnboardingCoordinatorViewModel(
  private val authHandler: SendCodeDefaults,
  internal val authRepository: AuthSessionStore,
  private val locationRepository: LocationRepository,
  private val unauthenticatedRalvaTorRepository: PreAuthRalvaTorHandler,
  private val performLogin: LoginUseCase,
  private val supportSubmitter: SupportSubmitter,
  private val firebaseTracker: IdentifierTracker,
  private val getAccountState: AccountStateLookup,
  private val getAndPersistUserDetails: UserDetailsFetcher,
  private val getUpcSignUpUrl: LoginUriBuilder,
  private val getUserLocations: OnboardingLocationsLoader,
  private val mixpanelAPI: MixpanelApi,
  private val userRepository: UserRepository,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
  init {
    initialize()
  }

  override fun createStateHolder(): UpcOnboardingCoordinatorStateHolder = UpcOnboardingCoordinatorStateHolder()

  /**
   * The initial view state is built from fixed flags and does not read the state holder;
   * showLoadingState and hideLoadingState later change only its second flag.
   */
  override fun createViewState(stateHolder: StateHolder): CoordinatorViewState = CoordinatorViewState(true, false)

  /**
   * The cast throws if the base class was given any other input type, so every reader of
   * deeplinkString, dialogContent and so on relies on this coordinator being started with
   * UpcOnboardingCoordinatorInput.
   */
  private fun getInput(): UpcOnboardingCoordinatorInput = input as UpcOnboardingCoordinatorInput

  private suspend fun holder(): UpcOnboardingCoordinatorStateHolder = getStateHolder() as UpcOnboardingCoordinatorStateHolder

  /**
   * The transform runs on the current holder and must return a new copy, because the holder is
   * never mutated in place; every write in this class goes through copy.
   */
  private suspend fun updateHolder(transform: UpcOnboardingCoordinatorStateHolder.() -> UpcOnboardingCoordinatorStateHolder) =
    updateStateHolder { (it as UpcOnboardingCoordinatorStateHolder).transform() }

  /**
   * On the first load the landing's handler is entered with no output (ClearStateContinuation's
   * frame), which it ignores; the account lookup runs only after the passcode or wallet onboarding.
   */
  override fun onLoadingChanged(isLoading: Boolean) {
    // This fires each time loading turns on, not only once, and the null output is dropped by the
    // as? cast in sendEvent.
    if (isLoading) {
      sendEvent(HandleUpcLandingOutput(null))
    }
  }

  suspend fun handleCoordinatorInput() {
    // A deep link takes precedence over an initial dialog.
    val deeplinkString = getInput().deeplinkString
    if (deeplinkString != null) {
      handleDeepLink(Uri.parse(deeplinkString))
    } else {
      val dialogContent = getInput().dialogContent
      if (dialogContent != null) {
        // The dialog is emitted from a separate coroutine, so this method returns without waiting
        // for it to be collected.
        viewModelScope.launch(dispatcher) { emitEvent(ShowDialog(dialogContent)) }
      }
    }
  }

  suspend fun signUpWithSso(token: String) {
    showLoadingState()
    // The try also covers the tracking call and completeSignIn, so an IllegalStateException from
    // either of them also ends on the landing screen.
    try {
      authHandler.requireUserId(token)
      val properties = HashMap<String, Any>()
      properties["sso"] = true
      mixpanelAPI.trackMap("sign_up", properties)
      completeSignIn()
      // Returning here skips the landing navigation below, which is reached only after the catch.
      return
    } catch (e: IllegalStateException) {
      hideLoadingState()
    }
    emitEvent(NavigateToLanding(false))
  }

  suspend fun handleDeepLink(deeplinkURI: Uri) {
    // Only an exact path match opens phone entry directly; any other path falls through to the
    // query parameters.
    when (deeplinkURI.path) {
      "onboarding/account/login" -> emitEvent(NavigateToPhoneNumberEntry(false))
      else -> when {
        // The source check comes before action_type, so a link with this source goes to the
        // landing even if it also names an action.
        deeplinkURI.getQueryParameter("source") == "uber-driver-mobile-app" -> emitEvent(NavigateToLanding(true))
        else -> {
          val action = when (deeplinkURI.getQueryParameter("action_type")) {
            "signup" -> SignUp(deeplinkURI.getQueryParameter("token").orEmpty())
            "phone_mismatch" -> PhoneMismatch
            "not_on_roster" -> NotOnRoster
            else -> null
          }
          when (action) {
            is SignUp -> {
              // Clearing isLoginFlow here makes the later welcome screen get true as its first
              // argument, through the negation in loadAccountAndLogIn.
              updateHolder { copy(isLoginFlow = false) }
              signUpWithSso(action.token)
            }
            is NotOnRoster -> emitEvent(NavigateToAccountStatusRedirect)
            is PhoneMismatch -> emitEvent(NavigateToAccountStatus)
            else -> {
              logger.logWarning("Unknown Action Type", null)
              emitEvent(NavigateToLanding(false))
            }
          }
        }
      }
    }
  }

  suspend fun completeSignIn() {
    val userId = authHandler.userId
    // The user details fetch is launched and not awaited, so it runs alongside the location and
    // passcode work, and its failure cannot stop this sign-in.
    viewModelScope.launch(dispatcher) { getAndPersistUserDetails.fetchUserDetails(userId) }
    // A UPC user with no locations is not sent to the location picker.
    when (val result = getUserLocations.loadLocations(userId = userId, handleSingleLocationLater = true)) {
      is Either.Success -> {
        val locations = result.value
        if (locations.isNotEmpty()) {
          // With several locations only the first is stored; with an empty list the location
          // repository and tracker are left untouched.
          val locationId = locations.first().id
          locationRepository.update { copy(locationId = locationId) }
          firebaseTracker.trackLocationId(locationId)
        }
        safeApiCall(
          onError = { error ->
            emitEvent(ShowDialog(error.dialogContent))
            hideLoadingState()
          },
        ) {
          // Both requests run in parallel; the passcode flow depends on the second one.
          val results = coroutineScope {
            val authData = async { authRepository.loadAuthData() }
            val hasPasscode = async { authRepository.authManager.hasPasscode() }
            Pair(authData.await(), hasPasscode.await())
          }
          // The stored auth data is read for the pair below; only the passcode answer can fail.
          val authData = results.first
          handle(
            results.second,
            onSuccess = { hasPasscode ->
              val values = NTuple2(authData, hasPasscode)
              val flow = if (hasPasscode) {
                // An existing passcode is verified, otherwise a new one is added; the Add flow
                // here gets two resource ids, unlike the default Add() used after code login.
                PasscodeEntryFlow.Verify(true, false)
              } else {
                PasscodeEntryFlow.Add(2131886199, 2131886243)
              }
              emitEvent(NavigateToPasscodeEntry(PasscodeEntryInput(flow, true, false)))
              hideLoadingState()
              Either.success(values)
            },
            onFailure = { error ->
              emitEvent(ShowDialog(error.dialogContent))
              hideLoadingState()
            },
          )
        }
      }
      is Either.Failure -> {
        // A failed location load stops sign-in before any passcode check, hiding the loading state
        // and showing the error dialog.
        hideLoadingState()
        emitEvent(ShowDialog(result.value.dialogContent))
      }
    }
  }

  /** The loading overlay of the coordinator is its overlay view. */
  suspend fun hideLoadingState() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }

  /**
   * Runs after the passcode screen reports Continue, and decides between the welcome screen and
   * wallet onboarding.
   */
  suspend fun loadAccountAndLogIn() {
    showLoadingState()
    safeApiCall(
      onError = { error ->
        hideLoadingState()
        emitEvent(ShowDialog(error.dialogContent))
      },
    ) {
      handle(
        getAccountState.getAccountState(),
        onSuccess = { accountState ->
          val userPreferences = userRepository.getUserPreferences()
          when (accountState) {
            is AccountState.HasAccount -> {
              val holder = holder()
              // A blank userName falls back to the first name: for example, userName "  " with
              // userFirstName "Ana" gives "Ana".
              val name = userPreferences.userName.ifBlank { userPreferences.userFirstName }
              // WelcomeInput gets the negation of isLoginFlow: after Log In on the landing it is
              // false, and after Sign Up or an SSO signup link it is true.
              emitEvent(NavigateToWelcome(WelcomeInput(!holder.isLoginFlow, name)))
            }
            is AccountState.NoAccount -> emitEvent(NavigateToWalletOnboarding)
          }
          hideLoadingState()
        },
        onFailure = { error ->
          hideLoadingState()
          emitEvent(ShowDialog(error.dialogContent))
        },
      )
    }
  }

  suspend fun handleAppIntroductionOutput(output: AppIntroductionOutput) = when (output) {
    AppIntroductionOutput.BackClicked -> emitEvent(NavigateBackEvent)
    AppIntroductionOutput.ContinueClicked -> {
      // Continue on the introduction builds its sign-up link with the same builder as the phone
      // code screen's Sign Up.
      val uri = getUpcSignUpUrl.buildLoginUri()
      emitEvent(NavigateToSignUp(uri))
    }
  }

  suspend fun handlePhoneCodeOutput(output: PhoneCodeEntryOutput) {
    when (output) {
      is PhoneCodeEntryOutput.BackClicked -> emitEvent(NavigateBackEvent)
      is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> emitEvent(PopUpToPhoneEntry())
      is PhoneCodeEntryOutput.SignUpClicked -> {
        val uri = getUpcSignUpUrl.buildLoginUri()
        emitEvent(NavigateToSignUp(uri))
      }
      is PhoneCodeEntryOutput.ViewTroubleshootingClicked -> emitEvent(OpenWebLinkEvent)
      is PhoneCodeEntryOutput.ContinueClicked -> {
        showLoadingState()
        safeApiCall(
          onError = { error ->
            hideLoadingState()
            emitEvent(ShowDialog(error.dialogContent))
          },
        ) {
          // The number comes from the holder, written by handlePhoneNumberOutput before the code
          // was sent.
          val phoneNumber = holder().strippedPhoneNumber
          handle(
            performLogin.logIn(phoneNumber, output.code),
            onSuccess = { loginResult ->
              val isVerify = loginResult.second
              val flow = when {
                // The second value of the login result selects verifying an existing passcode;
                // otherwise the default Add flow is used.
                isVerify -> PasscodeEntryFlow.Verify(true, false)
                else -> PasscodeEntryFlow.Add()
              }
              hideLoadingState()
              emitEvent(NavigateToPasscodeEntry(PasscodeEntryInput(flow, true, false)))
            },
            onFailure = { error ->
              hideLoadingState()
              emitEvent(ShowDialog(error.dialogContent))
            },
          )
        }
      }
      is PhoneCodeEntryOutput.ResendCodeClicked -> sendEvent(SendLoginPhoneCode(true))
      else -> onUnexpectedOutput()
    }
  }

  suspend fun handlePhoneNumberOutput(output: PhoneNumberEntryOutput) = when (output) {
    is PhoneNumberEntryOutput.BackClicked -> emitEvent(NavigateBackEvent)
    is PhoneNumberEntryOutput.ContinueClicked -> {
      // The holder is updated before sendEvent, because the code request launched there reads both
      // numbers back from the holder.
      updateHolder {
        copy(strippedPhoneNumber = output.strippedPhoneNumber, formattedPhoneNumber = output.formattedPhoneNumber)
      }
      // sendEvent launches a new coroutine, so this handler returns before the code request
      // finishes.
      sendEvent(SendLoginPhoneCode(false))
    }
    is PhoneNumberEntryOutput.FindAccountClicked -> emitEvent(UpdatePhoneEvent)
  }

  suspend fun handleLandingOutput(output: UpcLandingOutput) = when (output) {
    UpcLandingOutput.LogInClicked -> {
      // isLoginFlow chosen here is read later by loadAccountAndLogIn to decide the welcome
      // screen's first argument.
      updateHolder { copy(isLoginFlow = true) }
      emitEvent(NavigateToPhoneNumberEntry(false))
    }
    UpcLandingOutput.SignUpClicked -> {
      updateHolder { copy(isLoginFlow = false) }
      emitEvent(NavigateToAppIntroduction)
    }
  }

  suspend fun onUnexpectedOutput() {
    // Any output a handler has no branch for ends the activity after this warning.
    logWarning(logger, "Unexpected output")
    emitEvent(FinishActivityEvent)
  }

  fun sendEvent(event: LoginPhoneAction) {
    // Each event runs in its own coroutine on the injected dispatcher; callers do not wait, and
    // two events can run at the same time.
    viewModelScope.launch(dispatcher) {
      when (event) {
        is SendLoginPhoneCode -> handleLogInCodeRequest(event)
        is LoadAccountAndLogIn -> loadAccountAndLogIn()
        // A result without an output (the screen closed without one) is ignored.
        is HandleUpcLandingOutput -> (event.output as? UpcLandingOutput)?.let { handleLandingOutput(it) }
        is HandleAppIntroductionOutput -> event.output?.let { handleAppIntroductionOutput(it) }
        is HandleAccountStatusOutput -> event.output?.let { handleAccountStatusOutput(it) }
        is HandleUpdatePhoneCoordinatorOutput -> event.output?.let { handleUpdatePhoneOutput(it) }
        else -> onUnexpectedOutput()
      }
    }
  }

  /**
   * The passcode screen checks or sets the passcode itself; Continue means it is done, so the
   * account is loaded and the user signed in.
   */
  suspend fun handlePasscodeOutput(output: PasscodeEntryOutput) = when (output) {
    // Back goes one screen back, while Close leaves the activity.
    PasscodeEntryOutput.BackClicked -> emitEvent(NavigateBackEvent)
    PasscodeEntryOutput.CloseClicked -> emitEvent(FinishActivityEvent)
    is PasscodeEntryOutput.Continue -> loadAccountAndLogIn()
    // The passcode screen starts the reset itself; nothing is left for the coordinator.
    PasscodeEntryOutput.ForgotPasscodeClickedOverride -> Unit
  }

  /** Close leaves onboarding; Continue goes on to the phone number entry to log in. */
  suspend fun handleAccountStatusOutput(output: AccountStatusOutput) = when (output) {
    is AccountStatusOutput.Close -> emitEvent(FinishActivityEvent)
    is AccountStatusOutput.Continue -> emitEvent(NavigateToPhoneNumberEntry(true))
    else -> onUnexpectedOutput()
  }

  /** After the phone number was changed the user logs in with the new one. */
  suspend fun handleUpdatePhoneOutput(output: UpdatePhoneCoordinatorOutput) = when (output) {
    // Success returns to phone number entry with true; Canceled emits nothing.
    UpdatePhoneCoordinatorOutput.Success -> emitEvent(NavigateToPhoneNumberEntry(true))
    UpdatePhoneCoordinatorOutput.Canceled -> Unit
  }

  /**
   * Used for both the first send and a resend; action.forResend chooses between a toast and
   * opening code entry.
   */
  suspend fun handleLogInCodeRequest(action: SendLoginPhoneCode) {
    showLoadingState()
    // Errors here go through toLogInCodeDialogContent instead of the plain dialogContent used by
    // other calls.
    safeApiCall(
      onError = { error ->
        hideLoadingState()
        emitEvent(ShowDialog(error.toLogInCodeDialogContent()))
      },
    ) {
      // The stripped number is sent; the formatted one is only shown on the code entry screen.
      val phoneNumber = holder().strippedPhoneNumber
      handle(
        unauthenticatedRalvaTorRepository.sendLogInCode(LogInCodeRequest(phoneNumber)),
        onSuccess = {
          hideLoadingState()
          if (action.forResend) {
            // A resend stays on the code screen and only shows the timeout toast.
            emitEvent(ShowResendTimeoutToastAction())
          } else {
            val formattedPhoneNumber = holder().formattedPhoneNumber
            emitEvent(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(formattedPhoneNumber)))
          }
        },
        onFailure = { error ->
          hideLoadingState()
          emitEvent(ShowDialog(error.toLogInCodeDialogContent()))
        },
      )
    }
  }

  /**
   * Every remote call in this class starts by calling this and must reach hideLoadingState on each
   * of its outcomes, or the overlay stays up.
   */
  suspend fun showLoadingState() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

  /**
   * Runs [block]; an exception it throws (cancellation aside) becomes an unknown error with code
   * 905, handed to [onError].
   */
  private suspend fun safeApiCall(onError: suspend (ApiError) -> Unit, block: suspend () -> Unit) {
    try {
      block()
    } catch (e: CancellationException) {
      // Cancellation is rethrown so that clearing viewModelScope stops the coroutine instead of
      // showing an error dialog.
      throw e
    } catch (e: Exception) {
      // Only Exception subclasses are caught; Errors still propagate past onError.
      onError(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
    }
  }

  /** Hands a result's value to [onSuccess], or its error to [onFailure]. */
  private suspend fun <T> handle(
    result: Either<T, ApiError>,
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (ApiError) -> Unit,
  ) = when (result) {
    is Either.Success -> onSuccess(result.value)
    is Either.Failure -> onFailure(result.value)
  }
}
