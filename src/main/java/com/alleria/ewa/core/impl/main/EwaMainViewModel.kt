/*
 * Drives one screen's state, from loading balances and qualifications through to the list of cells
 * it shows. Actions passed to dispatchAction each run in their own coroutine through
 * EwaMainActionProcessor, which calls back into the internal suspend methods here. Data lives in
 * EwaMainStateHolder, while the view state only holds what is displayed; refreshState rebuilds the
 * view's elements from the holder. A first load dispatches a DialogEffect. processAction then
 * fetches four results at once and dispatches either RouteInitialScreen or
 * LoadOrganizationSettings, which also ends with RouteInitialScreen. routeInitialScreen then
 * either loads earnings or time tracking, or refreshes the view directly.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.SessionManager2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.LocationSettings
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement
import app.coordinator.StateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlin.Pair as Tuple2
import com.alleria.networking.api.models.Tuple4
import com.alleria.networking.api.models.UnexpectedError
import content.ContentItemsFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.suspend.LocationRepository
import logging.ErrorLogger
import app.money.formatCents
import app.money.toCents
import app.preauth.PayRepository
import scroll.ScrollStateData as LoadingState
import app.account.UnauthenticatedOrganizationLookup
import app.account.WalletCardAccountLoader
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Every coroutine started by dispatchAction runs on the injected dispatchers value. Repository and
 * lookup results come back as Either, and each caller here has to unwrap them itself.
 */
