/*
 * Runs the direct deposit employer selection screen. On start it fetches the organization and its
 * settings for the user's stored location at the same time. If direct deposit is preconfigured it
 * shows the add-employer options right away; otherwise it first fetches the latest direct deposit
 * submission to choose the current employer's pill. Results go into a state holder (location,
 * organization, settings, flow flags) and a view state the UI renders, both replaced through copy
 * transforms. User actions come in through handleAction and end in a card choice, the
 * preconfigured bottom sheet or an output for the next step.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import account.model.CardTier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UnauthenticatedOrganizationLookup
import app.config.AppConfiguration
import app.coordinator.StateHolder
import app.logging.logError
import app.preauth.PayRepository
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either.Failure
import com.alleria.networking.api.models.Either.Success
import com.alleria.wallet.directdeposit.impl.R
import util.logApiError
import java.net.HttpURLConnection
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Every coroutine this class launches, from onLoadingChanged and handleAction, runs on dispatcher.
 */
class DirectDepositEmployerSelectionViewModel(
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    internal val payRepository: PayRepository,
    private val appConfiguration: AppConfiguration,
    internal val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        initialize()
        // Nothing else starts the screen's loading, so the first refresh begins here.
        onLoadingChanged(true)
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // The cast throws if input is of another type; the card tier and restricted flag taken
            // from it ride along in the Initialize event.
            val screenInput = input as DirectDepositEmployerSelectionInput
            val event = Initialize(screenInput.walletAccountType, screenInput.isRestricted)
            // Each true call launches its own refresh, so two calls in a row run two refreshes at
            // once and the later write to each state wins.
            viewModelScope.launch(dispatcher) {
                refreshEmployer(event)
            }
        }
    }

    override fun createStateHolder(): DirectDepositEmployerSelectionStateHolder {
        // Organization and settings start as null and notFound placeholders, and isRestricted as
        // false, until refreshEmployer replaces them.
        val userLocationPrefs = locationRepository.getPreferences()
        // A user without a stored location gets empty id and name; the lookups below then fail
        // and show their error dialog.
        return DirectDepositEmployerSelectionStateHolder(
            currentLocationId = userLocationPrefs.locationId.orEmpty(),
            currentLocationAddress = userLocationPrefs.locationAddressLine1,
            currentLocationName = userLocationPrefs.locationName.orEmpty(),
            org = null,
            orgSettings = OrganizationSettings(
                notFound = true,
            ),
            isLocationlessFlow = false,
            isRestricted = false
        )
    }

    override fun createViewState(stateHolder: StateHolder): DirectDepositEmployerSelectionViewState {

        with(stateHolder as DirectDepositEmployerSelectionStateHolder) {
            // The brand-specific texts of this screen name brands (STRIVE, FASTAPP, MYCIRRUS) that
            // AppFlavor does not have, so every flavor gets the generic texts.
            val chooseSourceSubtitle = StringOrResValue.ResValue(
                R.string.change_spend_deposit_subtitle,
                2131886244,
                R.string.brand
            )
            // The brand string is passed as the format argument of the question text.
            val chooseSourceTitle = StringOrResValue.ResValue(R.string.where_did_you_work, R.string.brand)

            // The current employer card shows the stored location with the brand's title under
            // it; the brand's subtitle is the text of the preconfigured direct deposit sheet.
            return DirectDepositEmployerSelectionViewState(
                selectedCardType = null,
                currentEmployerTitle = currentLocationName,
                currentEmployerSubtitle = chooseSourceTitle,
                currentEmployerLogoUrl = null,
                latestDirectDepositSubmission = null,
                currentEmployerPillLayout = EmployerPillLayout.ADD_PILL,
                addEmployerSelectionEnabled = false,
                addEmployerSubtitleStringRes = null,
                addEmployerPillLayout = null,
                isLoading = false,
                showPreconfiguredBottomSheet = false,
                preconfiguredSheetText = chooseSourceSubtitle,
                isRestricted = isRestricted,
            )
        }
    }

    private suspend fun fetchEmployerSettings(cardTier: CardTier) {
        // Read after refreshEmployer has copied isRestricted into the holder, so that flag is
        // current here.
        val stateHolder = getStateHolder() as DirectDepositEmployerSelectionStateHolder
        try {
            val latestSubmission = walletAccountRepository.getLatestDirectDepositAccount(stateHolder.currentLocationId)
            when (latestSubmission) {
                is Failure -> {
                    logApiError(logger, latestSubmission.value)

                    // A 404 means no submission exists yet, which gives the add pill; any other
                    // failure code only shows the dialog and leaves the screen state unchanged.
                    if (latestSubmission.value.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        showOrganization(cardTier, null, stateHolder.isRestricted) //no DD account submitted
                    } else {
                        emitEvent(ShowErrorDialog(latestSubmission.value.dialogContent))
                    }
                }

                is Success -> {
                    // Instant.parse needs an ISO-8601 instant and throws on anything else, which
                    // lands in the catch below. The result shows month and day without leading
                    // zeros and a two-digit year, in the device's time zone.
                    val submissionTime = Instant.parse(latestSubmission.value.timeCreated)
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("M/d/yy"))
                    showOrganization(cardTier, submissionTime, stateHolder.isRestricted)
                }
            }
        } catch (e: Exception) {
            // Exceptions from the lookup or the parse share error code 905 with the catch in
            // refreshEmployer.
            val dialogContent = DialogContent.Error(errorCode = 905)
            logger.logError(e, "latest direct deposit submission")
            emitEvent(ShowErrorDialog(dialogContent))
        }
    }

    /**
     * Reads flags written by refreshEmployer and selectCard. With == true, a null or false
     * preconfiguredDD continues the flow, as does the locationless flow even when direct deposit
     * is preconfigured.
     */
    suspend fun continueIfEligible() {
        val stateHolder = getStateHolder() as DirectDepositEmployerSelectionStateHolder
        val settings = stateHolder.orgSettings
        val isLocationless = stateHolder.isLocationlessFlow

        if (settings.preconfiguredDD == true && !isLocationless) {
            // Preconfigured direct deposit outside the locationless flow shows the bottom sheet
            updateScreenState { copy(showPreconfiguredBottomSheet = true) }
        } else {
            // Otherwise the flow continues
            emitEvent(SendOutput(DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection(isLocationless)))
        }
    }

    //remote updates
    private suspend fun refreshEmployer(event: Initialize) {
        // Loading view state
        updateScreenState { copy(isLoading = true, isRestricted = event.isRestricted) }

        // The restricted flag goes into both stores before any lookup, because
        // fetchEmployerSettings reads it back from the holder.
        updateHolder {
            copy(
                isRestricted = event.isRestricted
            )
        }
        // This snapshot is used only for the location id that both lookups below are keyed on.
        val stateHolder = getStateHolder() as DirectDepositEmployerSelectionStateHolder
        try {
            // coroutineScope returns only after both lookups finish; if one throws, the other is
            // cancelled and the exception reaches the catch below.
            val (remoteOrg, remoteOrgSettings) = coroutineScope {
                val companyAsync = async { getOrganizationByLocationId.fetchOrganization(stateHolder.currentLocationId) }
                val orgSettingsAsync = async { payRepository.getOrganizationSettings(stateHolder.currentLocationId) }
                Pair(companyAsync.await(), orgSettingsAsync.await())
            }
            // The organization result is checked first, so a settings failure is shown only when
            // the organization lookup succeeded; with two failures only the organization's dialog
            // appears.
            when (remoteOrg) {
                is Failure -> {
                    logApiError(logger, remoteOrg.value)
                    emitEvent(ShowErrorDialog(remoteOrg.value.dialogContent))
                }
                is Success -> when (remoteOrgSettings) {
                    is Failure -> {
                        logApiError(logger, remoteOrgSettings.value)
                        emitEvent(ShowErrorDialog(remoteOrgSettings.value.dialogContent))
                    }
                    is Success -> {
                        val organization = remoteOrg.value
                        val settings = remoteOrgSettings.value
                        // Stored before branching so that holder() in showSelectionState and
                        // showOrganization sees the organization's name and logo.
                        updateHolder {
                            copy(
                                org = organization,
                                orgSettings = settings
                            )
                        }
                        // Preconfigured direct deposit skips the submission lookup, so the current
                        // employer keeps the add pill and no logo from createViewState.
                        if (settings.preconfiguredDD) {
                            showSelectionState(
                                cardTier = event.walletAccountType,
                                isRestricted = event.isRestricted
                            )
                        } else {
                            fetchEmployerSettings(event.walletAccountType)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            logger.logError(e, "organization")
            emitEvent(ShowErrorDialog(dialogContent))
        }
    }

    /**
     * Returns the add-employer pill layout, its subtitle and whether the add action is enabled.
     * PAYCARD gets no pill, no subtitle and a disabled action.
     */
    private fun selectionStateFor(
        cardTier: CardTier,
        isRestricted: Boolean,
        organizationName: String
    ): Triple<EmployerPillLayout?, StringOrResValue?, Boolean> = when (cardTier) {
        // MINOR gets its own pill and the add-employer text whether or not the account is
        // restricted.
        CardTier.MINOR -> Triple(
            EmployerPillLayout.MINOR,
            StringOrResValue.ResValue(R.string.direct_deposit_employer_add_employer),
            true
        )
        CardTier.PAYCARD -> Triple(null, null, false)

        else -> {
            // Any tier other than MINOR and PAYCARD lands here. Restricted accounts get the locked
            // pill with the organization's name in the text; without an organization the name is
            // empty.
            if (isRestricted) {
                Triple(
                    EmployerPillLayout.LOCKED,
                    StringOrResValue.ResValue(
                        R.string.you_can_now_receive_your_paychecks_directly_into_your_account_from_org,
                        organizationName
                    ),
                    true
                )
            } else {
                Triple(
                    EmployerPillLayout.ADD_ANOTHER,
                    StringOrResValue.ResValue(R.string.sign_with_payroll),
                    true
                )
            }
        }
    }

    private suspend fun showSelectionState(
        cardTier: CardTier,
        isRestricted: Boolean,
    ) {
        // The header shows the subtitle built in createViewState.
        val headerActionText = screenState().currentEmployerSubtitle
        // Only the add-employer side and the loading flag change here; the submission date and
        // logo stay as they were.
        val (addEmployerPillLayout, addEmployerSubtitleStringRes, enabled) = selectionStateFor(
            cardTier = cardTier,
            isRestricted = isRestricted,
            organizationName = holder().org?.name ?: ""
        )
        updateScreenState {
            copy(
                currentEmployerSubtitle = headerActionText,
                addEmployerSelectionEnabled = enabled,
                addEmployerSubtitleStringRes = addEmployerSubtitleStringRes,
                addEmployerPillLayout = addEmployerPillLayout,
                isLoading = false,
            )
        }
    }


    private suspend fun showOrganization(
        cardTier: CardTier,
        submissionTime: String?,
        isRestricted: Boolean,
    ) {
        // A null time (the 404 case) gives the add pill; any formatted time gives the progress
        // pill and is shown as the latest submission.
        val newScreenState = if (submissionTime == null) EmployerPillLayout.ADD_PILL else EmployerPillLayout.PROGRESS
        val (addEmployerPillLayout, addEmployerSubtitle, enabled) = selectionStateFor(
            cardTier = cardTier,
            isRestricted = isRestricted,
            organizationName = holder().org?.name ?: ""
        )

        // Null when no organization is held, leaving the card without a logo.
        val currentEmployerLogoUrl = holder().org?.logoUrl
        updateScreenState {
            copy(
                currentEmployerLogoUrl = currentEmployerLogoUrl,
                latestDirectDepositSubmission = submissionTime,
                currentEmployerPillLayout = newScreenState,
                addEmployerSelectionEnabled = enabled,
                addEmployerSubtitleStringRes = addEmployerSubtitle,
                addEmployerPillLayout = addEmployerPillLayout,
                isLoading = false,
            )
        }
    }

    /** Sends each screen action on to its handler in the view model's scope. */
    fun handleAction(action: EmployerSelectionAction) {
        // Each action runs in its own coroutine, so a slow continue does not block a later click
        // from being handled.
        viewModelScope.launch(dispatcher) {
            when (action) {
                // Only closes the sheet; continueIfEligible is what opens it.
                BottomSheetDismissed -> updateScreenState { copy(showPreconfiguredBottomSheet = false) }
                CurrentEmployerClicked -> selectCard(EmployerCardType.CURRENT_EMPLOYER)
                is AddEmployerClicked -> selectCard(EmployerCardType.ADD_EMPLOYER)
                // Closing only sends the output; neither state store is touched.
                BackClicked -> emitEvent(SendOutput(DirectDepositEmployerSelectionOutput.CloseClicked))
                ContinueClicked -> continueIfEligible()
            }
        }
    }

    /**
     * Picking the add-employer card starts the locationless flow (an employer other than the
     * current location's); picking the current employer leaves it.
     */
    private suspend fun selectCard(cardType: EmployerCardType) {
        // The flag set here decides in continueIfEligible whether the bottom sheet can appear and
        // is passed on in the continue output.
        updateHolder { copy(isLocationlessFlow = cardType == EmployerCardType.ADD_EMPLOYER) }
        updateScreenState { copy(selectedCardType = cardType) }
    }

    /**
     * Throws if the base class holds a different state holder type.
     */
    private suspend fun holder(): DirectDepositEmployerSelectionStateHolder =
        getStateHolder() as DirectDepositEmployerSelectionStateHolder

    /**
     * Not suspending: it reads whatever view state is current at the moment of the call.
     */
    private fun screenState(): DirectDepositEmployerSelectionViewState =
        viewState.value as DirectDepositEmployerSelectionViewState

    /**
     * The transform runs with the typed holder as its receiver, so callers write copy(...)
     * directly.
     */
    private suspend fun updateHolder(
        transform: DirectDepositEmployerSelectionStateHolder.() -> DirectDepositEmployerSelectionStateHolder,
    ) = updateStateHolder { (it as DirectDepositEmployerSelectionStateHolder).transform() }

    /**
     * Same pattern as updateHolder, for the view state the UI renders.
     */
    private suspend fun updateScreenState(
        transform: DirectDepositEmployerSelectionViewState.() -> DirectDepositEmployerSelectionViewState,
    ) = updateViewState { (it as DirectDepositEmployerSelectionViewState).transform() }
}
