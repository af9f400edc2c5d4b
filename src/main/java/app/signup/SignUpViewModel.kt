package app.signup

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import app.config.AppConfiguration
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.preauth.OrganizationRepository
import app.ui.theme.LocationMode
import app.preauth.PreAuthTermsHandler
import app.preauth.PreAuthWhiteLabelHandler
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import app.logging.LoggerRegistry
import app.logging.LoggerTag
import app.logging.ext.asLogger
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.passcode.PasscodeRequirement
import app.preauth.PreAuthOrganizationsHandler
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import app.account.OrganizationByLocation
import location.LocationIdByOrgId
import location.LocationIdValue
import logging.toLogger
import reporting.logOrReport
import tracing.Trace
import tracing.reportError
import kotlinx.coroutines.CoroutineDispatcher
import app.preauth.PreAuthWalletHandler
import app.preauth.PreAuthV2Handler
import app.preauth.AuthSessionStore
import app.analytics.IdentifierTracker
import app.account.SignUpUseCase
import androidx.fragment.app.L0_2
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import model.DetailedFailure
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink

import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import app.coroutine.PreferencesUpdater
import logging.Logger
import reporting.report
import tagging.tag
import app.coordinator.StateHolder
import android.os.Parcelable
import android.os.Bundle
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import androidx.lifecycle.viewModelScope
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import app.ui2.TermsSwipeHelper
import kotlinx.coroutines.launch
import logging.logError
import app.model.ApiError
import reporting.logWarning
import results.ResultUtils
import tagging.toTaggedLogger
import app.terms.TermsFailure
import viewstate.OnboardingViewState2
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import app.config.AppFlavor
import app.coroutine.StateUpdateLambda
import app.diagnostics.resolveFirst
import app.logging.logDefault
import article.content.OnboardingStateUpdater
import app.model.failure
import signup.CloseSignUp
import signup.NavigateBack
import signup.OpenSmsTroubleshooting
import signup.NavigateToHome
import signup.NavigateToNameEntry
import signup.NavigateToPasscodeEntry
import signup.NavigateToPhoneNumberEntry
import signup.NavigateToUpdatePhone
import signup.NavigateToGenericScreen
import app.ui3.logApiError

/**
 * The sign-up coordinator's view model: turns each sign-up screen's output into state updates and
 * navigation events. The sign-up coordinator once stood under three names (this class,
 * app.signup.OnboardingViewModel2 and signup.OnboardingViewModel2); their members are joined here.
 */
