package com.alleria.wallet.directdeposit.impl.employerselection

import account.model.CardTier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UnauthenticatedOrganizationLookup
import app.config.AppConfiguration
import app.config.Brand
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.preauth.PayRepository
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.directdeposit.impl.R
import errorlog.logApiError
import java.net.HttpURLConnection
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import logtags.latestSubmissionLogger
import logtags.organizationLogger
import reducer.DirectDepositEmployerSelectionStateReducer

class DirectDepositEmployerSelectionViewModel(
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val payRepository: PayRepository,
    private val appConfiguration: AppConfiguration,
    private val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DirectDepositEmployerSelectionStateHolder, DirectDepositEmployerSelectionViewState, DirectDepositEmployerSelectionEvent, DirectDepositEmployerSelectionInput, DirectDepositEmployerSelectionOutput>(savedStateHandle) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        setLoading()
    }

    /**
     * Every switch into loading reruns the full refresh with the current input.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            val input = getInput()
            val event = Initialize(input.walletAccountType, input.isRestricted)
            viewModelScope.launch(dispatcher) {
                refreshEmployer(event)
            }
        }
    }

    /**
     * These settings mark the organization as not found and default until refreshEmployer replaces
     * them. isRestricted stays false until then.
     */
    override fun createStateHolder(): DirectDepositEmployerSelectionStateHolder {
        val userLocationPrefs = locationRepository.getPreferences()
        return DirectDepositEmployerSelectionStateHolder(
            currentLocationId = userLocationPrefs.locationId,
            currentLocationAddress = userLocationPrefs.locationAddressLine1,
            currentLocationName = userLocationPrefs.locationName,
            org = null,
            orgSettings = OrganizationSettings(
                disbursementType = null,
                payrollType = null,
                notFound = true,
                isDefault = true
            ),
            isLocationlessFlow = false,
            isRestricted = false
        )
    }

    override fun createViewState(stateHolder: DirectDepositEmployerSelectionStateHolder): DirectDepositEmployerSelectionViewState {

        with(stateHolder) {
            val chooseSourceSubtitle = when (appConfiguration.brand) {
                Brand.STRIVE -> StringOrResValue.ResValue(
                    R.string.dd_employer_selection_subtitle,
                    listOf(
                        StringOrResValue.StringValue(currentLocationName),
                        StringOrResValue.ResValue(R.string.business)
                    )
                )

                Brand.FASTAPP -> StringOrResValue.ResValue(
                    2131886505,
                    2131886255
                )

                else -> StringOrResValue.ResValue(
                    R.string.change_spend_deposit_subtitle,
                    2131886244,
                    R.string.brand
                )
            }
            val chooseSourceTitle = when (appConfiguration.brand) {
                // The STRIVE title is null when the stored location has no address line.
                Brand.STRIVE -> currentLocationAddress?.let { StringOrResValue.StringValue(it) }
                Brand.FASTAPP -> StringOrResValue.ResValue(2131886643)
                Brand.MYCIRRUS -> StringOrResValue.ResValue(2131886644)
                else -> StringOrResValue.ResValue(R.string.where_did_you_work, R.string.brand)
            }

            return DirectDepositEmployerSelectionViewState(
                headerActionText = null,
                currentLocationName = currentLocationName,
                pillAction = chooseSourceTitle,
                currentEmployerLogoUrl = null,
                latestDirectDepositSubmission = null,
                currentEmployerPillLayout = AtmScreenState.ADD_PILL,
                addEmployerSelectionEnabled = false,
                addEmployerSubtitleStringRes = null,
                addEmployerPillLayout = null,
                isLoading = false,
                showPreconfiguredBottomSheet = false,
                chooseSourceSubtitle = chooseSourceSubtitle,
                isRestricted = isRestricted,
            )
        }
    }

    private suspend fun fetchEmployerSettings(cardTier: CardTier) {
        val stateHolder = getStateHolder()
        val logger = Logger()
        try {
            val latestSubmission = walletAccountRepository.getLatestDirectDepositAccount(stateHolder.currentLocationId)
            when (latestSubmission) {
                is Failure -> {
                    logApiError(latestSubmissionLogger(logger), latestSubmission.value)

                    // A 404 means no direct deposit account has been submitted yet, so the screen
                    // shows the add state instead of an error.
                    if (latestSubmission.value.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        showOrganization(cardTier, null, stateHolder.isRestricted) //no DD account submitted
                    } else {
                        emitEvent(ShowErrorDialog(latestSubmission.value.dialogContent))
                    }
                }

                is Success -> {
                    // timeCreated must be an ISO-8601 instant. A parse failure throws and is
                    // caught below as a generic error. The result is in the device's zone with no
                    // leading zeros and a two-digit year, so the shown day can differ from the UTC
                    // day.
                    val submissionTime = Instant.parse(latestSubmission.value.timeCreated)
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("M/d/yy"))
                    showOrganization(cardTier, submissionTime, stateHolder.isRestricted)
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            latestSubmissionLogger(logger).error(e)
            emitEvent(ShowErrorDialog(dialogContent))
        }
    }

    suspend fun continueIfEligible() {
        val stateHolder = getStateHolder()
        val settings = stateHolder.orgSettings
        val isLocationless = stateHolder.isLocationlessFlow

        // A preconfigured deposit outside the locationless flow stops here at the bottom sheet,
        // and no output is sent.
        if (settings.preconfiguredDD == true && !isLocationless) {
            // Preconfigured direct deposit outside the locationless flow shows the bottom sheet
            updateViewState { copy(showPreconfiguredBottomSheet = true) }
        } else {
            // Otherwise the flow continues
            emitEvent(SendOutput(DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection(isLocationless)))
        }
    }

    //remote updates
    private suspend fun refreshEmployer(event: Initialize) {
        // Loading view state
        updateViewState { copy(isLoading = true, isRestricted = event.isRestricted) }

        // This must run before fetchEmployerSettings, which reads isRestricted from the state
        // holder rather than from the event.
        updateStateHolder {
            copy(
                isRestricted = event.isRestricted
            )
        }
        val stateHolder = getStateHolder()
        val logger = Logger()
        try {
            // Both lookups run in parallel. The coroutineScope makes a thrown failure in one
            // cancel the other and reach the catch below.
            val (remoteOrg, remoteOrgSettings) = coroutineScope {
                val companyAsync = async { getOrganizationByLocationId(stateHolder.currentLocationId) }
                val orgSettingsAsync = async { payRepository.getOrganizationSettings(stateHolder.currentLocationId) }
                NTuple2(companyAsync.await(), orgSettingsAsync.await())
            }
            // The organization result is checked first, so when both calls fail only its error
            // dialog is shown.
            when (remoteOrg) {
                is Failure -> {
                    logApiError(organizationLogger(logger), remoteOrg.value)
                    emitEvent(ShowErrorDialog(remoteOrg.value.dialogContent))
                }
                is Success -> when (remoteOrgSettings) {
                    is Failure -> {
                        logApiError(organizationLogger(logger), remoteOrgSettings.value)
                        emitEvent(ShowErrorDialog(remoteOrgSettings.value.dialogContent))
                    }
                    is Success -> {
                        val organization = remoteOrg.value
                        val settings = remoteOrgSettings.value
                        // Org and settings are stored before either branch below, because both
                        // read the organization name and logo from the state holder.
                        updateStateHolder {
                            copy(
                                org = organization,
                                orgSettings = settings
                            )
                        }
                        // A preconfigured deposit skips the latest-submission request entirely and
                        // goes straight to the selection state.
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
            organizationLogger(logger).error(e)
            emitEvent(ShowErrorDialog(dialogContent))
        }
    }

    /**
     * Returns the add-employer pill layout, its subtitle and whether the add action is enabled.
     * KYCL gets no pill, no subtitle and a disabled action.
     */
    private fun selectionStateFor(
        cardTier: CardTier,
        isRestricted: Boolean,
        organizationName: String
    ): Triple<AtmScreenState?, StringOrResValue?, Boolean> = when (cardTier) {
        CardTier.KYC -> Triple(
            AtmScreenState.MINOR,
            StringOrResValue.ResValue(R.string.direct_deposit_employer_add_employer),
            true
        )
        CardTier.KYCL -> Triple(null, null, false)

        else -> {
            if (isRestricted) {
                Triple(
                    AtmScreenState.LOCKED,
                    StringOrResValue.ResValue(
                        R.string.you_can_now_receive_your_paychecks_directly_into_your_account_from_org,
                        organizationName
                    ),
                    true
                )
            } else {
                Triple(
                    AtmScreenState.ADD_ANOTHER,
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
        // Outside MYCIRRUS this reuses the pill title built in createViewState, which for STRIVE
        // is null when the location has no address.
        val headerActionText = when (appConfiguration.brand) {
            Brand.MYCIRRUS -> StringOrResValue.ResValue(
                R.string.pick_payroll_info
            )
            else -> getViewState().value.pillAction
        }
        val (addEmployerPillLayout, addEmployerSubtitleStringRes, enabled) = selectionStateFor(
            cardTier = cardTier,
            isRestricted = isRestricted,
            organizationName = getStateHolder().org?.name ?: ""
        )
        updateViewState(DirectDepositEmployerSelectionStateReducer.SelectionStateChanged(
            stateHolder = getStateHolder(),
            headerActionText = headerActionText,
            addEmployerEnabled = enabled,
            addEmployerSubtitle = addEmployerSubtitleStringRes,
            addEmployerPillLayout = addEmployerPillLayout,
        ))
    }


    private suspend fun showOrganization(
        cardTier: CardTier,
        submissionTime: String?,
        isRestricted: Boolean,
    ) {
        // With no submission time the current employer pill offers adding, otherwise it shows the
        // submission as in progress.
        val newScreenState = if (submissionTime == null) AtmScreenState.ADD_PILL else AtmScreenState.PROGRESS
        val (addEmployerPillLayout, addEmployerSubtitle, enabled) = selectionStateFor(
            cardTier = cardTier,
            isRestricted = isRestricted,
            organizationName = getStateHolder().org?.name ?: ""
        )

        val currentEmployerLogoUrl = getStateHolder().org?.logoUrl
        updateViewState {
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
}
