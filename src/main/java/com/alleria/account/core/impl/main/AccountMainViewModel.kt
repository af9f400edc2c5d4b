package com.alleria.account.core.impl.main

import app.model.ApiError
import app.coordinator.ViewState
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.kyc.EligibleForUpgrade
import com.alleria.models.api.wallet.kyc.Failed
import com.alleria.models.api.wallet.kyc.InReview

import app.account.KycUpgradeStatusFetcher
import app.account.UserDetailsFetcher
import app.account.OnboardingLocationsLoader
import analytics.AnalyticsReporter
import app.analytics2.EventTracker
import auth.AuthHandler
import config.BranchBuildConfig
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.AccountCell
import cells.CellType
import app.account.cells.Header
import app.account.cells.LocationPicker
import app.account.cells.NavigationCell
import app.account.cells.SectionHeader
import com.alleria.account.core.impl.R
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.navigation.api.base.BaseViewModel
import app.config.AppConfiguration
import app.config.AppFlavor
import kotlinx.coroutines.CoroutineScope
import app.preauth.AuthSessionStore
import app.preauth.PayRepository
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.update.InAppUpdateHandler
import app.verification.status.UpgradeStatus
import account.AccountRepository
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.user.UserPreferences
import com.alleria.networking.api.models.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import delegates.EitherFallbackResolver
import delegates.EitherNullResolver
import app.logging.LoggerTagDelegate
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.ExceptionLogger
import logging.Logger
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import preauth.PayLocationRepository
import app.preauth.PreAuthUserStorageHandler
import app.ui3.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher as r_2

