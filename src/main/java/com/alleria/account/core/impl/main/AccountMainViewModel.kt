/*
 * Drives the account landing screen by reducing each action passed to dispatch in its own
 * coroutine. An action either reloads data, opens or closes the account-type sheet, or emits
 * navigation events and outputs. A reload fetches user details, employer locations, and the
 * organization group with the card account, all at the same time. It then writes the results into
 * the AccountMainStateHolder, builds the row list, and copies that list into AccountMainViewState.
 * The holder keeps loaded data (locations, card, organization, account type), while the view state
 * keeps only what the screen draws. The first load starts from onLoadingChanged.
 */
package com.alleria.account.core.impl.main

import app.model.ApiError
import app.coordinator.ViewState
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.kyc.EligibleForUpgrade
import com.alleria.models.api.wallet.kyc.Failed
import com.alleria.models.api.wallet.kyc.InReview

import account.model.CardTier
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
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.location.Location
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import delegates.EitherFallbackResolver
import delegates.resolveOrNull
import app.logging.LoggerTagDelegate
import app.logging.logException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.ui3.ErrorReporter

/**
 * Hilt builds this view model. getCardAccountAndUpgradeStatus and authRepository are public
 * properties, so code holding the view model can read them; refresh hands the view model itself to
 * AccountMainCoroutine.
 */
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
) : BaseViewModel() {

    init {
        // initialize comes from BaseViewModel and runs inside the constructor. The constructor
        // properties above are already assigned when it runs.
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
        // The cast throws if any other StateHolder is passed. The smart cast that follows lets the
        // rest of the method read holder fields directly.
        stateHolder as AccountMainStateHolder
        // isEmailVerified starts as true and is only replaced with the checked value at the end of
        // refresh.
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
    suspend fun emitAccountState() {
        // Each getStateHolder call reads the holder again, so the locations sent are the ones
        // present now. They are filled in only by a successful loadEmployerLocations.
        if (!(getStateHolder() as AccountMainStateHolder).isUnspecifiedLocationOnly) {
            emitEvent(
                SendOutput(AccountMainOutput.WorkplacesClicked(
                    locations = (getStateHolder() as AccountMainStateHolder)
                        .allLocations,
                )),
            )
        }
        // This event carries the holder's hasOnlyUnspecifiedLocations flag. It is emitted even
        // when the workplace output above was skipped.
        emitEvent(
            NavigateToMileRoAction(
                (getStateHolder() as AccountMainStateHolder).hasOnlyUnspecifiedLocations,
            ),
        )
    }

    internal suspend fun onEmployerSelected(event: HandleLocationClick) {
        // Only the first employer whose location id matches is used. No navigation is emitted
        // when none matches or the match is already selected.
        (getStateHolder() as AccountMainStateHolder).globalEmployerVOs.find { it.location.id == event.locationId }
            ?.takeIf { !it.isSelected }?.let { employerVO ->
                emitEvent(
                    GoToEmployer(employerVO.location.id),
                )
            }
    }

    suspend fun onStatementsTapped() {
        analytics2.track("account:landing|root:statements.tap")
        // A null card account, as before the first load or after a failed one, counts as not
        // business. isBusinessAccount is called only on a loaded card.
        val isBusinessCardActive = (getStateHolder() as AccountMainStateHolder).cardAccount?.isBusinessAccount() ?: false
        emitEvent(SendOutput(AccountMainOutput.StatementsClicked(isBusinessCardActive = isBusinessCardActive)))
    }

    /**
     * Builds the rows in screen order: header, the employer area (Branch flavor only), the account
     * section, then app settings ending with a divider. For example, a Branch user with a linked
     * card, passcode and bank, showConnectedAccounts true, no upgrade status and showMileRo false
     * gets Header, LocationPicker, SectionHeader, PROFILE, PASSCODE, CONNECTED_ACCOUNTS, DISPUTES,
     * STATEMENTS, SectionHeader, APPEARANCE, NOTIFICATION_SETTINGS, LEGAL, Divider.
     */
    suspend fun buildMenuItems(
        name: String,
        hasAddedBank: Boolean,
        hasPasscode: Boolean,
        globalEmployers: List<EmployerVO>,
        hasLinkedCard: Boolean,
        showConnectedAccounts: Boolean,
        upgradeStatus: UpgradeStatus?,
        showMileRo: Boolean,
    ): List<AccountCell> {
        return mutableListOf<AccountCell>().apply {
            // The header reads orgGroup and accountTypeDetails from the holder rather than from
            // parameters. Callers must therefore update the holder first, as refresh does.
            add(
                Header(
                    name = name,
                    orgGroup = (getStateHolder() as AccountMainStateHolder).orgGroup,
                    accountTypeDetails = (getStateHolder() as AccountMainStateHolder).accountTypeDetails,
                ),
            )
            // Other flavors get no employer row at all, whatever showMileRo and globalEmployers
            // hold.
            if (appConfiguration.flavor == AppFlavor.Branch) {
                if (showMileRo) {
                    add(NavigationCell(CellType.ADD_EMPLOYER))
                } else {
                    add(LocationPicker(employerVOs = globalEmployers.sortedBySort()))
                }
            }
            add(SectionHeader(R.string.account_section_account_header))
            // The profile row shows a badge and the update-needed text exactly when no bank has
            // been added. Otherwise it shows no badge and the ready text.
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
            // Connected accounts need both a linked card and the caller's flag. refresh always
            // passes true, so there the card alone decides.
            if (hasLinkedCard && showConnectedAccounts) {
                add(NavigationCell(CellType.CONNECTED_ACCOUNTS))
            }
            // Disputes, statements and the upgrade row appear only with a linked card, which
            // refresh takes to mean a card account was loaded.
            if (hasLinkedCard) {
                add(NavigationCell(CellType.DISPUTES))
                add(NavigationCell(CellType.STATEMENTS))

                // The upgrade row is left out for the InstacartCard and UberProCard flavors, even
                // with a linked card.
                if (
                    appConfiguration.flavor != AppFlavor.InstacartCard &&
                    appConfiguration.flavor != AppFlavor.UberProCard
                ) {
                    // Only these three statuses add a row; null or any other status adds nothing.
                    // InReview and Failed share the review title and are locked, differing only in
                    // subtitle. EligibleForUpgrade is unlocked and has no subtitle.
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

            // Appearance is offered only for these three flavors. The notification settings and
            // legal rows after it are added for every flavor.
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

    /** Employers are listed selected first, then by the name the user sees. */
    private fun List<EmployerVO>.sortedBySort(): List<EmployerVO> =
        sortedWith(compareByDescending<EmployerVO> { it.isSelected }.thenBy { it.location.displayName })

    // The account, card, employer and user-details loading steps, and the dispatch of account
    // actions.
    suspend fun loadEmployerLocations(): Either<List<EmployerVO>, ApiError> {
        // The holder is read once, so userId and the selected locationId stay as they were when
        // the load started, even if the holder changes meanwhile.
        val currentState = getStateHolder() as AccountMainStateHolder
        val locationsResult = getUserLocations.load(currentState.userId)
        // The stored locations are passed as the fallback for a failed remote load. The when below
        // still handles any Failure the resolver returns.
        val resolved = EitherFallbackResolver.resolveOrFallback(locationsResult, locationRepository.getPreferences().locations)
        return when (resolved) {
            is Either.Failure -> Failure(resolved.value)
            is Either.Success -> {
                // A null list becomes empty. That yields no employers, and it still overwrites
                // both the stored and the held locations with an empty list.
                val locations: List<Location> = resolved.value.orEmpty()
                val selectedLocationId = currentState.locationId
                // Each location maps to one EmployerVO in the same order. isSelected is true only
                // for ids equal to the holder's locationId.
                val employers = locations.map { location ->
                    EmployerVO(
                        location = location,
                        isSelected = location.id == selectedLocationId,
                        // drawable resource id
                        iconResId = 2131230998
                    )
                }
                // Both writes happen only on success. Preferences receive the list that is read
                // above as the fallback, and allLocations feeds emitAccountState and the
                // showMileRo check in refresh.
                locationRepository.refreshPreferences { it.copy(locations = locations) }
                updateStateHolder { (it as AccountMainStateHolder).copy(allLocations = locations) }
                // The employers are only returned here; refresh is what stores them as
                // globalEmployerVOs.
                Success(employers)
            }
        }
    }

    /**
     * The organization group of the selected location and the card account with its upgrade
     * status. A missing organization group is not an error: the header then shows no group.
     */
    suspend fun loadAccountPair(): Either<Pair<OrganizationGroup?, Pair<CardAccount?, UpgradeStatus?>>, ApiError> {
        val logger by LoggerTagDelegate()
        return try {
            val locationId = (getStateHolder() as AccountMainStateHolder).locationId
            // Both requests run at the same time inside coroutineScope. If either throws, the
            // other is cancelled and the exception reaches the catch below.
            val (groupResult, accountResult) = coroutineScope {
                val group = async { payRepository.getOrganizationGroup(locationId).resolveOrNull() }
                val account = async { getCardAccountAndUpgradeStatus.fetchKycUpgradeStatus() }
                Pair(group.await(), account.await())
            }
            // Only the account result decides the outcome. A failed account lookup is reported and
            // returned as Failure, whatever the group lookup gave.
            when (accountResult) {
                is Either.Success -> Success(Pair((groupResult as? Either.Success)?.value, accountResult.value))
                is Either.Failure -> {
                    ErrorReporter.reportError(logger, accountResult.value)
                    Failure(accountResult.value)
                }
            }
        } catch (e: Exception) {
            // 905 is the error code for an unexpected failure
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logException(logger, e)
            Failure(error)
        }
    }

    /**
     * Keeps only the first element of the fetched pair, the card account, and drops the upgrade
     * status.
     */
    suspend fun loadCardAccount(): Either<CardAccount?, ApiError> =
        getCardAccountAndUpgradeStatus.fetchKycUpgradeStatus().mapSuccessValue { it.first }

    suspend fun loadUserDetails(): Either<UserDetails?, ApiError> {
        // authHandler.userId is read again for the fallback below, so the fetch and the fallback
        // both use the current user id.
        val userId = authHandler.userId
        val userDetailsResult = getAndPersistUserDetails.fetchUserDetails(userId)
        // Stored user data is loaded whether or not the fetch succeeded, because the fallback
        // UserDetails is built before the result is resolved.
        val preferences = userRepository.loadUserData()
        return EitherFallbackResolver.resolveOrFallback(
            userDetailsResult,
            UserDetails(
                name = preferences.userName,
                firstName = preferences.userFirstName,
                lastName = preferences.userLastName,
                userId = authHandler.userId,
                email = preferences.userEmail,
                phoneNumber = preferences.userPhone
            )
        )
    }

    /**
     * Loads the user, employers, organization and card, then rebuilds the rows. Failed loads fall
     * back to stored data (user, employers) or to nothing (organization, card), so the screen
     * always leaves its loader.
     */
    private suspend fun refresh(goToWallet: Boolean) {
        // AccountMainCoroutine wraps this view model and supplies the user and employer load steps
        // and the two auth lookups used below.
        val helper = AccountMainCoroutine(this)
        // The three loads run at the same time, and refresh waits for the slowest. If one throws,
        // coroutineScope cancels the others and refresh ends before any state update or loader
        // hiding. loadAccountPair catches its own exceptions.
        val (userResult, employersResult, accountResult) = coroutineScope {
            val user = async { helper.loadUserDetailsStep() }
            val employers = async { helper.loadEmployerLocationsStep() }
            val account = async { loadAccountPair() }
            Triple(user.await(), employers.await(), account.await())
        }
        // The two auth lookups run after the loads, one after the other. Any non-success result
        // counts as false, for both passcode and email verification.
        val hasPasscode = (helper.resolveAuthLoad() as? Either.Success)?.value ?: false
        val isEmailVerified = (helper.resolveAuthRefresh() as? Either.Success)?.value ?: false
        val userDetails = (userResult as? Either.Success)?.value
        val employers = (employersResult as? Either.Success)?.value.orEmpty()
        // A failed account pair becomes nulls for group, card and status. That gives no
        // linked-card rows, an empty orgName and accountTypeDetails null.
        val (orgGroup, cardAndStatus) = (accountResult as? Either.Success)?.value ?: Pair(null, Pair(null, null))
        val cardAccount = cardAndStatus.first
        updateStateHolder {
            (it as AccountMainStateHolder).copy(
                globalEmployerVOs = employers,
                cardAccount = cardAccount,
                orgGroup = orgGroup,
                orgName = orgGroup?.name.orEmpty(),
                // The card account's tier gives the account type the header and its sheet show.
                accountTypeDetails = when (cardAccount?.walletAccountType) {
                    // Only the paycard tier carries the upgrade status. For example, a PAYCARD
                    // card with status InReview gives Paycard(InReview).
                    CardTier.PAYCARD -> Paycard(cardAndStatus.second)
                    CardTier.MINOR -> AccountTypeDetails.Minor
                    CardTier.STANDARD -> AccountTypeDetails.Standard
                    null -> null
                },
            )
        }
        // The holder is read after the update, so orgName reflects this refresh. allLocations
        // reflects it only if loadEmployerLocations succeeded.
        val holder = getStateHolder() as AccountMainStateHolder
        // The holder is already updated here, which the Header row needs. For showMileRo,
        // allLocations of [unspecified] or an empty list gives true; [unspecified, any other id]
        // gives false.
        val elements = buildMenuItems(
            name = userDetails?.name.orEmpty(),
            // No ACH details on the card account means no bank has been added yet.
            hasAddedBank = cardAccount == null || cardAccount.ach != null,
            hasPasscode = hasPasscode,
            globalEmployers = employers,
            hasLinkedCard = cardAccount != null,
            showConnectedAccounts = true,
            upgradeStatus = cardAndStatus.second,
            // Without a real employer location the row offers adding one instead of the picker.
            showMileRo = holder.allLocations.none { it.id != "unspecified" },
        )
        // goToWallet is copied into the view state for the screen to act on. The initial load
        // passes false.
        updateViewState {
            (it as AccountMainViewState).copy(
                elements = elements,
                goToWallet = goToWallet,
                isEmailVerified = isEmailVerified,
                orgName = holder.orgName,
            )
        }
        // The loader is hidden with the notification flag currently in the view state, which an
        // earlier UnreadMessageCountEvent may have set.
        emitEvent(HideFullScreenLoaderAction((viewState.value as AccountMainViewState).hasSupportNotifications))
    }

    /**
     * Opening and closing both rebuild the sheet state from the holder, so its contents follow the
     * latest refresh.
     */
    private suspend fun setAccountTypeSheet(show: Boolean) {
        val holder = getStateHolder() as AccountMainStateHolder
        val details = holder.accountTypeDetails
        updateViewState {
            (it as AccountMainViewState).copy(
                // The sheet needs the account type details; without them it stays closed.
                showAccountTypeBottomSheet = show && details != null,
                accountTypeBottomSheetViewState = details?.let { accountTypeDetails ->
                    AccountTypeBottomSheetViewState(
                        accountTypeDetails = accountTypeDetails,
                        showUpgradeButton = holder.cardAccount != null,
                        showUpgradeInReview = false,
                        isRestrictedAccount = holder.cardAccount?.isRestricted ?: false,
                        orgName = holder.orgName,
                    )
                },
            )
        }
    }

    private suspend fun onNavigationCellClicked(cell: NavigationCell) {
        // Each cell type leads to one outcome. ADD_EMPLOYER and STATEMENTS go through the methods
        // above, so their checks and tracking apply; the rest emit an event directly.
        when (cell.type) {
            CellType.ADD_EMPLOYER -> emitAccountState()
            CellType.PROFILE -> emitEvent(SendOutput(AccountMainOutput.EditProfileClicked()))
            CellType.PASSCODE -> emitEvent(SendOutput(AccountMainOutput.PasscodeSettingsClicked))
            CellType.CONNECTED_ACCOUNTS -> emitEvent(NavigateToConnectedAccounts)
            CellType.DISPUTES -> emitEvent(SendOutput(AccountMainOutput.DisputesClicked))
            CellType.STATEMENTS -> onStatementsTapped()
            CellType.APPEARANCE -> emitEvent(SendOutput(AccountMainOutput.AppearanceClicked))
            CellType.NOTIFICATION_SETTINGS -> emitEvent(SendOutput(AccountMainOutput.VelviNexClicked))
            CellType.LEGAL -> emitEvent(SendOutput(AccountMainOutput.LegalClicked))
        }
    }

    /**
     * Only InitializeAction, RefreshEvent, the sheet actions and UnreadMessageCountEvent change
     * view state. Every other action just emits an event or output.
     */
    private suspend fun reduce(action: AccountMainAction) {
        when (action) {
            is InitializeAction -> {
                refresh(goToWallet = false)
                // The add-workplace deep link opens the workplace flow once the data is loaded.
                if (action.forMileRoDeepLink) emitAccountState()
            }
            is RefreshEvent -> refresh(action.goToWallet)
            is HandleLocationClick -> onEmployerSelected(action)
            is HandleAccountTypeBottomSheet -> setAccountTypeSheet(action.showBottomSheet)
            is HandleAccountTypeSheetUpgradeClick -> {
                // The sheet is closed first and the upgrade output is sent after. UpgradeClicked
                // below sends the same output without touching the sheet.
                setAccountTypeSheet(false)
                emitEvent(SendOutput(AccountMainOutput.NavigateToAccountTypeUpgrade))
            }
            is UnreadMessageCountEvent -> {
                // Any positive unread count turns the flag on; zero or a negative count turns it
                // off.
                val hasNotifications = action.unreadCount > 0
                updateViewState { (it as AccountMainViewState).copy(hasSupportNotifications = hasNotifications) }
                // The loader hide is emitted here on its own, apart from the one that ends
                // refresh.
                emitEvent(HideFullScreenLoaderAction(hasNotifications))
            }
            is AccountMainAction.NavigationCellClicked -> onNavigationCellClicked(action.cell)
            AccountMainAction.AccountTypeDetailsClicked -> setAccountTypeSheet(true)
            AccountMainAction.OverlayDismissed -> setAccountTypeSheet(false)
            AccountMainAction.UpgradeClicked -> emitEvent(SendOutput(AccountMainOutput.NavigateToAccountTypeUpgrade))
            AccountMainAction.UpdateClicked -> emitEvent(CheckForInAppUpdate)
            AccountMainAction.SupportVisibilityToggled -> emitEvent(SendOutput(AccountMainOutput.SupportClicked))
        }
    }

    /** The screen's first load starts the data loads. */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a change to loading starts InitializeAction, without the deep-link flag. A change
        // back to false does nothing.
        if (isLoading) dispatch(InitializeAction(false))
    }

    fun dispatch(action: AccountMainAction) {
        // Each action starts its own coroutine, so a reduce that suspends can interleave with a
        // later dispatch.
        viewModelScope.launch {
            reduce(action)
        }
    }
}
