/*
 * Coordinates a multi-screen sign-up. Screen results arrive in dispatch under a request key, and
 * internal steps arrive as SignUpAction values through sendEvent; both launch a coroutine on the
 * injected dispatcher that routes to one handler. Handlers read and copy the shared
 * SignUpCoordinatorStateHolder (names, email, phone, organization, location, terms, navigation
 * reason), call handlers and repositories that return Either results, and end by emitting a
 * navigation or dialog event. Network steps pair showLoading with hideLoading, and most turn a
 * thrown exception into an UnknownError with code 905 shown in a dialog. Nothing is navigated
 * until start runs, and an output or action no handler expects logs a warning and closes the
 * sign-up.
 */
package app.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.OrganizationByLocation
import app.account.SignUpUseCase
import app.analytics.IdentifierTracker
import app.analytics2.EventTracker
import app.config.AppConfiguration
import app.config.AppFlavor
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.logging.logDefault
import app.logging.logError
import app.logging.logWarning
import app.model.ApiError
import app.model.Failure
import app.model.LegacyError
import app.model.Success
import app.model.UnknownError
import app.passcode.PasscodeRequirement
import app.preauth.AuthSessionStore
import app.preauth.OrganizationRepository
import app.preauth.PreAuthOrganizationsHandler
import app.preauth.PreAuthTermsHandler
import app.preauth.PreAuthV2Handler
import app.preauth.PreAuthWalletHandler
import app.preauth.PreAuthWhiteLabelHandler
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.terms.TermsFailure
import app.ui.theme.LocationMode
import app.ui2.TermsSwipeHelper
import app.ui3.ErrorReporter
import app.ui3.logApiError
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import location.LocationId
import location.NumericLocationId
import signup.CloseSignUp
import signup.NavigateBack
import signup.NavigateToContactSupport
import signup.NavigateToGenericScreen
import signup.NavigateToHome
import signup.NavigateToNameEntry
import signup.NavigateToPasscodeEntry
import signup.NavigateToPhoneNumberEntry
import signup.NavigateToUpdatePhone
import signup.OpenHelpUrl
import signup.OpenSmsTroubleshooting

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

    /**
     * initialize comes from BaseViewModel and runs at construction; the first navigation still
     * waits for start().
     */
    init {
        initialize()
    }

    /**
     * The cast holds because createStateHolder below builds a SignUpCoordinatorStateHolder; a
     * holder of any other type would throw ClassCastException here.
     */
    private suspend fun getCoordinatorStateHolder(): SignUpCoordinatorStateHolder =
        getStateHolder() as SignUpCoordinatorStateHolder

    /**
     * Lets each transform use the sign-up holder's own copy method; the same cast rule as
     * getCoordinatorStateHolder applies to the holder passed in.
     */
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

    /**
     * Same as setState; loadWhiteLabelOrganization applies SignUpIdStateUpdate through it.
     */
    private suspend fun updateState(reducer: Function1<*, *>) = setState(reducer)

    /**
     * Same as emitEvent; loadWhiteLabelOrganization raises its error dialogs through it.
     */
    private suspend fun postEffect(effect: ViewEffect) = emitEvent(effect)

    /**
     * Reached from sendEvent's HandleCardActivationOutput branch and from the companion's
     * handleMember; it reacts to the result of the card activation flow.
     */
    private suspend fun handleCardActivationOutput(input: HandleCardActivationOutput) {
        when (val activationOutput = input.output) {
            is CardActivationCoordinatorOutput.ContinueWithCardOrder -> Unit
            is CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult -> {
                // The lookup result goes into state first. ContinueAfterInstantCardLookup then
                // runs onCardLookUpResult in its own coroutine, which fetches the result's
                // organization.
                updateCoordinatorStateHolder { it.copy(instantCardLookUpResult = activationOutput.result) }
                sendEvent(ContinueAfterInstantCardLookup(activationOutput.result))
            }
            is CardActivationCoordinatorOutput.Finish -> {
                // A Finish without success emits nothing, just as ContinueWithCardOrder above is
                // ignored.
                if (activationOutput.withSuccess) emitEvent(NavigateToWelcome(getWelcomeInput()))
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * The stored orgId, which may be null, is passed on with the search text and the locations the
     * city search found.
     */
    suspend fun handleCitySearchOutput(output: CitySearchOutput) {
        val stateHolder = getStateHolder() as SignUpCoordinatorStateHolder
        when (output) {
            is CitySearchOutput.BackClicked -> emitEvent(NavigateBack)
            is CitySearchOutput.Continue -> emitEvent(NavigateToSignUpLocationSelect(stateHolder.orgId, output.searchString, output.locations))
            else -> onUnexpectedOutput()
        }
    }

    suspend fun handleEmailEntryOutput(output: EmailEntryOutput) {
        when (output) {
            is EmailEntryOutput.BackClicked -> emitEvent(NavigateBack)
            is EmailEntryOutput.ContinueClicked -> {
                // The email is stored before the phone number screen because onPhoneNumber reads
                // it back from state and passes it to the passcode and roster check.
                updateCoordinatorStateHolder { it.copy(email = output.emailAddress) }
                emitEvent(NavigateToPhoneNumberEntry)
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Only the screen opened under could_not_verify_employment_key is handled. Outputs carrying
     * any other key close the sign-up through onUnexpectedOutput.
     */
    private suspend fun handleGenericSimpleOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.BackButtonClicked -> {
                when (output.key) {
                    "could_not_verify_employment_key" -> emitEvent(NavigateBack)
                    else -> onUnexpectedOutput()
                }
            }
            is GenericSimpleOutput.PrimaryButtonClicked -> {
                // Retrying runs the passcode and roster check again with the stored email and no
                // target requirement. When that email is non-null, a passing check sends the phone
                // code instead of opening name entry.
                when (output.key) {
                    "could_not_verify_employment_key" -> sendEvent(CheckIfPasscodeRequiredAndRosterMatch((getStateHolder() as SignUpCoordinatorStateHolder).email, null))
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
                // The location id goes to state for the later check and sign-up.
                // UpdateWithLocationId saves it to the location repository in a separate
                // coroutine, so the name entry navigation does not wait for that save.
                updateCoordinatorStateHolder { it.copy(locationId = output.locationId) }
                sendEvent(UpdateWithLocationId(output.locationId))
                emitEvent(NavigateToNameEntry)
            }
            is LocationSearchOutput.SsoLocationSelected -> emitEvent(NavigateToSsoWebView(SsoWebViewInput(output.orgUrl, output.orgName)))
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Only ContinueClicked falls through to the email entry; the back and unexpected branches
     * return early so they never go on.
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
        // false here and after an SSO sign-up, while the duplicate email sheet passes true.
        emitEvent(NavigateToEmailEntryAction(false))
    }

    private suspend fun handleOrganizationSearchOutput(output: OrganizationSearchLandingOutput) {
        when (output) {
            is OrganizationSearchLandingOutput.Continue -> {
                // The chosen organization is kept in state so that continueAfterTerms picks it
                // before any navigation reason.
                updateCoordinatorStateHolder { it.copy(organization = output.organization) }
                // The landing screen pushes the app introduction with AnimationType.Push, while
                // the deep link paths pass null.
                emitEvent(NavigateToAppIntroduction(AnimationType.Push))
            }
            is OrganizationSearchLandingOutput.BackClicked -> emitEvent(NavigateBack)
            else -> onUnexpectedOutput()
        }
    }


    // Routes the organization search outputs of the sign-up flow to navigation.
    suspend fun handleSignUpOutput(output: OrganizationSearchOutput) {
        when (output) {
            is OrganizationSearchOutput.BackClicked -> {
                emitEvent(NavigateBack)
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                // Only the name is stored here. The organization itself goes on to
                // onOrganizationChosen, which saves its id and chooses between auto-join and the
                // city search.
                val organization = output.organization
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

                // The id is normalised through Long, so "0042" is saved as "42" and a non-numeric
                // id as null; the SSO page then opens without any state change.
                saveOrganizationId(output.organization.id.toLongOrNull()?.toString())

                emitEvent(
                    NavigateToSsoWebView(
                        input = SsoWebViewInput(url = ssoUrl, orgName = organizationName)
                    )
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                // handleRedirect reads both values back when the redirect screen's button is
                // clicked and passes them to LaunchRedirectUrl.
                updateCoordinatorStateHolder {
                    it.copy(
                        selectedOrgName = output.organization.name,
                        redirectUrl = output.organization.onboardingRedirectDeeplink
                    )
                }

                val organization = output.organization
                emitEvent(
                    NavigateToSignUpRedirect(orgName = organization.name, logoUrl = organization.logoUrl)
                )
            }

            is OrganizationSearchOutput.ContinueToChildOrganizations -> {
                // A new search is opened for the chosen parent's children, still in the SignUp
                // flow type and with the second argument false.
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
        when (output) {
            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(
                    NavigateBack
                )
            }

            is PasscodeEntryOutput.Continue -> {
                // The passcode is set and the account exists, so the welcome screen follows with
                // the name that getWelcomeInput picks.
                emitEvent(
                    NavigateToWelcome(input = getWelcomeInput())
                )
            }

            else -> onUnexpectedOutput()
        }
    }


    /**
     * Runs for ContinueAfterInstantCardLookup, after lookUpUnclaimedUser or the card activation
     * flow has stored the lookup result.
     */
    suspend fun onCardLookUpResult(cardLookupResult: InstantCardLookUpResult) {
        showLoading()
        // Loading is hidden on every exit path, so the spinner never stays up after a failure.
        safeApiCall(onError = { error -> showError(error.dialogContent) }) {
            handle(
                cardLookupService.getOrganization(cardLookupResult.organizationId),
                onSuccess = { organization ->
                    // The app introduction continues the instant-card sign-up for this
                    // organisation.
                    updateCoordinatorStateHolder {
                        // With this reason, the app introduction's Continue checks the
                        // organization's SSO url, then its redirect link, and otherwise stores the
                        // organization and fetches terms.
                        it.copy(appIntroductionNavigationReason = AppIntroductionNavigationReason.ActivateInstantCardDeepLink(organization))
                    }
                    hideLoading()
                    emitEvent(NavigateToAppIntroduction(null))
                },
                onFailure = { error -> showError(error.dialogContent) },
            )
        }
    }

    /**
     * Runs for ContinueWithDeepLinkOrSsoFlow, which is sent when an organization search deep link
     * has no id or its lookup fails; it hides the loading shown for that lookup.
     */
    private suspend fun routeOrganizationSearch(action: ContinueWithDeepLinkOrSsoFlow) {
        hideLoading()

        // A null or blank ssoUrl takes the else branch, so an ssoUrl of "   " opens the
        // organization search.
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
            // With the organization cleared, continueAfterTerms falls back to the navigation
            // reason instead of an earlier choice.
            updateCoordinatorStateHolder { it.copy(organization = null) }

            // This passes true, as the SsoLogin input does; the other organization searches in
            // this class pass false.
            emitEvent(
                NavigateToOrganizationSearch(
                OrganizationSearchInput(LocationMode.SignUp, null, null), true
            )
            )
        }
    }

    /**
     * Handles ContinueWithOrg. The organization's id is saved first, then it is joined at once or
     * searched by city.
     */
    suspend fun onOrganizationChosen(orgChosen: Organization) {
        val orgLocationId = orgChosen.defaultLocationId
        // A non-numeric id becomes null, so saveOrganizationId then receives null.
        val orgId = orgChosen.id.toLongOrNull()
        saveOrganizationId(orgId?.toString())

        // Both conditions must hold. An auto-join organization whose defaultLocationId is null
        // still goes to the city search.
        if (orgChosen.autoJoinDefaultLocation && orgLocationId != null) {
            // The check and the sign-up read the organisation (for its default location) and the auto-join flag from state.
            updateCoordinatorStateHolder(SignUpStateUpdater(orgChosen, 0))
            // With no email on the action, a passing check opens name entry. SELECTED_LOCATIONS is
            // the target here, while the phone number path asks for ORGANIZATION.
            sendEvent(CheckIfPasscodeRequiredAndRosterMatch(null, PasscodeRequirement.SELECTED_LOCATIONS))
        } else {
            // The id is converted again, so the city search gets the same Long, or null, that was
            // saved above.
            emitEvent(
                NavigateToCitySearch(orgId = orgChosen.id.toLongOrNull(), orgName = orgChosen.name)
            )
        }
    }


    // Checks whether the location blocks on a roster match or needs a passcode, then routes the flow.
    private suspend fun checkIfPasscodeRequiredAndRosterMatch(action: CheckIfPasscodeRequiredAndRosterMatch) {
        // State is read once. The branches below use this snapshot, including firstName, lastName
        // and hasConfirmedLocationPasscode.
        val stateHolder = getCoordinatorStateHolder()
        // orgId wins over locationId. With orgId 12 and locationId "a1" the check gets
        // NumericLocationId(12); with only locationId "a1" it gets LocationId("a1"); with neither
        // it logs a warning and returns before loading is shown.
        val locationId = stateHolder.orgId?.let { NumericLocationId(it) }
            ?: stateHolder.locationId?.let { LocationId(it) }
            ?: run {
                logger.logWarning("No orgId or locationId when handling CheckIfPasscodeRequiredAndRosterMatch")
                return
            }

        // An email passed with the action takes precedence over the stored one
        val email = action.email ?: stateHolder.email

        showLoading()
        safeApiCall(onError = { error -> showError(error.dialogContent) }) {
            handle(
                checkLocationPasscodeAndRosterMatch(
                    locationId = locationId,
                    firstName = stateHolder.firstName,
                    lastName = stateHolder.lastName,
                    phoneNumber = stateHolder.strippedPhoneNumber,
                    emailAddress = email,
                    isSigningUpManually = stateHolder.isSigningUpManually,
                    targetSignUpRequirement = action.targetRequirement
                ),
                onSuccess = { data ->
                    updateCoordinatorStateHolder {
                        // The location the check returns replaces the stored one, and the email
                        // the check used is stored. onPhoneCode later signs up with these values.
                        it.copy(
                            locationId = data.locationId,
                            email = email,
                        )
                    }
                    hideLoading()

                    when {
                        // The roster blocker is tested first, so it wins even when the result also
                        // asks for a passcode prompt.
                        data.showRosterMatchBlocker -> {
                            emitEvent(NavigateToGenericScreen)
                        }

                        // A passcode already confirmed in this sign-up, which
                        // handleLocationPasscodeOutput records, skips the prompt when the check
                        // runs again.
                        data.showLocationPasscodePrompt && !stateHolder.hasConfirmedLocationPasscode -> {
                            emitEvent(NavigateToLocationPasscode(locationId = data.locationId))
                        }

                        else -> {
                            // The returned location is saved to the location repository in its own
                            // coroutine, alongside the navigation below.
                            sendEvent(UpdateWithLocationId(data.locationId))
                            // With no email on the action (an organisation joined on its own), the
                            // search steps are skipped and the profile comes next. With one, the
                            // phone code is sent without checking the email again.
                            if (action.email == null) {
                                emitEvent(NavigateToNameEntry)
                            } else {
                                //User has entered their email - move to sending a phone code.
                                sendEvent(SendSignUpPhoneCodeAction(false))
                            }
                        }
                    }
                },
                onFailure = { error ->
                    ErrorReporter.reportError(logger, error)
                    showError(error.dialogContent)
                },
            )
        }
    }

    // ---- moved from signup/OnboardingViewModel2.kt (the same sign-up coordinator view model) ----


  suspend fun onPhoneNumber(output: PhoneNumberEntryOutput) {
    // Only back and continue are handled; any other phone number output closes the sign-up.
    if (output is PhoneNumberEntryOutput.BackClicked) {
      emitEvent(NavigateBack)
    } else if (output is PhoneNumberEntryOutput.ContinueClicked) {
      // The numbers are stored before the email is read back, so the check and the later phone
      // code request both see the number just entered.
      updateCoordinatorStateHolder {
        it.copy(strippedPhoneNumber = output.strippedPhoneNumber, formattedPhoneNumber = output.formattedPhoneNumber)
      }
      val email = getCoordinatorStateHolder().email
      // With an email in state, a passing check sends the phone code; with none, it opens name
      // entry.
      sendEvent(CheckIfPasscodeRequiredAndRosterMatch(email = email, targetRequirement = PasscodeRequirement.ORGANIZATION))
    } else {
      onUnexpectedOutput()
    }
  }

  /**
   * Resend, change number and troubleshooting only emit events. ContinueClicked creates the
   * account with the entered code and everything collected in state.
   */
  suspend fun onPhoneCode(output: PhoneCodeEntryOutput) {
    if (output is PhoneCodeEntryOutput.BackClicked) {
      emitEvent(NavigateBack)
    } else if (output is PhoneCodeEntryOutput.ResendCodeClicked) {
      // forResend true makes requestPhoneCode show the resend toast instead of opening the code
      // screen again.
      sendEvent(SendSignUpPhoneCodeAction(true))
    } else if (output is PhoneCodeEntryOutput.ChangePhoneNumberClicked) {
      emitEvent(PopUpToPhoneEntryTag())
    } else if (output is PhoneCodeEntryOutput.ViewTroubleshootingClicked) {
      emitEvent(OpenSmsTroubleshooting)
    } else if (output is PhoneCodeEntryOutput.ContinueClicked) {
      showLoading()
      // The result is kept as an Either so the 409 check below can look at the failure before a
      // dialog is chosen. A thrown exception becomes the same 905 unknown error that safeApiCall
      // builds.
      val controllerResult: Either<String?, ApiError> = try {
        val stateHolder = getCoordinatorStateHolder()
        // A user who said they already have a card keeps the location stored in state. Everyone
        // else signs up at the location the repository holds, which saveLocationId last set.
        val locId =
          if (stateHolder.alreadyHasCard) {
            stateHolder.locationId
          } else {
            locationRepository.getLocation().id
          }
        val termsData = stateHolder.termsData
        // Without termsData the sign-up sends an empty terms list.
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
        // Failures returned by the call are reported here, while thrown exceptions are only logged
        // in the catch below.
        if (result is Either.Failure) {
          ErrorReporter.reportError(logger, result.value)
        }
        result
      } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of turning it into an error
        // dialog.
        throw e
      } catch (e: Exception) {
        logger.logError(e)
        Either.Failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
      }
      if (controllerResult is Either.Failure) {
        // Only a LegacyError carries phoneLastFour; any other error type gives null here.
        val accountId = (controllerResult.value as? LegacyError)?.phoneLastFour
        // 409: the email is already used by another account
        if (controllerResult.value.responseCode == 409 && accountId != null) {
          // This branch returns before the when below, so a 409 that matches never also shows the
          // error dialog.
          hideLoading()
          val stateHolder = getCoordinatorStateHolder()
          emitEvent(NavigateToDuplicateEmailBottomSheet(
            DuplicateEmailBottomSheetInput(stateHolder.email, accountId)
          ))
          return
        }
      }
      when (controllerResult) {
        is Either.Success -> {
          // The success value is a nullable location id. When it is null, the stored location and
          // the repository stay as they are.
          val locationId = controllerResult.value
          if (locationId != null) {
            updateCoordinatorStateHolder { it.copy(locationId = locationId) }
            sendEvent(UpdateWithLocationId(locationId))
          }
          hideLoading()
          // The account exists: the user sets the passcode next.
          emitEvent(NavigateToPasscodeEntry)
        }
        is Either.Failure -> {
          hideLoading()
          // Every failure, including a 409 not handled above, reaches this dialog.
          emitEvent(ShowErrorDialog(dialogContent = controllerResult.value.dialogContent, closeOnDismiss = false))
        }
      }
    } else {
      onUnexpectedOutput()
    }
  }

    /**
     * Turns an organization search deep link into an organization for the app introduction; every
     * miss falls back to ContinueWithDeepLinkOrSsoFlow.
     */
    suspend fun handleOrgSearchDeepLink(link: OrgSearchDeepLink) {
        val searchId = link.id
        // The link is stored as it was received, blank id included.
        updateCoordinatorStateHolder { it.copy(orgSearchDeepLink = link) }
        // A null or blank id, such as " ", skips both the lookup and the loading state.
        if (searchId.isNullOrBlank()) {
            sendEvent(ContinueWithDeepLinkOrSsoFlow())
            return
        }
        showLoading()
        // A thrown exception and a failed result both take the fallback, with no error dialog;
        // routeOrganizationSearch then hides the loading shown above.
        safeApiCall(onError = { sendEvent(ContinueWithDeepLinkOrSsoFlow()) }) {
            handle(
                cardLookupService.getOrganization(searchId),
                onSuccess = { org: Organization ->
                    // The app introduction continues the sign-up for this organisation.
                    updateCoordinatorStateHolder {
                        it.copy(appIntroductionNavigationReason = AppIntroductionNavigationReason.OrgSearchDeepLink(org))
                    }
                    hideLoading()
                    emitEvent(NavigateToAppIntroduction(null))
                },
                onFailure = { sendEvent(ContinueWithDeepLinkOrSsoFlow()) },
            )
        }
    }

    /**
     * Requests a sign-up code for the stored stripped phone number and passes the formatted number
     * on to the code screen.
     */
    suspend fun requestPhoneCode(action: SendSignUpPhoneCodeAction) {
        showLoading()
        safeApiCall(onError = { error -> showError(error.dialogContent) }) {
            // State is read inside the guarded block, so an exception while reading it also ends
            // in the 905 dialog.
            val coordinatorState = getCoordinatorStateHolder()
            handle(
                unauthenticatedV2Repository.requestSignUpPhoneCode(coordinatorState.strippedPhoneNumber),
                onSuccess = {
                    hideLoading()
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

    /**
     * Each dialog raised through this helper passes false as the second argument, unlike
     * lookUpUnclaimedUser's dialogs, which pass true.
     */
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
            // The wrapped error goes to onError. The callers here pass showError, or in
            // handleOrgSearchDeepLink a fallback event.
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

    /** The chosen location becomes the user's location. */
    suspend fun saveLocationId(locationId: String) {
        // The update lambda copies the stored value with the new id, and the id is then reported
        // through trackLocationId.
        locationRepository.update { copy(locationId = locationId) }
        firebaseTracker.trackLocationId(locationId)
    }

  /**
   * Fetches the terms the new user must accept. Only account-type terms are shown, one screen
   * each; with none pending the sign-up goes on at once.
   */
  suspend fun fetchTerms() {
    showLoading()
    safeApiCall(onError = { error -> showError(error.dialogContent) }) {
      // Terms are filtered with TermsFailure.ACCOUNT before the first screen is chosen. termsData
      // is stored even when termsState is null, so handleTerms works from the same data.
      handle(
        preAuthTermsHandler.fetchTerms(),
        onSuccess = { terms ->
          hideLoading()
          // currentTermAndNext yields the screen state to show and the data stored for the
          // remaining terms.
          val (termsState, termsData) =
            TermsSwipeHelper.currentTermAndNext(TermsSwipeHelper.toTermsData(terms, TermsFailure.ACCOUNT))
          updateCoordinatorStateHolder { it.copy(termsData = termsData) }
          if (termsState == null) continueAfterTerms() else emitEvent(NavigateToTerms(termsState))
        },
        onFailure = { error ->
          ErrorReporter.reportError(logger, error)
          showError(error.dialogContent)
        },
      )
    }
  }

  /**
   * Every term is accepted: the organisation the sign-up started with is joined, or, without one,
   * the user picks it in the organisation search.
   */
  private suspend fun continueAfterTerms() {
    // A stored organization wins; otherwise the app introduction's navigation reason supplies one,
    // and ManualSignUp gives none. For example, an org search deep link with auto-join arrives
    // here with nothing stored, so the reason's organization is used.
    val stateHolder = getCoordinatorStateHolder()
    val organization = stateHolder.organization ?: when (val reason = stateHolder.appIntroductionNavigationReason) {
      is AppIntroductionNavigationReason.ActivateInstantCardDeepLink -> reason.organization
      is AppIntroductionNavigationReason.OrgSearchDeepLink -> reason.organization
      AppIntroductionNavigationReason.ManualSignUp -> null
    }
    // ContinueWithOrg runs onOrganizationChosen in a new coroutine.
    if (organization != null) {
      sendEvent(ContinueWithOrg(organization))
    } else {
      emitEvent(NavigateToOrganizationSearch(OrganizationSearchInput(LocationMode.SignUp, null, null), false))
    }
  }

  /**
   * Handles the app introduction, where the navigation reason stored earlier decides the next
   * step.
   */
  private suspend fun handleOutput(output: AppIntroductionOutput) {
    when (output) {
      is AppIntroductionOutput.BackClicked -> {
        emitEvent(NavigateBack)
      }
      is AppIntroductionOutput.ContinueClicked -> {
        val currentStateHolder = getCoordinatorStateHolder()
        // The when has no else. It covers ManualSignUp, OrgSearchDeepLink and
        // ActivateInstantCardDeepLink.
        when (val navigationReason = currentStateHolder.appIntroductionNavigationReason) {
          is AppIntroductionNavigationReason.ManualSignUp -> {
            // A manual sign-up starts with the organisation search.
            emitEvent(NavigateToOrganizationSearch(OrganizationSearchInput(LocationMode.SignUp, null, null), false))
          }
          is AppIntroductionNavigationReason.OrgSearchDeepLink -> {
            // A non-blank SSO url is tested first and leads to the redirect screen without storing
            // any redirectUrl.
            if (!navigationReason.organization.ssoUrl.isNullOrBlank()) {
              emitEvent(
                NavigateToSignUpRedirect(
                  navigationReason.organization.name,
                  navigationReason.organization.logoUrl
                )
              )
            } else if (navigationReason.organization.autoJoinDefaultLocation) {
              // The organization is not stored in state here; continueAfterTerms takes it from
              // this navigation reason instead.
              fetchTerms()
            } else {
              // Without a redirect link the redirect screen offers help instead.
              updateCoordinatorStateHolder { it.copy(redirectUrl = navigationReason.organization.onboardingRedirectDeeplink) }
              emitEvent(NavigateToSignUpRedirect(navigationReason.organization.name, navigationReason.organization.logoUrl))
            }
          }
          is AppIntroductionNavigationReason.ActivateInstantCardDeepLink -> {
            // Same SSO test as the deep link case above. After it, this reason prefers a redirect
            // link over terms, while the org search reason prefers auto-join.
            if (!navigationReason.organization.ssoUrl.isNullOrBlank()) {
              emitEvent(
                NavigateToSignUpRedirect(
                  navigationReason.organization.name,
                  navigationReason.organization.logoUrl
                )
              )
            } else if (!navigationReason.organization.onboardingRedirectDeeplink.isNullOrBlank()) {
              updateCoordinatorStateHolder { it.copy(redirectUrl = navigationReason.organization.onboardingRedirectDeeplink) }
              emitEvent(NavigateToSignUpRedirect(navigationReason.organization.name, navigationReason.organization.logoUrl))
            } else {
              // The organization is stored before the terms are fetched, so the step after them
              // sees it.
              updateCoordinatorStateHolder {
                it.copy(
                  organization = navigationReason.organization
                )
              }
              fetchTerms()
            }
          }
        }
      }
      else -> onUnexpectedOutput()
    }
  }

  /**
   * A blank userFirstName falls back to userName, so a first name of " " with a user name of
   * "member1" gives "member1".
   */
  suspend fun getWelcomeInput(): WelcomeInput {
    val preferences = userRepository.getUserPreferences()
    val firstName = preferences.userFirstName.takeUnless { it.isBlank() } ?: preferences.userName
    return WelcomeInput(
      isLogin = false,
      name = firstName
    )
  }

  /**
   * A sign-up screen's result (its output under "output_key"), told apart by the request key the
   * screen sets it under. Like [sendEvent], it runs in a new coroutine on the dispatcher.
   */
  @Suppress("DEPRECATION")
  fun dispatch(requestKey: String, result: Bundle) {
    // A bundle without output_key is ignored and nothing is launched. The request key decides
    // which output type the value is cast to.
    val output: Any = result.getParcelable<Parcelable>("output_key") ?: return
    // Each result gets its own coroutine, so this method does not serialise results that are
    // dispatched close together.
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
        "duplicate_email_bottom_sheet_key" -> handleDuplicateEmailOutput(output as DuplicateEmailBottomSheetOutput)
        "location_passcode_key" -> handleLocationPasscodeOutput(output as LocationPasscodeOutput)
        // The SSO page's only output is Close.
        "sso_webview_key" -> emitEvent(NavigateBack)
        // The welcome screen's only output is Continue: the sign-up is done.
        "welcome_key" -> emitEvent(NavigateToHome)
        else -> onUnexpectedOutput()
      }
    }
  }

  /**
   * Each internal step runs in a new coroutine on the dispatcher. A handler that calls sendEvent
   * therefore goes on at once and does not wait for the step to finish.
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
        is UpdateWithLocationId -> saveLocationId(action.locationId)
        is InitializeForActivateInstantCardDeepLink -> lookUpUnclaimedUser(action.barcode)
        is InitializeForOrganizationSearchDeepLink -> handleOrgSearchDeepLink(action.orgSearchDeepLink)
        is InitializeForSsoSignUp -> {
          // The employer's SSO already told who the user is and where they work: the email entry
          // comes next.
          val validation = action.ssoValidation
          // isSigningUpManually false is what the passcode and roster check later receives for
          // this SSO sign-up.
          updateCoordinatorStateHolder {
            it.copy(
              firstName = validation.firstName,
              lastName = validation.lastName,
              locationId = validation.locationId,
              employeeId = validation.employeeId,
              selectedOrgName = validation.orgName,
              isSigningUpManually = false,
            )
          }
          // The SSO location is saved to the location repository in its own coroutine while the
          // email entry opens.
          sendEvent(UpdateWithLocationId(validation.locationId))
          emitEvent(NavigateToEmailEntryAction(false))
        }
        is HandleCardActivationOutput -> handleCardActivationOutput(action)
        is NavigateToUpdatePhoneAction -> emitEvent(NavigateToUpdatePhone)
        // As the activity's own update-phone result: a missing output is ignored.
        is HandleUpdatePhoneOutput -> action.output?.let { handleUpdatePhoneResult(it) }
        else -> onUnexpectedOutput()
      }
    }
  }

  /** The email belongs to another account: find that account, use another email, or ask support. */
  private suspend fun handleDuplicateEmailOutput(output: DuplicateEmailBottomSheetOutput) {
    when (output) {
      // Finding the account starts the update-phone flow, whose result comes back through
      // onUpdatePhoneResult or HandleUpdatePhoneOutput.
      DuplicateEmailBottomSheetOutput.FindAccountClicked -> emitEvent(NavigateToUpdatePhone)
      // This passes true, unlike the false passed after name entry and an SSO sign-up.
      DuplicateEmailBottomSheetOutput.UpdateEmailClicked -> emitEvent(NavigateToEmailEntryAction(true))
      DuplicateEmailBottomSheetOutput.ContactSupportClicked -> emitEvent(NavigateToContactSupport)
    }
  }

  /** The location's passcode was right: the check goes on as if no passcode were asked. */
  private suspend fun handleLocationPasscodeOutput(output: LocationPasscodeOutput) {
    when (output) {
      is LocationPasscodeOutput.PasscodeVerified -> {
        // Setting hasConfirmedLocationPasscode makes any later check skip the passcode prompt for
        // this sign-up.
        updateCoordinatorStateHolder { it.copy(locationId = output.locationId, hasConfirmedLocationPasscode = true) }
        sendEvent(UpdateWithLocationId(output.locationId))
        emitEvent(NavigateToNameEntry)
      }
      LocationPasscodeOutput.BackClicked, LocationPasscodeOutput.CloseClicked -> emitEvent(NavigateBack)
    }
  }

  private suspend fun onUnexpectedOutput() {
    // The unexpected branch of every handler ends here, so one stray output closes the whole
    // sign-up.
    logger.logWarning("Unexpected output")
    emitEvent(CloseSignUp)
  }

  /** The loading overlay of the coordinator is its overlay view. */
  private suspend fun hideLoading() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }

  /**
   * CoordinatorViewState.copy takes the current view state and the new loading flag; true turns
   * loading on.
   */
  private suspend fun showLoading() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

  /** Stores the chosen organisation's id (empty when it has no numeric id). */
  suspend fun saveOrganizationId(orgId: String?) {
    organizationRepository.updatePreferences { it.copy(orgId = orgId.orEmpty()) }
  }

  /** The coordinator's first step, taken once when the activity is first created. */
  fun start() {
    // handleCoordinatorInput reads the coordinator input once and sends the first event or
    // navigation.
    viewModelScope.launch(dispatcher) { handleCoordinatorInput() }
  }

  /**
   * Every holder cast in this class relies on this type.
   */
  override fun createStateHolder(): SignUpCoordinatorStateHolder = SignUpCoordinatorStateHolder()

  override fun createViewState(stateHolder: StateHolder): CoordinatorViewState {
    val input = input
    // Only inputs that are neither a regular nor an SSO sign-up start out loading.
    val isLoading = input !is SignUpCoordinatorInput.RegularSignUp &&
      input !is SignUpCoordinatorInput.SsoSignUp
    // For example, an ActivateInstantCardDeepLink input starts out loading. This covers
    // lookUpUnclaimedUser, which never calls showLoading before its request, while RegularSignUp
    // starts without loading.
    return CoordinatorViewState(true, isLoading)
  }

    // ---- moved from app/signup/OnboardingViewModel2.kt (the same sign-up coordinator view model) ----

    internal suspend fun handleInstantCardPrompt(output: SignUpInstantCardPromptOutput) {
        when (output) {
            is SignUpInstantCardPromptOutput.Continue -> {
                // alreadyHasCard is kept because onPhoneCode uses it to choose the stored location
                // over the repository's.
                updateCoordinatorStateHolder { it.copy(alreadyHasCard = output.hasCard) }
                // Three routes: a card owner goes to instant card activation, a brand other than
                // the one flavor compared here loads that brand's own organization, and otherwise
                // the user searches for an organization manually.
                if (output.hasCard) {
                    // has card: straight to card activation via look up
                    emitEvent(NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.LookUpAccount)))
                } else if (appConfiguration.brand != AppFlavor.Branch) {
                    // doesn't have card, but not branch flavor: the flavor's own organisation
                    loadWhiteLabelOrganization()
                } else {
                    // doesn't have card: org search
                    updateCoordinatorStateHolder { it.copy(isSigningUpManually = true) }
                    // isSigningUpManually true, stored just above, is what the later passcode and
                    // roster check receives.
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
                emitEvent(OpenHelpUrl)
            }
            is SignUpRedirectOutput.ButtonClicked -> {
                // The button launches the redirectUrl and selectedOrgName stored by the
                // organization search or the app introduction; either may still be unset.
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

    suspend fun handleTerms(output: TermsOutput) {
        when (output) {
            is TermsOutput.BackClicked -> {
                // A null termsData stays null; otherwise TermsSwipeHelper.stepBack is applied
                // before the back navigation.
                updateCoordinatorStateHolder { state -> state.copy(termsData = state.termsData?.let { TermsSwipeHelper.stepBack(it) }) }
                emitEvent(NavigateBack)
            }
            is TermsOutput.ContinueClicked -> {
                // With no termsData the pair is (null, null), so the flow continues after terms.
                val currentStepTerms: Pair<app.terms.TermsState?, com.alleria.onboarding.base.api.terms.TermsData?> = currentState().termsData?.let {
                    TermsSwipeHelper.currentTermAndNext(it)
                } ?: (null to null)
                // we need a current term to work with
                val currentTerm = currentStepTerms.first
                val nextTerm = currentStepTerms.second
                // The current term is shown next. The following terms data, when present, is
                // stored first through TermsStateUpdate, and without a current term
                // continueAfterTerms runs.
                currentTerm?.let {
                    nextTerm?.let { setState(TermsStateUpdate(it)) }
                    emitEvent(NavigateToTerms(it))
                } ?: continueAfterTerms()
            }
            else -> onUnexpectedOutput()
        }
    }

    /** The update-phone flow returned [output]; like [sendEvent], it runs in a new coroutine. */
    fun onUpdatePhoneResult(output: UpdatePhoneCoordinatorOutput) {
        // Like dispatch, this returns at once and does the work in a coroutine on the dispatcher.
        viewModelScope.launch(dispatcher) { handleUpdatePhoneResult(output) }
    }

    private suspend fun handleUpdatePhoneResult(output: UpdatePhoneCoordinatorOutput) {
        // Only Success shows the welcome screen; every other update-phone outcome navigates back.
        if (output is UpdatePhoneCoordinatorOutput.Success) {
            val welcomeInput = getWelcomeInput()
            emitEvent(NavigateToWelcome(welcomeInput))
        } else {
            emitEvent(NavigateBack)
        }
    }

    private suspend fun handleCoordinatorInput() {
        // The when covers the five input kinds. Only RegularSignUp sets a navigation reason here;
        // the deep link paths set theirs after their lookups.
        input.let {
            when (it) {
                is SignUpCoordinatorInput.ActivateInstantCardDeepLink ->
                    sendEvent(InitializeForActivateInstantCardDeepLink(it.barcode))
                is SignUpCoordinatorInput.OrganizationSearchDeepLink ->
                    sendEvent(InitializeForOrganizationSearchDeepLink(it.orgSearchDeepLink))
                is SignUpCoordinatorInput.RegularSignUp -> {
                    updateCoordinatorStateHolder { it.copy(appIntroductionNavigationReason = AppIntroductionNavigationReason.ManualSignUp) }
                    emitEvent(NavigateToAppIntroduction(null))
                }
                // The employer is picked in the organisation search, whose SSO result opens the
                // employer's sign-in page.
                is SignUpCoordinatorInput.SsoLogin -> emitEvent(
                    NavigateToOrganizationSearch(OrganizationSearchInput(LocationMode.SignUp, null, null), true)
                )
                is SignUpCoordinatorInput.SsoSignUp -> sendEvent(InitializeForSsoSignUp(it.ssoValidation))
            }
        }
    }

    /**
     * Perform an instant card look up, and send output based on the result.
     */
    suspend fun lookUpUnclaimedUser(barcode: String) {
        try {
            // The barcode is looked up as an account reservation. On success the result is stored
            // and ContinueAfterInstantCardLookup goes on to fetch its organization.
            when (val result = accountRepository.fetchAccountReservation(barcode = barcode)) {
                is Either.Success -> {
                    result.value.let {
                        // The activation method records the barcode as a camera scan, next to the
                        // reservation's userToken and organizationId.
                        val lookUpResult = InstantCardLookUpResult(
                            it.userToken,
                            it.organizationId,
                            InstantCardActivationMethod.Camera(barcode)
                        )
                        updateCoordinatorStateHolder { state -> state.copy(instantCardLookUpResult = lookUpResult) }
                        sendEvent(ContinueAfterInstantCardLookup(lookUpResult))
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.reportError(logger, result.value)
                    result.value.let {
                        hideLoading()
                        // The second ShowErrorDialog argument is true here, unlike most other
                        // dialogs in this class, which pass false.
                        emitEvent(ShowErrorDialog(it.dialogContent, true))
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            throw e
        } catch (e: Exception) {
            // any unexpected failure is shown as an unknown error with code 905
            val apiError = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // Logged with logDefault, while the other catch blocks in this class use logError.
            logger.logDefault(e)
            hideLoading()
            emitEvent(ShowErrorDialog(apiError.dialogContent, true))
            Either.failure(apiError)
        }
    }



    // Resolves the white-label organization id, stores it in the state and continues with that organization.
    suspend fun loadWhiteLabelOrganization() {
        // Loading stays on across both requests and is hidden on each path below.
        showLoading()
        try {
            when (val idResult = organizationListSource.getWhiteLabelOrganizationId()) {
                is Either.Success -> {
                    val organizationId = idResult.value
                    // The id goes into state through SignUpIdStateUpdate before the organization
                    // is fetched, so it is kept even when the fetch fails.
                    updateState(SignUpIdStateUpdate(organizationId))
                    // This inner try handles exceptions from the organization fetch, so they are
                    // logged here and are not handled a second time by the outer catch.
                    try {
                        // The id is turned into a string with toString for getOrganization.
                        when (val organizationResult =
                            cardLookupService.getOrganization(organizationId.toString())) {
                            is Either.Success -> {
                                hideLoading()
                                // ContinueWithOrg passes the brand's organization to
                                // onOrganizationChosen in a new coroutine, just as a manual
                                // organization choice would.
                                sendEvent(ContinueWithOrg(organizationResult.value))
                            }
                            is Either.Failure -> {
                                logger.logApiError(organizationResult.value)
                                hideLoading()
                                postEffect(ShowErrorDialog(organizationResult.value.dialogContent, false))
                            }
                        }
                    } catch (e: Exception) {
                        // 905 is the generic error code shown for unexpected failures
                        val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                        logger.logError(e)
                        hideLoading()
                        postEffect(ShowErrorDialog(error.dialogContent, false))
                        Either.failure(error)
                    }
                }
                is Either.Failure -> {
                    logger.logApiError(idResult.value)
                    hideLoading()
                    postEffect(ShowErrorDialog(idResult.value.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            hideLoading()
            postEffect(ShowErrorDialog(error.dialogContent, false))
            Either.failure(error)
        }
    }

    companion object {
        /**
         * The card activation output step under the name its continuation frame calls
         * (MemberContinuation, "handleMember": it keeps the action and the view model; the action is
         * the HandleCardActivationOutput that SignUpOutputHandler's kind 1 builds from the output).
         */
        @JvmStatic
        @JvmName("handleMember")
        internal suspend fun handleMember(viewModel: SignUpViewModel, input: HandleCardActivationOutput) =
            viewModel.handleCardActivationOutput(input)
    }
}