internal class EwaMainViewModel(
    private val authHandler: SessionManager2,
    private val payRepository: PayRepository,
    private val locationRepository: LocationRepository,
    private val getCardAccountAndDisputeBalance: WalletCardAccountLoader,
    private val analyticsTracker: EventTracker,
    private val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    private val contentFactory: ContentItemsFactory,
    private val dispatchers: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Construction only kicks off loading on the first load. initialize() is called before
     * handleLoadingStart reads isFirstLoad and input.
     */
    init {
        initialize()
        handleLoadingStart(isFirstLoad)
    }

    private fun handleLoadingStart(firstLaunch: Boolean) {
        if (firstLaunch) {
            // The cast throws ClassCastException if the screen input is not an EwaMainInput. The
            // qualifications it carries go into the DialogEffect that processAction handles.
            dispatchAction(DialogEffect((input as EwaMainInput).qualifications))
        }
    }

    /**
     * The backup-balance flag, the time-and-attendance flag and the type come from the location
     * settings, read once when the holder is created. Every other field starts empty, zero, null
     * or false until processAction and the later loads fill it in.
     */
    override fun createStateHolder(): EwaMainStateHolder {
        val settings: LocationSettings = locationRepository.getPreferences().locationSettings
        return EwaMainStateHolder(
            emptyList(),
            settings.isBackupBalance,
            settings.useTimeAndAttendanceForPay,
            settings.ewaType,
            true,
            null,
            null,
            0.0,
            0.0,
            BigDecimal.ZERO,
            false,
            false,
            emptyList(),
            emptyList(),
            "",
            "",
            "",
            "",
            0,
            0,
            null,
            false,
            false
        )
    }

    /**
     * The backup-balance flag is the only value copied from the holder. Every other field is a
     * fixed starting value until the first refreshState.
     */
    override fun createViewState(stateHolder: StateHolder) = EwaMainViewState(
        LoadingState(0, 0),
        true,
        emptyList(),
        true,
        0,
        emptyList(),
        emptyList(),
        (stateHolder as EwaMainStateHolder).isUsingBackupBalance,
        false
    )

    /**
     * Each call launches a separate coroutine in viewModelScope and is not awaited, so the caller
     * carries on at once. For example, processAction returns before the RouteInitialScreen it
     * dispatched has finished. The work is cancelled when the scope is cleared.
     */
    fun dispatchAction(action: EwaMainAction) {
        viewModelScope.launch(dispatchers) { EwaMainActionProcessor(action, this@EwaMainViewModel).process() }
    }

    /**
     * Casts the base state holder to this screen's type. updateState and setViewState below wrap
     * the base update calls with the same cast.
     */
    internal suspend fun holder(): EwaMainStateHolder = getStateHolder() as EwaMainStateHolder

    internal suspend fun updateState(transform: (EwaMainStateHolder) -> EwaMainStateHolder) =
        updateStateHolder { transform(it as EwaMainStateHolder) }

    internal suspend fun setViewState(transform: (EwaMainViewState) -> EwaMainViewState) =
        updateViewState { transform(it as EwaMainViewState) }

    /**
     * availableToday is read before the header is rebuilt, so the pageview reflects whatever
     * balance the holder already holds. The header is built from the current holder together with
     * the requirement counts the caller passes in.
     */
    internal suspend fun onQualificationsLoaded(
        qualificationsInfo: QualificationsInfo,
        metRequirements: Int,
        totalRequirements: Int,
        onRequirementsClick: (() -> Unit)?
    ) {
        if (holder().availableToday > 0.0) {
            analyticsTracker.trackEvent("ewa:ewaHome|qualified:pageview")
        }
        updateState {
            it.copy(
                headerElement = contentFactory.createBalanceHeader(
                    it,
                    qualificationsInfo,
                    metRequirements,
                    totalRequirements,
                    onRequirementsClick
                )
            )
        }
    }

    /**
     * Keeps up to two decimals and drops trailing zeros: 8.0 gives "8", 7.5 gives "7.5" and 7.256
     * gives "7.26". Grouping and the decimal sign follow the default locale.
     */
    private fun formatHours(hours: Double): String {
        val formatter = DecimalFormat()
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2
        return formatter.format(hours)
    }

    /**
     * The header always comes first, then a flag row or an empty-state row, then the rows for the
     * current mode. An empty list comes back while headerElement is null, so nothing appears until
     * onQualificationsLoaded has set the header.
     */
    internal suspend fun buildContentItems(): List<EwaCellElement> {
        val items = ArrayList<EwaCellElement>()
        val holder = holder()
        val header = holder.headerElement ?: return items
        items.add(header)

        val organizationName = holder.orgName
        val contentItems = ArrayList<EwaCellElement>()
        if (holder.useTimeAndAttendanceForPay) {
            // "your organization" stands in wherever orgName is null, here and in every date-info
            // row below.
            contentItems.add(EwaMainStringFlag(holder.isEarningsBased, organizationName ?: "your organization"))
            // Mode 0 lists tracking rows and mode 1 lists transactions. Any other value throws
            // IllegalArgumentException, which reaches whichever caller invoked refreshState.
            when (holder.contentControlMode) {
                // Earnings rows are sorted by label, and a null amount shows as an empty string.
                // The closing date-info row uses a different second resource when trackingList is
                // empty.
                0 -> if (holder.isEarningsBased) {
                    val earningItems = ArrayList<EwaCellElement>()
                    if (holder.trackingList.isNotEmpty()) {
                        for (model in holder.trackingList.sortedWith(compareBy<TrackingModel> { it.label })) {
                            earningItems.add(EwaMainMessage(2131231028, model.label.orEmpty(), model.amount ?: ""))
                        }
                        earningItems.add(
                            EwaMainDateInfo(organizationName ?: "your organization", 2131231164, 2131887257, 2131887256)
                        )
                    } else {
                        earningItems.add(
                            EwaMainDateInfo(organizationName ?: "your organization", 2131231164, 2131887377, 2131887256)
                        )
                    }
                    contentItems.addAll(earningItems)
                } else {
                    val hourItems = ArrayList<EwaCellElement>()
                    if (holder.trackingList.isNotEmpty()) {
                        for (model in holder.trackingList.sortedWith(compareBy<TrackingModel> { it.label })) {
                            val hours = formatHours(model.hours)
                            hourItems.add(
                                EwaMainMessage(2131231122, model.label.orEmpty(), hours + if (model.hours == 1.0) " hr" else " hrs")
                            )
                        }
                        hourItems.add(
                            EwaMainDateInfo(organizationName ?: "your organization", 2131231175, 2131887259, 2131887258)
                        )
                    } else {
                        hourItems.add(
                            EwaMainDateInfo(organizationName ?: "your organization", 2131231175, 2131887379, 2131887258)
                        )
                    }
                    contentItems.addAll(hourItems)
                }
                1 -> contentItems.addAll(
                    contentFactory.createTransactionItems(holder.transactionHistory, holder.isUsingBackupBalance)
                )
                else -> throw IllegalArgumentException(
                    "unexpected contentControlMode of " + holder.contentControlMode
                )
            }
        } else {
            // Without time and attendance, the empty-state element always comes before the
            // transaction rows, whatever the mode.
            contentItems.add(EwaMainEmptyState)
            contentItems.addAll(contentFactory.createTransactionItems(holder.transactionHistory, holder.isUsingBackupBalance))
        }
        items.addAll(contentItems)
        return items
    }

    /**
     * Rebuilds the elements from the holder and takes showBalance from the first value of the
     * preferences flow. The refresh argument becomes isLoading, so the default false clears a
     * loading state that startPayBack set with true.
     */
    suspend fun refreshState(refresh: Boolean = false) {
        val contentItems = buildContentItems()
        val isBackupBalance = holder().isUsingBackupBalance
        val showBalance = payRepository.payPreferences.first().showBalance
        setViewState {
            it.copy(
                isBackupBalance = isBackupBalance,
                showBalance = showBalance,
                elements = contentItems,
                isLoading = refresh
            )
        }
    }

    /**
     * Runs on every DialogEffect. It loads four results, stores them, and then either leaves for
     * the qualifications screen or continues the chain of actions.
     */
    internal suspend fun processAction(action: DialogEffect) {
        val locationId = locationRepository.getCurrentLocation().id
        // backup balance stays visible only when the user opted in
        val isBackupBalanceAllowed = if (holder().isUsingBackupBalance) {
            payRepository.payPreferences.first().isBackupBalanceOptedIn()
        } else {
            false
        }
        // Only the view flag is cleared here; the holder's isUsingBackupBalance stays as it was.
        if (!isBackupBalanceAllowed) {
            setViewState { it.copy(isBackupBalance = false) }
        }

        val logger = ErrorLogger()
        try {
            // All four requests run at once inside coroutineScope. If one throws, the others are
            // cancelled and the exception reaches the catch below. Results returned as
            // Either.Failure are examined in a fixed order.
            val (backupBalancesResult, qualificationsResult, payoutLimitsResult, balanceResult) = coroutineScope {
                val backupBalances = async { payRepository.getBackupBalances(locationId) }
                val qualifications = async { payRepository.getQualifications(locationId) }
                val payoutLimits = async { payRepository.getPayoutLimits(locationId) }
                val balance = async { payRepository.getTransactionBalance(locationId) }
                Tuple4(backupBalances.await(), qualifications.await(), payoutLimits.await(), balance.await())
            }

            // The first failure in the order backup balances, qualifications, payout limits,
            // balance is logged and refreshes the view, then shows its dialog and returns. Later
            // failures are never logged, and the holder keeps its previous balances.
            val backupBalances = when (backupBalancesResult) {
                is Either.Success -> backupBalancesResult.value
                is Either.Failure -> {
                    logger.logError(backupBalancesResult.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(backupBalancesResult.value.dialogContent))
                    return
                }
            }
            val qualificationsInfo = when (qualificationsResult) {
                is Either.Success -> qualificationsResult.value
                is Either.Failure -> {
                    logger.logError(qualificationsResult.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(qualificationsResult.value.dialogContent))
                    return
                }
            }
            val payoutLimits = when (payoutLimitsResult) {
                is Either.Success -> payoutLimitsResult.value
                is Either.Failure -> {
                    logger.logError(payoutLimitsResult.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(payoutLimitsResult.value.dialogContent))
                    return
                }
            }
            val balance = when (balanceResult) {
                is Either.Success -> balanceResult.value
                is Either.Failure -> {
                    logger.logError(balanceResult.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(balanceResult.value.dialogContent))
                    return
                }
            }

            // All four results are applied in a single update, so the holder never mixes new and
            // old balance data.
            updateState { it.withBalances(payoutLimits, qualificationsInfo, balance, backupBalances) }
            // The advances behind the amount owed: listed below the balance and paid off by Pay back early.
            when (val history = payRepository.getTransactionHistory()) {
                is Either.Success -> updateState { it.copy(transactionHistory = history.value) }
                is Either.Failure -> logger.logError(history.value)
            }
            setViewState {
                it.copy(
                    backupBalances = backupBalances,
                    isBackupQualified = qualificationsInfo.qualification.isSatisfied
                )
            }

            // The holder is read again after withBalances, so availableToday and the requirements
            // reflect the results just fetched.
            val holder = holder()
            val qualifiedBalance = holder.availableToday
            // A backup-balance user with nothing available and no backup balances goes straight to
            // the qualifications screen. No header is built and no further action is dispatched.
            // The output carries false here, whereas navigateToQualifications sends true.
            if (holder.isUsingBackupBalance && qualifiedBalance <= 0.0 && backupBalances.isEmpty()) {
                analyticsTracker.trackEvent("ewa:backupBalance|notQualified:pageview")
                val input = QualificationsInput(false, holder.balanceRequirements, true, false, false)
                emitEvent(SendOutput(EwaMainOutput.NavigateToQualifications(input, false)))
            } else {
                // Requirements are checked only for a non-backup balance with nothing qualified.
                // Otherwise both isQualified flags keep their earlier values.
                if (qualifiedBalance <= 0.0 && !holder.isUsingBackupBalance) {
                    updateRequirementsMet()
                }
                // This applies the balance section of the qualifications to the holder whichever
                // branch above was taken.
                updateState { it.withBalanceInfo(qualificationsInfo.balance) }

                val requirements = holder.balanceRequirements
                if (holder.isUsingBackupBalance) {
                    // Completed counts only verified BalanceRequirement entries, while the total
                    // counts every entry. For example, three entries with two verified
                    // BalanceRequirements give 2 of 3. Tapping requirements dispatches
                    // ViewAccounts.
                    val completed = requirements.filterIsInstance<BalanceRequirement>().filter { it.verified }
                    onQualificationsLoaded(qualificationsInfo, completed.size, requirements.size) {
                        dispatchAction(ViewAccounts)
                    }
                    // Backup-balance users get their header here. Other users get theirs in
                    // loadOrganizationSettings, which dispatches RouteInitialScreen itself.
                    dispatchAction(RouteInitialScreen)
                } else {
                    dispatchAction(LoadOrganizationSettings(qualificationsInfo))
                }
            }
            Either.Success(Tuple4(backupBalances, qualificationsInfo, payoutLimits, balance))
        } catch (exception: Exception) {
            // Any thrown exception is logged and wrapped with error code 905, and the view is
            // refreshed before the dialog is emitted.
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.Failure(error)
        }
    }

    /**
     * For example, an unverified daily_max_reached and a verified entry named otherwise give true.
     * If nothing is left after filtering, all() returns true. The result is written to both the
     * view and the holder so they agree.
     */
    internal suspend fun updateRequirementsMet() {
        // period/daily limits and time & attendance do not block qualification here
        val requirements = holder().balanceRequirements.filterIsInstance<BalanceRequirement>().filter {
            it.name != "period_max_reached" &&
                it.name != "daily_max_reached" &&
                it.name != "time_and_attendance"
        }
        val allMet = requirements.all { it.verified }
        setViewState { it.copy(isQualified = allMet) }
        updateState { it.copy(isQualified = allMet) }
    }

    /**
     * Reached only for users without a backup balance. It stores the organization and its
     * settings, then builds the header with 0 of 0 requirements and no click handler.
     */
    internal suspend fun loadOrganizationSettings(action: LoadOrganizationSettings) {
        val locationId = locationRepository.getCurrentLocation().id
        val logger = ErrorLogger()
        try {
            // Both lookups run concurrently. A failure of either one is logged, the view is
            // refreshed and an error dialog is shown, and time and attendance is never checked.
            val (organizationResult, settingsResult) = coroutineScope {
                val organization = async { getOrganizationByLocationId.fetchOrganization(locationId) }
                val settings = async { payRepository.getOrganizationSettings(locationId) }
                Tuple2(organization.await(), settings.await())
            }
            val organization = when (organizationResult) {
                is Either.Success -> organizationResult.value
                is Either.Failure -> {
                    logger.logError(organizationResult.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(organizationResult.value.dialogContent))
                    return
                }
            }
            val settings = when (settingsResult) {
                is Either.Success -> settingsResult.value
                is Either.Failure -> {
                    logger.logError(settingsResult.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(settingsResult.value.dialogContent))
                    return
                }
            }
            updateState { it.withOrganization(organization, settings) }
            // The header is built after withOrganization, so the header factory sees the stored
            // organization and settings.
            onQualificationsLoaded(action.qualificationsInfo, 0, 0, null)
            dispatchAction(RouteInitialScreen)
            Either.Success(Tuple2(organization, settings))
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.Failure(error)
        }
    }

    /**
     * With time and attendance, the view is refreshed once earnings or hours have loaded. Without
     * it, the view is refreshed at once and shows transactions.
     */
    internal suspend fun routeInitialScreen() {
        val holder = holder()
        if (holder.useTimeAndAttendanceForPay) {
            if (holder.isEarningsBased) {
                dispatchAction(LoadEmployeeEarnings)
            } else {
                dispatchAction(LoadTimeTracking)
            }
        } else {
            refreshState()
        }
    }

    /**
     * Uses the signed-in user and the current location. On failure it logs and refreshes without a
     * dialog, so the previous trackingList is still shown.
     */
    internal suspend fun loadTimeTracking() {
        val logger = ErrorLogger()
        try {
            val result = payRepository.getTimeTracking(authHandler.userId, locationRepository.getCurrentLocation().id)
            when (result) {
                is Either.Success -> {
                    val models = result.value.map { TrackingModel(it.date, it.hours) }
                    updateState { it.copy(trackingList = models) }
                    refreshState()
                }
                is Either.Failure -> {
                    logger.logError(result.value)
                    refreshState()
                }
            }
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            Either.Failure(error)
        }
    }

    /**
     * Requests earnings for the range prevPayDay to nextPayDay held in the holder, and formats
     * each amount with formatCents. Failures are handled as in loadTimeTracking: logged, view
     * refreshed, no dialog.
     */
    internal suspend fun loadEmployeeEarnings() {
        val holder = holder()
        val logger = ErrorLogger()
        try {
            val result = payRepository.getPeriodEarnings(
                locationRepository.getCurrentLocation().id,
                holder.prevPayDay,
                holder.nextPayDay
            )
            when (result) {
                is Either.Success -> {
                    val models = result.value.map { earning ->
                        TrackingModel(earning.dateEarned, amount = earning.amount.formatCents())
                    }
                    updateState { it.copy(trackingList = models) }
                    refreshState()
                }
                is Either.Failure -> {
                    logger.logError(result.value)
                    refreshState()
                }
            }
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            Either.Failure(error)
        }
    }

    /**
     * Flips the stored showBalance flag; refreshState then reads it from the preferences flow.
     */
    internal suspend fun toggleBalanceVisibility() {
        payRepository.updatePayPreferences { it.copy(showBalance = !it.showBalance) }
        refreshState()
    }

    /**
     * The tap is tracked whether or not anything is owed. A non-positive totalOutstandingAmount
     * shows a fixed error dialog instead of starting the pay-back.
     */
    internal suspend fun payBackEarly() {
        analyticsTracker.trackEvent("ewa:ewaHome|qualified:payBackEarly.tap")
        if (holder().totalOutstandingAmount > 0) {
            startPayBack()
        } else {
            emitEvent(
                ShowErrorDialog(
                    DialogContent.Error(
                        StringOrResValue.ResValue(2131887375),
                        StringOrResValue.ResValue(2131887376)
                    )
                )
            )
        }
    }

    /**
     * Only an availableToday of exactly 0.0 counts as no balance here. The output carries true,
     * unlike the automatic navigation in processAction.
     */
    internal suspend fun navigateToQualifications() {
        val holder = holder()
        val hasNoBalance = holder.availableToday == 0.0
        // The unavailable and repay headers are shown only when there is no balance.
        val input = QualificationsInput(
            isBackupBalanceAvailable = holder.isBackupBalanceAvailable,
            qualifications = holder.balanceRequirements,
            isUsingBackupBalance = holder.isUsingBackupBalance,
            showQualificationsUnavailableHeader = hasNoBalance && holder.hasUnverifiedBesidesBackupBalanceLimitReached,
            showQualificationsRepayHeader = hasNoBalance && holder.isBackupBalanceLimitReachedOnlyUnverified
        )
        emitEvent(SendOutput(EwaMainOutput.NavigateToQualifications(input, true)))
    }

    /**
     * refreshState(true) puts the view into loading first, and every later path calls
     * refreshState() to clear it. The stored card account is kept even when its balance falls
     * short.
     */
    internal suspend fun startPayBack() {
        refreshState(true)
        val logger = ErrorLogger()
        try {
            when (val result = getCardAccountAndDisputeBalance.loadCardAccount(0)) {
                is Either.Success -> {
                    val cardAccount = result.value
                    updateState { it.copy(cardAccount = cardAccount) }
                    refreshState()
                    val holder = holder()
                    // the card balance has to cover the amount to pay back
                    if (cardAccount.balanceInDollars.toCents() >= holder.totalOutstandingAmount) {
                        // The event carries only the transactions that still have an outstanding
                        // amount, copied into an ArrayList of Parcelable.
                        emitEvent(NavigateToLorraNix(ArrayList<Parcelable>(holder.transactionHistory.filterIsInstance<EwaTransaction>().filter { it.hasOutstandingAmount })))
                    } else {
                        emitEvent(ShowInsufficientFundsDialog)
                    }
                }
                is Either.Failure -> {
                    logger.logError(result.value)
                    refreshState()
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.Failure(error)
        }
    }
}
