package com.alleria.onboarding.locations.impl.milero

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logWarning
import app.preauth.PreAuthLocationHandler
import app.signup.ValuePropositionMarketingDeepLinkStateUpdate
import app.ui.theme.LocationMode
import app.ui3.ErrorReporter
import app.workplace.UserLocationsRepository
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import location.LocationId
import milero.FinishMileRo
import milero.FinishSuccessfully
import milero.LaunchRedirectDeeplink
import milero.MileRoCoordinatorViewState
import milero.PopBackStack
import milero.ShowErrorDialog

/**
 * The add-workplace coordinator's view model: the user picks an organization (or searches by city),
 * then one of its locations; a location that asks for a passcode gets the passcode screen, whose
 * check the screen makes itself. A chosen location finishes the flow with it. Each child screen's
 * result comes in through [onFragmentResult] under its key.
 */
internal class MileRoCoordinatorViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    /** Adds the chosen location to the user's workplaces (the activity calls it on success). */
    val organizationsRepository: UserLocationsRepository,
    private val locationRepository: PreAuthLocationHandler,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    private val coordinatorInput: MileRoCoordinatorInput
        get() = input as MileRoCoordinatorInput

    /** The flow may be left from its first screen unless the caller disabled back navigation. */
    override fun createStateHolder(): StateHolder = with(coordinatorInput) {
        MileRoCoordinatorStateHolder(
            disableBackNav = disableBackNav,
            noCurrentEmployer = noCurrentEmployer,
            flowReason = flowReason,
            orgFlowType = LocationMode.SignUp,
            allowCancel = !disableBackNav,
            redirectDeeplink = null,
            orgId = null,
            selectedOrgName = null,
            locationId = null,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState = MileRoCoordinatorViewState(true, false, false)

    /** The first load opens the organization search. */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) return
        viewModelScope.launch(dispatcher) { openOrganizationSearchIfNeeded(this@MileRoCoordinatorViewModel) }
    }

    @Suppress("DEPRECATION")
    fun onFragmentResult(requestKey: String, result: Bundle) {
        val output: Any = result.getParcelable<Parcelable>("output_key") ?: return
        viewModelScope.launch(dispatcher) {
            when (requestKey) {
                "organization_search_key" -> handleOrganizationSearchOutput(output as OrganizationSearchOutput)
                "city_search_key" -> handleCitySearchOutput(output as CitySearchOutput)
                "location_search_key" -> handleLocationSearchOutput(output as LocationSearchOutput)
                "location_passcode_key" -> handleLocationPasscodeOutput(output as LocationPasscodeOutput)
                "sign_up_redirect_key" -> handleSignUpRedirectOutput(output as SignUpRedirectOutput)
                "generic_simple_key" -> handleGenericOutput(output as GenericSimpleOutput)
                else -> onUnexpectedOutput()
            }
        }
    }

    private suspend fun state(): MileRoCoordinatorStateHolder = getStateHolder() as MileRoCoordinatorStateHolder

    private suspend fun updateState(transform: (MileRoCoordinatorStateHolder) -> MileRoCoordinatorStateHolder) =
        updateStateHolder { transform(it as MileRoCoordinatorStateHolder) }

    private suspend fun popBackStack() = emitEvent(PopBackStack(state().allowCancel))

    internal suspend fun handleOrganizationSearchOutput(output: OrganizationSearchOutput) {
        when (output) {
            is OrganizationSearchOutput.BackClicked -> popBackStack()
            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> navigateToCitySearch(output.organization)
            // The employer onboards its users in its own app: the redirect screen sends them there.
            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                updateState(ValuePropositionMarketingDeepLinkStateUpdate(output))
                emitEvent(NavigateToSignUpRedirect(state().allowCancel))
            }
            // The employer is not listed: the user searches its locations by city.
            is OrganizationSearchOutput.SkipOrganizationSearch -> {
                updateState { it.copy(orgId = null, selectedOrgName = null) }
                val state = state()
                emitEvent(NavigateToCitySearch(state.redirectDeeplink, state.allowCancel, state.orgFlowType))
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * As in sign-up, the organization's locations are found by city (the member whose frame,
     * OrganizationLoadContinuation, keeps the organization and its id).
     */
    suspend fun navigateToCitySearch(organization: Organization) {
        val organizationId = organization.id.toLongOrNull()
        updateState { it.copy(orgId = organizationId, selectedOrgName = organization.name) }
        val state = state()
        emitEvent(NavigateToCitySearch(state.redirectDeeplink, state.allowCancel, state.orgFlowType, state.orgId, organization.name))
    }

    internal suspend fun handleCitySearchOutput(output: CitySearchOutput) {
        when (output) {
            is CitySearchOutput.BackClicked -> popBackStack()
            is CitySearchOutput.CloseClicked -> emitEvent(FinishMileRo.INSTANCE)
            is CitySearchOutput.Continue -> {
                val state = state()
                emitEvent(NavigateToLocationSearch(state.orgId, state.orgFlowType, state.redirectDeeplink, state.allowCancel, output.searchString, output.locations))
            }
        }
    }

    internal suspend fun handleLocationSearchOutput(output: LocationSearchOutput) {
        when (output) {
            is LocationSearchOutput.BackClicked -> popBackStack()
            is LocationSearchOutput.LocationSelected -> {
                updateState { it.copy(locationId = output.locationId) }
                checkLocationPasscode(output.locationId)
            }
            is LocationSearchOutput.SsoLocationSelected -> emitEvent(LaunchRedirectDeeplink(output.orgUrl, output.orgName))
            else -> onUnexpectedOutput()
        }
    }

    /**
     * A location whose organization asks for a passcode gets the passcode screen; any other is added
     * at once. Back from the passcode screen is open unless the caller disabled back navigation.
     */
    internal suspend fun checkLocationPasscode(locationId: String) {
        showLoading(true)
        val result = locationRepository.launchLocationRequirementRequest(LocationId(locationId))
        showLoading(false)
        val state = state()
        when (result) {
            is Either.Success -> if (result.value != null) {
                emitEvent(
                    NavigateToLocationPasscode(
                        locationId = locationId,
                        orgType = state.orgFlowType,
                        allowCancel = state.allowCancel,
                        numTriesRemaining = if (state.disableBackNav) 0 else 1,
                        needsOrgFirstTimeSettings = state.noCurrentEmployer,
                    )
                )
            } else {
                completeWorkplaceAdded(locationId)
            }
            is Either.Failure -> {
                ErrorReporter.reportError(logger, result.value)
                emitEvent(ShowErrorDialog(result.value.dialogContent))
            }
        }
    }

    internal suspend fun handleLocationPasscodeOutput(output: LocationPasscodeOutput) {
        when (output) {
            is LocationPasscodeOutput.PasscodeVerified -> completeWorkplaceAdded(output.locationId)
            LocationPasscodeOutput.BackClicked -> popBackStack()
            LocationPasscodeOutput.CloseClicked -> emitEvent(FinishMileRo.INSTANCE)
        }
    }

    /** The flow ends with the location; the chosen organization's name stands for it. */
    internal suspend fun completeWorkplaceAdded(locationId: String) {
        updateState { it.copy(locationId = locationId) }
        emitEvent(FinishSuccessfully(locationId, state().selectedOrgName.orEmpty()))
    }

    internal suspend fun handleSignUpRedirectOutput(output: SignUpRedirectOutput) {
        when (output) {
            is SignUpRedirectOutput.CloseClicked -> popBackStack()
            is SignUpRedirectOutput.GetHelpClicked -> emitEvent(LaunchHelpUrl)
            is SignUpRedirectOutput.ButtonClicked -> {
                val state = state()
                val deeplink = state.redirectDeeplink ?: return onUnexpectedOutput()
                emitEvent(LaunchRedirectDeeplink(deeplink, state.selectedOrgName))
            }
            else -> onUnexpectedOutput()
        }
    }

    /** The roster screen: its main button checks the chosen location again, back returns. */
    internal suspend fun handleGenericOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.PrimaryButtonClicked -> state().locationId?.let { checkLocationPasscode(it) } ?: popBackStack()
            is GenericSimpleOutput.BackButtonClicked, is GenericSimpleOutput.CloseButtonClicked -> popBackStack()
        }
    }

    private suspend fun showLoading(isLoading: Boolean) = updateViewState {
        MileRoCoordinatorViewState((it as MileRoCoordinatorViewState).isContentVisible, isLoading, isLoading)
    }

    private suspend fun onUnexpectedOutput() {
        logger.logWarning("Unexpected output")
        emitEvent(FinishMileRo.INSTANCE)
    }

    companion object {
        /**
         * The first load opens the organization search (the static that WorkplaceSourceLoadContinuation's
         * frame resumes).
         */
        @JvmStatic
        suspend fun openOrganizationSearchIfNeeded(viewModel: MileRoCoordinatorViewModel) {
            val state = viewModel.state()
            viewModel.emitEvent(NavigateToOrganizationSearch(state.redirectDeeplink, state.allowCancel))
        }
    }
}