class SignUpViewModel internal constructor(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val locationRepository: LocationRepository,
    private val organizationRepository: OrganizationRepository,
    private val userRepository: UserRepository,
    private val appConfiguration: AppConfiguration,
    private val accountRepository: PreAuthWalletHandler,
    private val cardLookupService: PreAuthOrganizationsHandler,
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val organizationListSource: PreAuthWhiteLabelHandler,
    private val preAuthTermsHandler: PreAuthTermsHandler,
    private val authRepository: AuthSessionStore,
    private val checkLocationPasscodeAndRosterMatch: OrganizationByLocation,
    private val eventTracker: EventTracker,
    private val firebaseTracker: IdentifierTracker,
    private val performSignUp: SignUpUseCase,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun getCoordinatorStateHolder(): SignUpCoordinatorStateHolder =
        getStateHolder() as SignUpCoordinatorStateHolder

    private suspend fun updateCoordinatorStateHolder(transform: (SignUpCoordinatorStateHolder) -> SignUpCoordinatorStateHolder) =
        updateStateHolder { transform(it as SignUpCoordinatorStateHolder) }

    /** The coordinator's state holder, under the name the moved handlers read it by. */
    private suspend fun currentState(): SignUpCoordinatorStateHolder = getCoordinatorStateHolder()

    private suspend fun getState(): StateHolder = getStateHolder()

    /**
     * Applies one of the state reducers (TermsStateUpdate, SignUpIdStateUpdate, ...): each takes the
     * sign-up state holder and returns the updated one.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun setState(reducer: Function1<*, *>) =
        updateStateHolder { (reducer as (StateHolder) -> StateHolder)(it) }

    private suspend fun updateState(reducer: Function1<*, *>) = setState(reducer)

    private suspend fun postEffect(effect: ViewEffect) = emitEvent(effect)

    private suspend fun handleCardActivationOutput(input: HandleCardActivationOutput) {
        when (val activationOutput = input.output) {
            is CardActivationCoordinatorOutput.ContinueWithCardOrder -> Unit
            is CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult -> {
                // The look-up result is saved in the state holder before it is sent, so state and
                // event carry the same result.
                updateCoordinatorStateHolder { it.copy(instantCardLookUpResult = activationOutput.result) }
                sendEvent(ContinueAfterInstantCardLookup(activationOutput.result))
            }
            is CardActivationCoordinatorOutput.Finish -> {
                // A Finish without success emits nothing, so the flow stays where it is.
                if (activationOutput.withSuccess) emitEvent(NavigateToWelcome(getWelcomeInput()))
            }
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleCitySearchOutput(output: CitySearchOutput) {
        // The cast throws ClassCastException if the holder is not a SignUpCoordinatorStateHolder.
        // It is read before branching, so it also throws for BackClicked.
        val stateHolder = getStateHolder() as SignUpCoordinatorStateHolder
        when (output) {
            is CitySearchOutput.BackClicked -> emitEvent(NavigateBack)
            is CitySearchOutput.Continue -> emitEvent(CitySearchResult(stateHolder.workflowMode, output.locationId, output.locationName))
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleEmailEntryOutput(output: EmailEntryOutput) {
        when (output) {
            is EmailEntryOutput.BackClicked -> emitEvent(NavigateBack)
            is EmailEntryOutput.ContinueClicked -> {
                // The email is stored first because the employment-retry path in
                // handleGenericSimpleOutput reads it back from the state holder.
                updateCoordinatorStateHolder { it.copy(email = output.emailAddress) }
                sendEvent(ErrorAction)
            }
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleGenericSimpleOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.BackButtonClicked -> {
                // Only the employment-verification key is handled. Any other key on either button
                // is reported as unexpected output.
                when (output.key) {
                    "could_not_verify_employment_key" -> emitEvent(NavigateBack)
                    else -> onUnexpectedOutput()
                }
            }
            is GenericSimpleOutput.PrimaryButtonClicked -> {
                when (output.key) {
                    "could_not_verify_employment_key" -> sendEvent(RetryWithEmail((getStateHolder() as SignUpCoordinatorStateHolder).email, null))
                    else -> onUnexpectedOutput()
                }
            }
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleLocationSearchOutput(output: LocationSearchOutput) {
        when (output) {
            is LocationSearchOutput.BackClicked -> emitEvent(NavigateBack)
            is LocationSearchOutput.LocationSelected -> {
                // The location id is stored before the event and navigation, so the next screen
                // reads the new id from the state holder.
                updateCoordinatorStateHolder { it.copy(locationId = output.locationId) }
                sendEvent(UpdateWithLocationId(output.locationId))
                emitEvent(NavigateNext)
            }
            is LocationSearchOutput.SsoLocationSelected -> emitEvent(NavigateToSsoWebView(SsoWebViewInput(output.orgUrl, output.orgName)))
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Only ContinueClicked falls through to CompleteProfile(false); the back and unexpected
     * branches return early so they never complete the profile.
     */
    private suspend fun handleNameEntryOutput(output: NameEntryOutput) {
        when (output) {
            is NameEntryOutput.BackClicked -> {
                emitEvent(NavigateBack)
                return
            }
            is NameEntryOutput.ContinueClicked -> updateCoordinatorStateHolder { it.copy(firstName = output.firstName, lastName = output.lastName) }
            else -> {
                onUnexpectedOutput()
                return
            }
        }
        emitEvent(CompleteProfile(false))
    }

    private suspend fun handleOrganizationSearchOutput(output: OrganizationSearchLandingOutput) {
        when (output) {
            is OrganizationSearchLandingOutput.Continue -> {
                // The chosen organization is stored before navigating, so later steps can read it
                // from the state holder.
                updateCoordinatorStateHolder { it.copy(organization = output.organization) }
                emitEvent(NavigateToAppIntroduction(AnimationType.Push))
            }
            is OrganizationSearchLandingOutput.BackClicked -> emitEvent(NavigateBack)
            else -> onUnexpectedOutput()
        }
    }


    // Routes the organization search outputs of the sign-up flow to navigation.
    private suspend fun handleSignUpOutput(output: OrganizationSearchOutput) {
        // Any output type not listed here falls through to onUnexpectedOutput rather than being
        // ignored.
        when (output) {
            is OrganizationSearchOutput.BackClicked -> {
                emitEvent(NavigateBack)
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                val organization = output.organization
                // Branding is updated before the event is sent, so the organization name and logo
                // are already in state when the event goes out.
                updateCoordinatorStateHolder {
                    it.copy(
                        selectedOrgName = organization.name
                    )
                }

                sendEvent(
                    ContinueWithOrg(org = organization)
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToSso -> {
                val ssoUrl = output.url
                val organizationName = output.organization.name

                // A numeric id is passed in normalized form, so "007" becomes "7". A non-numeric
                // id such as "abc" gives null instead of the raw string. This call runs before the
                // SSO navigation event is emitted.
                submitEmail(output.organization.id.toLongOrNull()?.toString())

                emitEvent(
                    NavigateToSsoWebView(
                        input = SsoWebViewInput(url = ssoUrl, orgName = organizationName)
                    )
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                // As with the plain continue case, branding is written to state before navigating
                // to the redirect screen.
                updateCoordinatorStateHolder {
                    it.copy(
                        selectedOrgName = output.organization.name
                    )
                }

                val organization = output.organization
                emitEvent(
                    NavigateToSignUpRedirect(orgName = organization.name, logoUrl = organization.logoUrl)
                )
            }

            is OrganizationSearchOutput.ContinueToChildOrganizations -> {
                // The nested search stays in SignUp mode and is limited to the chosen parent's
                // children.
                val input = OrganizationSearchInput(
                    orgSearchFlowType = LocationMode.SignUp,
                    parentOrgId = output.parentOrgId,
                    parentOrgName = output.parentOrgName,
                )
                emitEvent(
                    NavigateToOrganizationSearch(input, false),
                )
            }

            else -> onUnexpectedOutput()
        }
    }

    // Routes the passcode entry outputs to navigation.
    private suspend fun handlePasscodeOutput(output: PasscodeEntryOutput) {
        // Only BackClicked and Continue are handled; any other passcode output goes to
        // onUnexpectedOutput.
        when (output) {
            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(
                    NavigateBack
                )
            }

            is PasscodeEntryOutput.Continue -> {
                emitEvent(
                    NavigateToWelcome(input = getWelcomeInput())
                )
            }

            else -> onUnexpectedOutput()
        }
    }


    private suspend fun onCardLookUpResult(cardLookupResult: InstantCardLookUpResult) {
        showLoading()
        // Loading is hidden on every exit path, so the spinner never stays up after a failure.
        safeApiCall(onError = { error -> showError(error.dialogContent) }) {
            handle(
                cardLookupService.getOrganization(cardLookupResult.organizationId),
                onSuccess = { organization ->
                    // The app introduction continues the instant-card sign-up for this
                    // organisation.
                    updateCoordinatorStateHolder {
                        it.copy(appIntroductionNavigationReason = AppIntroductionNavigationReason.ActivateInstantCardDeepLink(organization))
                    }
                    hideLoading()
                    emitEvent(NavigateToAppIntroduction(null))
                },
                onFailure = { error -> showError(error.dialogContent) },
            )
        }
    }

    private suspend fun onSignUpCodeEntered(action: OnboardingCardFound) {
        val code = action.code
        updateCoordinatorStateHolder { it.copy(signUpCode = code) }
        sendEvent(UpdateWithLocationId(code))

        // This cast throws if the state holder is of another type.
        val pin = (getStateHolder() as SignUpCoordinatorStateHolder).pin
        // A blank pin shows the legal consent dialog instead of sending the phone code.
        if (pin.isBlank()) {
            emitEvent(ShowLegalConsentDialog)
        } else {
            sendEvent(SendSignUpPhoneCodeAction(false))
        }
    }

    private suspend fun routeOrganizationSearch(action: ContinueWithDeepLinkOrSsoFlow) {
        hideLoading()

        // A blank URL is treated like a missing one and leads to organization search.
        if (action.ssoUrl != null && !action.ssoUrl.isBlank()) {
            emitEvent(
                NavigateToSsoWebView(
                SsoWebViewInput(
                action.ssoUrl,
                action.orgName
            )
            )
            )
        } else {
            // Clears any organization stored earlier, such as one from a card lookup, before
            // search starts.
            updateCoordinatorStateHolder { it.copy(organization = null) }

            emitEvent(
                NavigateToOrganizationSearch(
                OrganizationSearchInput(LocationMode.SignUp, null, null), true
            )
            )
        }
    }

    private suspend fun onOrganizationChosen(orgChosen: Organization) {
        val orgLocationId = orgChosen.defaultLocationId
        // A non-numeric id becomes null, so submitEmail then receives null.
        val orgId = orgChosen.id.toLongOrNull()
        submitEmail(orgId?.toString())

        // Auto-join applies only when the organization also has a default location; otherwise the
        // user picks a city.
        if (orgChosen.autoJoinDefaultLocation && orgLocationId != null) {
            sendEvent(CheckIfPasscodeRequiredAndRosterMatch(null, PasscodeRequirement.LOCATION))
        } else {
            emitEvent(
                NavigateToCitySearch(orgId = orgChosen.id.toLongOrNull(), orgName = orgChosen.name)
            )
        }
    }


    // Checks whether the location blocks on a roster match or needs a passcode, then routes the flow.
    private suspend fun checkIfPasscodeRequiredAndRosterMatch(action: CheckIfPasscodeRequiredAndRosterMatch) {
        // This snapshot is read again after the call, so later branches see values from before the
        // update below.
        val stateHolder = getCoordinatorStateHolder()
        // orgId wins over locationId when both are set. With neither, the method returns before
        // any loading is shown, so the user sees no change and only a debug log is written.
        val locationId = stateHolder.orgId?.let { LocationIdByOrgId(it) }
            ?: stateHolder.locationId?.let { LocationIdValue(it) }
            ?: run {
                logger.logDebug("No orgId or locationId when handling CheckIfPasscodeRequiredAndRosterMatch", null)
                return
            }

        // An email passed with the action takes precedence over the stored one
        val email = action.email ?: stateHolder.email

        showLoading()
        val trace = Trace()
        try {
            checkLocationPasscodeAndRosterMatch(
                locationId = locationId,
                firstName = stateHolder.firstName,
                lastName = stateHolder.lastName,
                phoneNumber = stateHolder.strippedPhoneNumber,
                emailAddress = email,
                isSigningUpManually = stateHolder.isSigningUpManually,
                targetSignUpRequirement = action.targetRequirement
            )
                .onSuccess { data ->
                    updateCoordinatorStateHolder {
                        // Stores the location id resolved by the check and the email actually
                        // sent, which may be the stored one.
                        it.copy(
                            locationId = data.locationId,
                            email = email,
                        )
                    }
                    // Loading is hidden before any event is emitted, so the next screen or dialog
                    // is not covered by the spinner.
                    hideLoading()

                    when {
                        data.showRosterMatchBlocker -> {
                            emitEvent(NavigateToGenericScreen)
                        }

                        // The roster blocker is checked first and wins over the passcode prompt.
                        // The prompt is skipped once the passcode was confirmed at the time of the
                        // snapshot.
                        data.showLocationPasscodePrompt && !stateHolder.hasConfirmedLocationPasscode -> {
                            emitEvent(NavigateToLocationPasscode(locationId = data.locationId))
                        }

                        else -> {
                            sendEvent(
                                UpdateWithLocationId(
                                    data.locationId
                                )
                            )
                            // With no email on the action, the email step is skipped. With one,
                            // the phone code is sent without checking the email again.
                            if(action.email == null){
                                emitEvent(CollectInfoEvent.SkipEmailEntry)
                            } else {
                                //User has entered their email - move to sending a phone code.
                                sendEvent(
                                    SendSignUpPhoneCodeAction(false)
                                )
                            }
                        }
                    }
                }.onFailure {
                    trace.toLogger().logOrReport(it)
                    hideLoading()
                    emitEvent(
                        ShowErrorDialog(it.dialogContent, false)
                    )
                }
        } catch (e: Exception) {
            // Unexpected failures are reported and shown as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            // This path uses reportError, while the failure branch uses logOrReport.
            trace.toLogger().reportError(e)
            hideLoading()
            emitEvent(
                ShowErrorDialog(error.dialogContent, false)
            )
        }
    }

    // ---- moved from signup/OnboardingViewModel2.kt (the same sign-up coordinator view model) ----


  suspend fun onPhoneNumber(output: PhoneNumberEntryOutput) {
    if (output is PhoneNumberEntryOutput.BackClicked) {
      emitEvent(NavigateBack)
    } else if (output is PhoneNumberEntryOutput.ContinueClicked) {
      updateCoordinatorStateHolder {
        it.copy(strippedPhoneNumber = output.strippedPhoneNumber, formattedPhoneNumber = output.formattedPhoneNumber)
      }
      // The phone number is stored first, so state holds it before the passcode and roster check
      // runs.
      val email = getCoordinatorStateHolder().email
      sendEvent(CheckIfPasscodeRequiredAndRosterMatch(email = email, targetRequirement = PasscodeRequirement.ORGANIZATION))
    } else {
      onUnexpectedOutput()
    }
  }

  suspend fun onPhoneCode(output: PhoneCodeEntryOutput) {
    if (output is PhoneCodeEntryOutput.BackClicked) {
      emitEvent(NavigateBack)
    } else if (output is PhoneCodeEntryOutput.ResendCodeClicked) {
      sendEvent(SendSignUpPhoneCodeAction(true))
    } else if (output is PhoneCodeEntryOutput.ChangePhoneNumberClicked) {
      emitEvent(PopUpToPhoneEntryTag())
    } else if (output is PhoneCodeEntryOutput.ViewTroubleshootingClicked) {
      emitEvent(OpenSmsTroubleshooting)
    } else if (output is PhoneCodeEntryOutput.ContinueClicked) {
      showLoading()
      // The class of this lambda gives the log tag
      val tagSource: () -> Unit = {}
      val controllerResult = try {
        val stateHolder = getCoordinatorStateHolder()
        // Users who already have a card keep the stored location; others use the repository's
        // current location.
        val locId =
          if (stateHolder.alreadyHasCard) {
            stateHolder.locationId
          } else {
            locationRepository.getLocation().id
          }
        val termsData = stateHolder.termsData
        // Missing terms data signs up with an empty terms list.
        val terms = termsData?.terms ?: emptyList()
        val result = performSignUp.signUp(
          firstName = stateHolder.firstName,
          lastName = stateHolder.lastName,
          phoneNumber = stateHolder.strippedPhoneNumber,
          emailAddress = stateHolder.email,
          locationId = locId,
          orgId = stateHolder.orgId,
          code = output.code,
          employeeId = stateHolder.employeeId,
          termsAndConditions = terms,
          autoJoinDefaultLocation = stateHolder.isAutoJoinDefaultLocation
        )
        // Failures are reported but still returned, so the handling below shows the dialog.
        if (result is Failure) {
          ErrorReporter.reportError(LoggerTagDelegate.tagOf(tagSource), result.value())
        }
        result
      } catch (e: Exception) {
        // Any thrown exception becomes a failure with code 905, so the user gets an error dialog.
        Logger2.error(LoggerTagDelegate.tagOf(tagSource), e)
        L0_2.h(
          Either.Companion,
          UnknownError(
            t = e,
            code = 905,
            dialogContent = DialogContent.Error(responseCode = 905)
          )
        )
      }
      if (controllerResult is DetailedFailure) {
        val accountId = controllerResult.details?.phoneLastFour
        // 409: the email is already used by another account
        if (controllerResult.value().code == 409 && accountId != null) {
          hideLoading()
          val stateHolder = getCoordinatorStateHolder()
          emitEvent(NavigateToDuplicateEmailBottomSheet(
            DuplicateEmailBottomSheetInput(stateHolder.email, accountId)
          ))
          // Returning here skips the error dialog below.
          return
        }
      }
      if (controllerResult is Success) {
        val locationId = controllerResult.value()
        // A null location id keeps the location already in state.
        if (locationId != null) {
          updateCoordinatorStateHolder { it.copy(locationId = locationId) }
          sendEvent(UpdateWithLocationId(locationId))
        }
        // Loading is hidden on every exit path: duplicate-email, success and error.
        hideLoading()
        val stateHolder = getCoordinatorStateHolder()
        emitEvent(NavigateAfterSignUp(
          stateHolder.nextDestination,
          stateHolder.orgSearchDeepLink?.searchQuery != null,
          stateHolder.signUpSource
        ))
      } else {
        hideLoading()
        // Every non-Success result, including a 409 not handled above, reaches this dialog.
        emitEvent(ShowErrorDialog(dialogContent = (controllerResult as Failure).value().dialogContent, onBackClicked = false))
      }
    } else {
      onUnexpectedOutput()
    }
  }

    private suspend fun loadOnboarding() {
        // Failed results and thrown exceptions both end up in onError.
        tryCatchNonCryptic(
            block = { authRepository.sessionService.isUserLoggedIn() },
            onSuccess = { isLoggedIn: Boolean ->
                hideLoading()
                if (isLoggedIn) {
                    // Set before emitting, so whatever handles TorteZoCoordinator already sees
                    // the session marked as logged in.
                    authRepository.isLoggedIn = true
                    emitEvent(TorteZoCoordinator)
                } else {
                    val welcomeInput = getWelcomeInput()
                    emitEvent(NavigateToWelcome(welcomeInput))
                }
            },
            onError = { error ->
                hideLoading()
                emitEvent(ShowErrorDialog(error.dialogContent, false))
            },
        )
    }

    private suspend fun handleSelection(item: DetailsViewModel) {
        updateCoordinatorStateHolder { it.copy(isContentVisible = true, organizationName = item.organization.id) }
        sendEvent(UpdateWithLocationId(item.organization.id))
        // A selection here always goes to email entry as a non-SSO, non-type-B organization.
        emitEvent(
            NavigateToEmailEntryAction(
                isSsoOrTypeBOrganization = false,
            ),
        )
    }

    private suspend fun handleOrgSearchDeepLink(link: OrgSearchDeepLink) {
        val searchId = link.searchId
        // The id is stored even when blank, so state holds the link as it was received.
        updateCoordinatorStateHolder { it.copy(orgId = searchId, isContentVisible = false) }
        // A null or blank id never reaches the lookup and gets the same ConfirmationEffect as a
        // failed lookup below.
        if (searchId.isNullOrBlank()) {
            updateViewState { copy(isContentVisible = false) }
            this.sendEvent(ConfirmationEffect())
            return
        }
        tryCatchNonCryptic(
            block = { cardLookupService.getOrganization(searchId) },
            onSuccess = { org: Organization ->
                hideLoading()
                emitEvent(OrganizationSelected(org))
            },
            onError = {
                this.sendEvent(ConfirmationEffect())
            },
        )
    }

    suspend fun requestPhoneCode(action: SendSignUpPhoneCodeAction) {
        showLoading()
        safeApiCall(onError = { error -> showError(error.dialogContent) }) {
            val coordinatorState = getCoordinatorStateHolder()
            // The request sends the stripped number, while the code entry screen gets the
            // formatted number for display.
            handle(
                unauthenticatedV2Repository.requestSignUpPhoneCode(coordinatorState.strippedPhoneNumber),
                onSuccess = {
                    hideLoading()
                    // A resend keeps the user on the current screen and only shows the timeout
                    // toast; only the first send navigates to code entry.
                    if (action.forResend) {
                        emitEvent(ShowResendTimeoutToast())
                    } else {
                        emitEvent(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(coordinatorState.formattedPhoneNumber)))
                    }
                },
                onFailure = { error -> showError(error.dialogContent) },
            )
        }
    }

    private suspend fun showError(dialogContent: app.messaging.DialogContent) {
        hideLoading()
        emitEvent(ShowErrorDialog(dialogContent, false))
    }

    /**
     * Runs [block]; an exception it throws (cancellation aside) becomes an unknown error with code
     * 905, handed to [onError].
     */
    private suspend fun safeApiCall(onError: suspend (ApiError) -> Unit, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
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

    suspend fun savePhoneNumber(phoneNumber: String) {
        (locationRepository as PreferencesUpdater).refreshPreferences { setPhoneNumber(phoneNumber) }
        firebaseTracker.trackLocationId(phoneNumber)
        eventTracker.trackLocationVisit()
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
            updateCoordinatorStateHolder {
              it.copy(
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
        emitEvent(NavigateBack)
      }
      is AppIntroductionOutput.ContinueClicked -> {
        val currentStateHolder = getCoordinatorStateHolder()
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
              updateCoordinatorStateHolder {
                it.copy(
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
    val preferences = userRepository.getUserPreferences()
    // A blank first name, such as "  ", falls back to the full user name.
    val firstName = preferences.userFirstName.takeUnless { it.isBlank() } ?: preferences.userName
    return WelcomeInput(
      showSuccessIcon = false,
      userFullName = firstName
    )
  }

  /**
   * A sign-up screen's result (its output under "output_key"), told apart by the request key the
   * screen sets it under. Like [sendEvent], it runs in a new coroutine on the dispatcher.
   */
  @Suppress("DEPRECATION")
  fun dispatch(requestKey: String, result: Bundle) {
    val output: Any = result.getParcelable<Parcelable>("output_key") ?: return
    viewModelScope.launch(dispatcher) {
      when (requestKey) {
        "app_introduction_key" -> handleOutput(output as AppIntroductionOutput)
        "sign_up_instant_card_prompt_key" -> handleInstantCardPrompt(output as SignUpInstantCardPromptOutput)
        "organization_search_key" -> handleSignUpOutput(output as OrganizationSearchOutput)
        "organization_search_landing_key" -> handleOrganizationSearchOutput(output as OrganizationSearchLandingOutput)
        "location_search_key" -> handleLocationSearchOutput(output as LocationSearchOutput)
        "city_search_key" -> handleCitySearchOutput(output as CitySearchOutput)
        "sign_up_redirect_key" -> handleRedirect(output as SignUpRedirectOutput)
        "name_entry_key" -> handleNameEntryOutput(output as NameEntryOutput)
        "email_entry_key" -> handleEmailEntryOutput(output as EmailEntryOutput)
        "terms_key" -> handleTerms(output as TermsOutput)
        "generic_simple_key" -> handleGenericSimpleOutput(output as GenericSimpleOutput)
        "passcode_entry_key" -> handlePasscodeOutput(output as PasscodeEntryOutput)
        "phone_number_entry_key" -> onPhoneNumber(output as PhoneNumberEntryOutput)
        "phone_code_entry_key" -> onPhoneCode(output as PhoneCodeEntryOutput)
        // The welcome screen's only output is Continue: the sign-up is done.
        "welcome_key" -> emitEvent(NavigateToHome)
        else -> onUnexpectedOutput()
      }
    }
  }

  /**
   * This function does not suspend; each action runs in a new coroutine on the dispatcher and the
   * caller does not wait for it.
   */
  fun sendEvent(action: SignUpAction) {
    viewModelScope.launch(dispatcher) {
      when (action) {
        is SendSignUpPhoneCodeAction -> requestPhoneCode(action)
        is CheckIfPasscodeRequiredAndRosterMatch -> checkIfPasscodeRequiredAndRosterMatch(action)
        is ContinueWithOrg -> onOrganizationChosen(action.org)
        is ContinueWithDeepLinkOrSsoFlow -> routeOrganizationSearch(action)
        is ContinueAfterInstantCardLookup -> onCardLookUpResult(action.instantCardLookUpResult)
        // The chosen location becomes the user's location.
        is UpdateWithLocationId -> savePhoneNumber(action.locationId)
        is InitializeForActivateInstantCardDeepLink -> lookUpUnclaimedUser(action.barcode)
        is HandleCardActivationOutput -> handleCardActivationOutput(action)
        else -> onUnexpectedOutput()
      }
    }
  }

  private suspend fun onUnexpectedOutput() {
    "Unexpected output".logWarning(getLogger2())
    emitEvent(CloseSignUp)
  }

  /** The loading overlay of the coordinator is its overlay view. */
  private suspend fun hideLoading() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }

  private suspend fun showLoading() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

  suspend fun submitEmail(email: String) {
    // The email is stored before identifyUser is called.
    organizationRepository.update { copy(email = email) }
    eventTracker.identifyUser()
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    // Terms are fetched only when loading switches on, never when it switches off.
    if (isLoading) {
      viewModelScope.launch(dispatcher) {
        val preferences = userRepository.getUserPreferences()
        // Without a non-blank country, terms are not fetched.
        if (preferences.country == null || preferences.country!!.isBlank()) return@launch
        fetchTerms()
      }
    }
  }

  override fun createStateHolder(): SignUpCoordinatorStateHolder = SignUpCoordinatorStateHolder()

  override fun createViewState(stateHolder: StateHolder): CoordinatorViewState {
    val input = input
    // Only inputs that are neither a regular nor an SSO sign-up start out loading.
    val isLoading = input !is SignUpCoordinatorInput.RegularSignUp &&
      input !is SignUpCoordinatorInput.SsoSignUp
    return CoordinatorViewState(true, isLoading)
  }

    // ---- moved from app/signup/OnboardingViewModel2.kt (the same sign-up coordinator view model) ----

    private suspend fun handleInstantCardPrompt(output: SignUpInstantCardPromptOutput) {
        when (output) {
            is SignUpInstantCardPromptOutput.Continue -> {
                // The state is updated with the prompt output before branching, so all three paths
                // see it.
                setState(NavigationHandler(output, 9))
                if (output.hasCard) {
                    // has card: straight to card activation via look up
                    emitEvent(NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.LookUpAccount)))
                } else if (appConfiguration.brand != AppFlavor.Branch) {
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
                    logTag.resolveFirst().reportError(result.value)
                    result.value.let {
                        hideLoading()
                        emitEvent(ShowErrorDialog(it.dialogContent, true))
                    }
                }
            }
        } catch (e: Exception) {
            // any unexpected failure is shown as an unknown error with code 905
            val apiError = UnknownError(e, 905, DialogContent.Error(code = 905))
            logTag.resolveFirst().logDefault(e)
            // Both failure paths hide loading before they show the error dialog.
            hideLoading()
            emitEvent(ShowErrorDialog(apiError.dialogContent, true))
            Either.failure(apiError)
        }
    }



    // Resolves the white-label organization id, stores it in the state and continues with that organization.
    suspend fun loadWhiteLabelOrganization() {
        // Every branch below, whether success, API failure or exception, calls hideLoading before
        // finishing, so the indicator shown here is always cleared.
        showLoading()
        val logger = LoggerTagDelegate()
        try {
            when (val idResult = organizationListSource.getWhiteLabelOrganizationId()) {
                is Success -> {
                    val organizationId = idResult.value
                    // The id is stored before the organization is fetched, so it stays in the
                    // state even when that fetch fails or throws.
                    updateState(SignUpIdStateUpdate(organizationId))
                    val organizationLogger = LoggerTagDelegate()
                    // This inner try handles exceptions from the organization fetch, so they are
                    // logged with organizationLogger and are not handled a second time by the
                    // outer catch.
                    try {
                        // getOrganization takes the id as a string, so the resolved id is
                        // converted here.
                        when (val organizationResult =
                            cardLookupService.getOrganization(organizationId.toString())) {
                            is Success -> {
                                hideLoading()
                                sendEvent(ContinueWithOrg(organizationResult.value))
                            }
                            is Failure -> {
                                organizationLogger.asLogger().logApiError(organizationResult.value)
                                hideLoading()
                                postEffect(ShowErrorDialog(organizationResult.value.dialogContent, false))
                            }
                        }
                    } catch (e: Exception) {
                        // 905 is the generic error code shown for unexpected failures
                        val error = UnknownError(e, 905, DialogContent.Error(code = 905))
                        organizationLogger.asLogger().error(e)
                        // Loading is hidden before the error dialog is posted, the same order as
                        // the other failure branches.
                        hideLoading()
                        postEffect(ShowErrorDialog(error.dialogContent, false))
                        Either.failure(error)
                    }
                }
                is Failure -> {
                    logger.asLogger().logApiError(idResult.value)
                    hideLoading()
                    postEffect(ShowErrorDialog(idResult.value.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            logger.asLogger().error(e)
            hideLoading()
            postEffect(ShowErrorDialog(error.dialogContent, false))
            Either.failure(error)
        }
    }
}
