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
import device.DeviceMetrics
import remote.AuthRepository
import app.preauth.OrganizationRepository
import remote.UnauthenticatedOrganizationsRepository
import remote.UnauthenticatedTermsRepository
import remote.UnauthenticatedV2Repository
import remote.UnauthenticatedWalletRepository
import remote.UnauthenticatedWhiteLabelManager
import tracking.AnalyticsTracker
import usecase.CheckLocationPasscodeAndRosterMatch
import usecase.PerformSignUp

class SignUpViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: DeviceMetrics?,
    private val locationRepository: LocationRepository,
    private val organizationRepository: OrganizationRepository,
    private val userRepository: UserRepository,
    private val appConfiguration: AppConfiguration,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository,
    private val unauthenticatedOrganizationsRepository: UnauthenticatedOrganizationsRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val unauthenticatedWhiteLabelManager: UnauthenticatedWhiteLabelManager,
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    private val authRepository: AuthRepository,
    private val checkLocationPasscodeAndRosterMatch: CheckLocationPasscodeAndRosterMatch,
    private val analyticsTracker: AnalyticsTracker?,
    private val firebaseTracker: EventTracker,
    private val performSignUp: PerformSignUp
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun handleCardActivationOutput(input: CardActionState) {
        when (val activationOutput = input.output) {
            is CardActivationCoordinatorOutput.ContinueWithCardOrder -> Unit
            is CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult -> {
                // The look-up result is saved in the state holder before it is sent, so state and
                // event carry the same result.
                updateStateHolder { it.copy(cardLookUpResult = activationOutput.result) }
                sendEvent(AddressSubmitState(activationOutput.result))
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
                updateStateHolder { it.copy(email = output.emailAddress) }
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
                updateStateHolder { it.copy(locationId = output.locationId) }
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
            is NameEntryOutput.ContinueClicked -> updateStateHolder { it.copy(name = FullName(output.firstName, output.lastName)) }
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
                updateStateHolder { it.copy(organization = output.organization) }
                emitEvent(NavigateToAppIntroduction(AnimationType.Push))
            }
            is OrganizationSearchLandingOutput.BackClicked -> emitEvent(NavigateBack)
            else -> onUnexpectedOutput()
        }
    }

}