@HiltViewModel
internal class AccountMainViewModel @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val userRepository: UserRepository,
    val getCardAccountAndUpgradeStatus: KycUpgradeStatusFetcher,
    private val payRepository: PayRepository,
    private val authHandler: AuthHandler,
    private val locationRepository: LocationRepository,
    private val getAndPersistUserDetails: UserDetailsFetcher,
    private val analytics: AnalyticsReporter,
    val authRepository: AuthSessionStore,
    private val getUserLocations: OnboardingLocationsLoader,
    private val analytics2: EventTracker,
    private val branchBuildConfig: BranchBuildConfig,
    private val inAppUpdateHandler: InAppUpdateHandler,
    private val scope: CoroutineScope,
    private val userPreferencesSource: PreAuthUserStorageHandler,
    private val employerRepository: AccountRepository,
    private val employerStore: PayLocationRepository,
    private val launchContext: r_2,
) : BaseViewModel() {

    init {
        initialize()
    }

    /**
     * The screen starts from the stored location and the signed-in user, with nothing loaded yet:
     * the loads replace employers, locations, card, organization and account type.
     */
    override fun createStateHolder(): StateHolder =
        AccountMainStateHolder(
            locationId = locationRepository.getPreferences().locationId.orEmpty(),
            userId = authHandler.userId,
            versionName = branchBuildConfig.version,
            globalEmployerVOs = emptyList(),
            allLocations = emptyList(),
            cardAccount = null,
            orgGroup = null,
            accountTypeDetails = null,
            orgName = "",
            isUpdateAvailable = false,
        )

    /** Until the first load finishes the list is empty and no sheet shows. */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as AccountMainStateHolder
        return AccountMainViewState(
            elements = emptyList(),
            versionName = stateHolder.versionName,
            goToWallet = false,
            isEmailVerified = true,
            hasSupportNotifications = false,
            showAccountTypeBottomSheet = false,
            accountTypeBottomSheetViewState = null,
            orgName = stateHolder.orgName,
            isUpdateAvailable = stateHolder.isUpdateAvailable,
        )
    }

    // Shows the workplace list unless only the unspecified location exists, then always
    // emits the add-workplace navigation.
    private suspend fun emitAccountState() {
        if (!(getStateHolder() as AccountMainStateHolder).isUnspecifiedLocationOnly) {
            emitEvent(
                AccountMainOutput.WorkplacesClicked(
                    workplaces = (getStateHolder() as AccountMainStateHolder)
                        .allLocations,
                ).toOutput(),
            )
        }
        emitEvent(
            AccountMainAction.NavigateToMileRoAction(
                isOnlyUnspecifiedLocation = (getStateHolder() as AccountMainStateHolder).hasOnlyUnspecifiedLocations,
            ),
        )
    }

    private suspend fun onEmployerSelected(event: AccountMainEvent.HandleLocationClick) {
        // Only the first employer whose organization id matches is used. No navigation is emitted
        // when none matches or the match is already selected.
        (getStateHolder() as AccountMainStateHolder).globalEmployerVOs.find { it.organizationVO.id == event.orgId }
            ?.takeIf { !it.isSelected }?.let { employerVO ->
                emitEvent(
                    AccountMainAction.GoToEmployer(employerVO.organizationVO),
                )
            }
    }

    private suspend fun onStatementsTapped() {
        analytics2.logEventDefaultAndBranch("account:landing|root:statements.tap")
        // A missing card account is treated as not a business account.
        val isBusinessCardActive = (getStateHolder() as AccountMainStateHolder).cardAccount?.isBusinessAccount ?: false
        emitEvent(AccountMainOutput.StatementsClicked(isBusinessCardActive).toOutput())
    }

    private suspend fun buildMenuItems(
        name: String,
        hasAddedBank: Boolean,
        hasPasscode: Boolean,
        globalEmployers: List<EmployerVO>,
        hasLinkedCard: Boolean,
        showConnectedAccounts: Boolean,
        upgradeStatus: UpgradeStatus,
        showMileRo: Boolean,
    ): List<AccountCell> {
        // Cells are shown in insertion order. The header is always first and the divider always
        // last, with the account section before the app settings section.
        return mutableListOf<AccountCell>().apply {
            add(
                Header(
                    name = name,
                    orgGroup = (getStateHolder() as AccountMainStateHolder).orgGroup,
                    accountTypeDetails = (getStateHolder() as AccountMainStateHolder).accountTypeDetails,
                ),
            )
            // The workplace row appears only in the Branch flavor and is either the add-employer
            // link or the location picker, never both.
            if (appConfiguration.flavor == AppFlavor.Branch) {
                if (showMileRo) {
                    add(NavigationCell(CellType.ADD_EMPLOYER))
                } else {
                    add(LocationPicker(employerVOs = globalEmployers.sortedBySort()))
                }
            }
            add(SectionHeader(R.string.account_section_account_header))
            // A missing bank flags the profile row for attention and swaps its badge to the
            // update-needed text.
            add(
                NavigationCell(
                    type = CellType.PROFILE,
                    showBadge = !hasAddedBank,
                    details = StringOrResValue.ResValue(if (hasAddedBank) R.string.account_profile_ready else R.string.account_update_needed),
                ),
            )
            if (hasPasscode) {
                add(NavigationCell(CellType.PASSCODE))
            }
            // Connected accounts needs both a linked card and the showConnectedAccounts switch.
            if (hasLinkedCard && showConnectedAccounts) {
                add(NavigationCell(CellType.CONNECTED_ACCOUNTS))
            }
            // Disputes and statements are listed only when a card is linked.
            if (hasLinkedCard) {
                add(NavigationCell(CellType.DISPUTES))
                add(NavigationCell(CellType.STATEMENTS))

                // The upgrade cell needs a linked card and is never shown in the InstacartCard or
                // UberProCard flavors.
                if (
                    appConfiguration.flavor != AppFlavor.InstacartCard &&
                    appConfiguration.flavor != AppFlavor.UberProCard
                ) {
                    // Only three statuses add an upgrade cell and any other status adds nothing.
                    // InReview and Failed share a title and differ only in body, and
                    // EligibleForUpgrade has no body and is not flagged for attention.
                    when (upgradeStatus) {
                        EligibleForUpgrade -> add(
                            AccountTypeUpgradeCell(
                                titleRes = R.string.account_standard_name,
                                subtitleRes = null,
                                isLocked = false,
                                upgradeStatus = upgradeStatus,
                            ),
                        )

                        InReview -> add(
                            AccountTypeUpgradeCell(
                                titleRes = R.string.upgrade_business_review_title,
                                subtitleRes = R.string.upgrade_business_review_subtitle,
                                isLocked = true,
                                upgradeStatus = upgradeStatus,
                            ),
                        )

                        Failed -> add(
                            AccountTypeUpgradeCell(
                                titleRes = R.string.upgrade_business_review_title,
                                subtitleRes = R.string.upgrade_business_review_failed_title,
                                isLocked = true,
                                upgradeStatus = upgradeStatus,
                            ),
                        )

                        else -> {}
                    }
                }
            }
            add(SectionHeader(R.string.account_section_app_settings_header))

            // Appearance is listed for these three flavors only. Notifications and legal follow it
            // in every flavor.
            if (
                appConfiguration.flavor == AppFlavor.Branch ||
                appConfiguration.flavor == AppFlavor.UberProCard ||
                appConfiguration.flavor == AppFlavor.InstacartCard
            ) {
                add(NavigationCell(CellType.APPEARANCE))
            }

            add(NavigationCell(CellType.NOTIFICATION_SETTINGS))
            add(NavigationCell(CellType.LEGAL))
            add(AccountCell.Divider)
        }
    }

    // The account, card, employer and user-details loading steps, and the dispatch of account
    // actions.
    suspend fun loadEmployerLocations(): Either<List<EmployerVO>, ApiError> {
        val currentState = getStateHolder() as AccountMainStateHolder
        val locationsResult = employerRepository.loadLocations(currentState.userId, false)
        // The stored locations are the fallback for a failed load, so the list below may be the
        // cached copy.
        val resolved = EitherFallbackResolver.resolveOrFallback(locationsResult, employerStore.getPreferences().locations)
        return when (resolved) {
            is Either.Failure -> Failure(resolved.value)
            is Either.Success -> {
                val locations = resolved.value
                val selectedLocationId = currentState.locationId
                val employers = locations.map { location ->
                    EmployerVO(
                        location = location,
                        isSelected = selectedLocationId?.let { location.id == it } ?: false,
                        // drawable resource id
                        iconResId = 2131230998
                    )
                }
                // Store and state both receive the resolved list, keeping them in step with the
                // employers returned.
                employerStore.refreshPreferences { it.copy(locations = locations) }
                updateStateHolder { (it as AccountMainStateHolder).copy(allLocations = locations) }
                Success(employers)
            }
        }
    }

    suspend fun loadAccountPair(): Either<Pair<AccountVO?, AccessLevelVO?>, ApiError> {
        val logger = Logger()
        return try {
            // Both loads run concurrently; if either throws, coroutineScope cancels the other and
            // the exception reaches the catch below.
            val (accountResult, accessLevelResult) = coroutineScope {
                val account = async { employerRepository.loadAccount() }
                val accessLevel = async { employerRepository.loadAccessLevel() }
                NTuple2(account.await(), accessLevel.await())
            }
            // The account result is checked first, so when both loads fail only the account error
            // is reported and returned.
            when (accountResult) {
                is Either.Success -> when (accessLevelResult) {
                    is Either.Success -> Success(Pair(accountResult.value, accessLevelResult.value))
                    is Either.Failure -> {
                        // The error is reported here, so callers receive a failure that has
                        // already been logged.
                        ErrorReporter.reportError(LoggerTagDelegate.tagOf(logger), accessLevelResult.value)
                        Failure(accessLevelResult.value)
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.reportError(LoggerTagDelegate.tagOf(logger), accountResult.value)
                    Failure(accountResult.value)
                }
            }
        } catch (e: Exception) {
            // 905 is the error code for an unexpected failure
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            ExceptionLogger.logException(LoggerTagDelegate.tagOf(logger), e)
            Failure(error)
        }
    }

    suspend fun loadCardAccount(): Either<CardAccount?, ApiError> {
        // Only these two flavors request a card; every other flavor gets Success(null) without
        // calling the card API.
        return when (appConfiguration.brand) {
            AppFlavor.InstacartCard, AppFlavor.UberProCard -> EitherNullResolver.resolveOrNull(
                payRepository.cardApi.getCard((getStateHolder() as AccountMainStateHolder).locationId)
            )
            else -> Success(null)
        }
    }

    suspend fun loadUserDetails(): Either<UserDetails, ApiError> {
        val userId = authHandler.userId
        val userDetailsResult = getAndPersistUserDetails.fetchUserDetails(userId)
        // Stored preferences are read even when the fetch succeeds, because they feed the
        // fallback.
        val preferences: UserPreferences = userPreferencesSource.loadUserData()
        // The fallback pairs stored name and contact fields with the current session user id.
        return EitherFallbackResolver.resolveOrFallback(
            userDetailsResult,
            UserDetails(
                name = preferences.name,
                firstName = preferences.firstName,
                lastName = preferences.lastName,
                id = authHandler.userId,
                email = preferences.email,
                phone = preferences.phone
            )
        )
    }

    fun dispatch(action: AccountMainAction) {
        // Each action starts its own coroutine in launchContext, so a reduce that suspends can
        // interleave with a later dispatch.
        viewModelScope.launch(launchContext) {
            reduce(action)
        }
    }
}
