package com.alleria.ewa.core.impl.main

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.SessionManager2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.LocationSettings
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Tuple2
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
import money.formatAsCurrency
import money.toCents
import app.preauth.PayRepository
import ui.LoadingState
import app.account.UnauthenticatedOrganizationLookup
import app.account.WalletCardAccountLoader
import java.math.BigDecimal
import java.text.DecimalFormat

class EwaMainViewModel(
    private val authHandler: SessionManager2,
    private val payRepository: PayRepository,
    private val locationRepository: LocationRepository,
    private val getCardAccountAndDisputeBalance: WalletCardAccountLoader,
    private val analyticsTracker: EventTracker,
    private val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    private val contentFactory: ContentItemsFactory,
    private val dispatchers: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<EwaMainStateHolder, EwaMainViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun handleLoadingStart(firstLaunch: Boolean) {
        if (firstLaunch) {
            // The initial load runs only on first launch, not when the screen is recreated.
            dispatchAction(InitializeAction((input as EwaMainInput).entryPoint))
        }
    }

    override fun createInitialStateHolder(): EwaMainStateHolder {
        val settings: LocationSettings = locationRepository.currentLocation.settings
        return EwaMainStateHolder(
            emptyList(),
            settings.isBackupBalanceEnabled(),
            settings.isTimeAndAttendanceEnabled,
            settings.timeTrackingProvider,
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

    override fun createInitialViewState(stateHolder: EwaMainStateHolder) = EwaMainViewState(
        LoadingState(0, 0),
        true,
        emptyList(),
        true,
        0,
        emptyList(),
        emptyList(),
        stateHolder.isBackupBalance,
        false
    )

    fun dispatchAction(action: EwaMainAction) {
        // Each action runs in its own coroutine on the injected dispatcher. A handler that
        // dispatches another action does not wait for it to finish.
        viewModelScope.launch(dispatchers) { handleAction(action) }
    }

    private suspend fun handleAction(action: EwaMainAction) {
        when (action) {
            is InitializeAction -> onLoadBalanceAndTransactions(action)
            is LoadOrganizationAction -> loadOrganization(action)
            CheckTimeAndAttendanceAction -> checkTimeAndAttendance()
            LoadEmployeeEarningsAction -> loadEmployeeEarnings()
            LoadTimeTrackingAction -> getLocalTimeTracking()
            PayBackEarlyClickAction -> onPayBackEarlyClick()
            QualificationsClickAction -> navigateToQualifications()
            ToggleBalanceVisibilityAction -> toggleBalanceVisibility()
        }
    }

    private suspend fun onQualificationsLoaded(
        qualificationsInfo: QualificationsInfo,
        metRequirements: Int,
        totalRequirements: Int,
        onRequirementsClick: (() -> Unit)?
    ) {
        // The qualified pageview fires only for a positive qualified balance.
        if (getStateHolder().qualifiedBalance > 0.0) {
            analyticsTracker.trackEvent("ewa:ewaHome|qualified:pageview")
        }
        updateState {
            it.copy(
                balanceHeaderItem = contentFactory.createBalanceHeader(
                    qualificationsInfo,
                    metRequirements,
                    totalRequirements,
                    onRequirementsClick
                )
            )
        }
    }

    /**
     * Shows up to two decimals and drops trailing zeros, using the default locale. For example,
     * 8.0 gives "8" and 7.5 gives "7.5".
     */
    private fun formatHours(hours: Double): String {
        val formatter = DecimalFormat()
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2
        return formatter.format(hours)
    }

    private suspend fun buildContentItems(): List<Any> {
        val items = ArrayList<Any>()
        val holder = getStateHolder()
        // Until a balance header has been built, the screen gets an empty list rather than partial
        // content.
        val header = holder.balanceHeaderItem ?: return items
        items.add(header)

        val organizationName = holder.organizationName
        val contentItems = ArrayList<Any>()
        if (holder.isTimeAndAttendanceEnabled) {
            contentItems.add(TimeAndAttendanceHeaderItem(holder.isEarningsBased, organizationName))
            // Mode 0 shows tracked earnings or hours, and mode 1 shows transactions. Any other
            // value throws out of refreshState. The initial state holder starts at 0.
            when (holder.contentControlMode) {
                0 -> if (holder.isEarningsBased) {
                    val earningItems = ArrayList<Any>()
                    if (holder.trackingModels.isNotEmpty()) {
                        // Entries are ordered by label, which is the date passed when each
                        // TrackingModel is built.
                        for (model in holder.trackingModels.sortedWith(compareBy<TrackingModel> { it.label })) {
                            earningItems.add(TrackingEntryItem(2131231028, model.label, model.amount ?: ""))
                        }
                        // This matches the empty-list item below except for one resource id. That
                        // id differs depending on whether any tracking entries exist.
                        earningItems.add(
                            TrackingSummaryItem(organizationName ?: "your organization", 2131231164, 2131887257, 2131887256)
                        )
                    } else {
                        earningItems.add(
                            TrackingSummaryItem(organizationName ?: "your organization", 2131231164, 2131887377, 2131887256)
                        )
                    }
                    contentItems.addAll(earningItems)
                } else {
                    val hourItems = ArrayList<Any>()
                    if (holder.trackingModels.isNotEmpty()) {
                        for (model in holder.trackingModels.sortedWith(compareBy<TrackingModel> { it.label })) {
                            val hours = formatHours(model.hours)
                            hourItems.add(
                                TrackingEntryItem(2131231122, model.label, hours + if (model.hours == 1.0) " hr" else " hrs")
                            )
                        }
                        hourItems.add(
                            TrackingSummaryItem(organizationName ?: "your organization", 2131231175, 2131887259, 2131887258)
                        )
                    } else {
                        hourItems.add(
                            TrackingSummaryItem(organizationName ?: "your organization", 2131231175, 2131887379, 2131887258)
                        )
                    }
                    contentItems.addAll(hourItems)
                }
                1 -> contentItems.addAll(
                    contentFactory.createTransactionItems(holder.transactions, holder.isBackupBalance)
                )
                else -> throw IllegalArgumentException(
                    "unexpected contentControlMode of " + holder.contentControlMode
                )
            }
        } else {
            contentItems.add(TransactionsHeaderItem)
            contentItems.addAll(contentFactory.createTransactionItems(holder.transactions, holder.isBackupBalance))
        }
        items.addAll(contentItems)
        return items
    }

    /**
     * refresh defaults to false, so every plain call clears the refreshing indicator. showBalance
     * is taken from the first value the preferences flow emits.
     */
    suspend fun refreshState(refresh: Boolean = false) {
        val contentItems = buildContentItems()
        val isBackupBalance = getStateHolder().isBackupBalance
        val showBalance = payRepository.payPreferences.first().showBalance
        setViewState {
            it.copy(
                isBackupBalance = isBackupBalance,
                showBalance = showBalance,
                contentItems = contentItems,
                isRefreshing = refresh
            )
        }
    }

    private suspend fun onLoadBalanceAndTransactions(action: InitializeAction) {
        val locationId = locationRepository.currentLocation.id
        // backup balance stays visible only when the user opted in
        val isBackupBalanceAllowed = if (getStateHolder().isBackupBalance) {
            payRepository.payPreferences.first().isBackupBalanceOptedIn()
        } else {
            false
        }
        // This changes only the view state. The state holder keeps its own isBackupBalance, which
        // the branches below still read.
        if (!isBackupBalanceAllowed) {
            updateViewState { copy(isBackupBalance = false) }
        }

        val logger = ErrorLogger()
        try {
            // The four requests run concurrently, and coroutineScope waits for all of them. If one
            // throws, the others are cancelled and the exception reaches the catch below. Results
            // are then checked in a fixed order: the first failure is logged and shown, and the
            // later results are dropped.
            val (backupBalancesResult, qualificationsResult, payoutLimitsResult, balanceResult) = coroutineScope {
                val backupBalances = async { payRepository.getBackupBalances(locationId) }
                val qualifications = async { payRepository.getQualifications(locationId, action.entryPoint) }
                val payoutLimits = async { payRepository.getPayoutLimits(locationId) }
                val balance = async { payRepository.getTransactionBalance(locationId) }
                Tuple4(backupBalances.await(), qualifications.await(), payoutLimits.await(), balance.await())
            }

            // Every failure branch returns before updateState, so the state holder keeps its
            // previous balances. refreshState still runs so the view leaves its loading state.
            val backupBalances = when (backupBalancesResult) {
                is Either.Success -> backupBalancesResult.value
                is Either.Failure -> {
                    logger.logError(backupBalancesResult.error)
                    refreshState()
                    sendEvent(ShowErrorEvent(backupBalancesResult.error.dialogContent))
                    return
                }
            }
            val qualificationsInfo = when (qualificationsResult) {
                is Either.Success -> qualificationsResult.value
                is Either.Failure -> {
                    logger.logError(qualificationsResult.error)
                    refreshState()
                    sendEvent(ShowErrorEvent(qualificationsResult.error.dialogContent))
                    return
                }
            }
            val payoutLimits = when (payoutLimitsResult) {
                is Either.Success -> payoutLimitsResult.value
                is Either.Failure -> {
                    logger.logError(payoutLimitsResult.error)
                    refreshState()
                    sendEvent(ShowErrorEvent(payoutLimitsResult.error.dialogContent))
                    return
                }
            }
            val balance = when (balanceResult) {
                is Either.Success -> balanceResult.value
                is Either.Failure -> {
                    logger.logError(balanceResult.error)
                    refreshState()
                    sendEvent(ShowErrorEvent(balanceResult.error.dialogContent))
                    return
                }
            }

            updateState { it.withBalances(payoutLimits, qualificationsInfo, balance, backupBalances) }
            updateViewState {
                copy(
                    backupBalances = backupBalances,
                    isBackupQualified = qualificationsInfo.qualification.isSatisfied
                )
            }

            // Read after the updateState above, so the qualified balance comes from the new
            // results.
            val holder = getStateHolder()
            val qualifiedBalance = holder.qualifiedBalance
            // Backup balance with nothing qualified and no backup balances leaves this screen for
            // qualifications. No further action is dispatched on that path, so refreshState is
            // never called here.
            if (holder.isBackupBalance && qualifiedBalance <= 0.0 && backupBalances.isEmpty()) {
                analyticsTracker.trackEvent("ewa:backupBalance|notQualified:pageview")
                val input = QualificationsInput(false, holder.balanceRequirements, true, false, false)
                sendEvent(NavigateEvent(EwaMainOutput.NavigateToQualifications(input, false)))
            } else {
                // Requirements are checked only for a non-backup balance with nothing qualified.
                // Otherwise isQualified and areRequirementsMet keep their earlier values.
                if (qualifiedBalance <= 0.0 && !holder.isBackupBalance) {
                    updateRequirementsMet()
                }
                updateState { it.withBalanceInfo(qualificationsInfo.balanceInfo) }

                val requirements = holder.balanceRequirements
                // The backup path builds the header here, with requirement counts and a click
                // handler. The other path builds it in loadOrganization without either.
                if (holder.isBackupBalance) {
                    val completed = requirements.filter { it.isCompleted() }
                    onQualificationsLoaded(qualificationsInfo, completed.size, requirements.size) {
                        dispatchAction(QualificationsClickAction)
                    }
                    dispatchAction(CheckTimeAndAttendanceAction)
                } else {
                    dispatchAction(LoadOrganizationAction(qualificationsInfo))
                }
            }
            Either.success(Tuple4(backupBalances, qualificationsInfo, payoutLimits, balance))
        } catch (exception: Exception) {
            // The catch also receives an exception thrown by any of the four concurrent requests.
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            sendEvent(ShowErrorEvent(error.dialogContent))
            Either.failure(error)
        }
    }

    private suspend fun updateRequirementsMet() {
        // period/daily limits and time & attendance do not block qualification here
        val requirements = getStateHolder().balanceRequirements.filter {
            it.code != "period_max_reached" &&
                it.code != "daily_max_reached" &&
                it.code != "time_and_attendance"
        }
        // all() is true on an empty list, so having no remaining requirements counts as qualified.
        val allMet = requirements.all { it.isSatisfied }
        updateViewState { copy(isQualified = allMet) }
        updateState { it.copy(areRequirementsMet = allMet) }
    }

    private suspend fun loadOrganization(action: LoadOrganizationAction) {
        val locationId = locationRepository.currentLocation.id
        val logger = ErrorLogger()
        try {
            // Both lookups run concurrently. A failure of either one is only logged: no dialog and
            // no refresh follow, and time and attendance is never checked.
            val (organizationResult, settingsResult) = coroutineScope {
                val organization = async { getOrganizationByLocationId(locationId) }
                val settings = async { payRepository.getOrganizationSettings(locationId) }
                Tuple2(organization.await(), settings.await())
            }
            val organization = when (organizationResult) {
                is Either.Success -> organizationResult.value
                is Either.Failure -> {
                    logger.logError(organizationResult.error)
                    return
                }
            }
            val settings = when (settingsResult) {
                is Either.Success -> settingsResult.value
                is Either.Failure -> {
                    logger.logError(settingsResult.error)
                    return
                }
            }
            updateState { it.withOrganization(organization, settings) }
            onQualificationsLoaded(action.qualificationsInfo, 0, 0, null)
            dispatchAction(CheckTimeAndAttendanceAction)
            Either.success(Tuple2(organization, settings))
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            Either.failure(error)
        }
    }

    /**
     * Each branch ends in refreshState, either directly here or inside the loader it dispatches.
     */
    private suspend fun checkTimeAndAttendance() {
        val holder = getStateHolder()
        if (holder.isTimeAndAttendanceEnabled) {
            if (holder.isEarningsBased) {
                dispatchAction(LoadEmployeeEarningsAction)
            } else {
                dispatchAction(LoadTimeTrackingAction)
            }
        } else {
            refreshState()
        }
    }

    private suspend fun getLocalTimeTracking() {
        val logger = ErrorLogger()
        try {
            // On failure the tracking models already held are kept, and the view is still
            // refreshed.
            val result = payRepository.getTimeTracking(authHandler.userId, locationRepository.currentLocation.id)
            when (result) {
                is Either.Success -> {
                    val models = result.value.map { TrackingModel(it.date, it.hours) }
                    updateState { it.copy(trackingModels = models) }
                    refreshState()
                }
                is Either.Failure -> {
                    logger.logError(result.error)
                    refreshState()
                }
            }
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            Either.failure(error)
        }
    }

    private suspend fun loadEmployeeEarnings() {
        val holder = getStateHolder()
        val logger = ErrorLogger()
        try {
            val result = payRepository.getEmployeeEarnings(
                locationRepository.currentLocation.id,
                holder.payPeriodStart,
                holder.payPeriodEnd
            )
            when (result) {
                is Either.Success -> {
                    val models = result.value.map { earning ->
                        TrackingModel(earning.date, amount = earning.amount.formatAsCurrency())
                    }
                    updateState { it.copy(trackingModels = models) }
                    refreshState()
                }
                is Either.Failure -> {
                    logger.logError(result.error)
                    refreshState()
                }
            }
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            Either.failure(error)
        }
    }

    private suspend fun toggleBalanceVisibility() {
        // The flipped preference is stored in the repository, and refreshState reads it back from
        // there.
        payRepository.updatePayPreferences { it.copy(showBalance = !it.showBalance) }
        refreshState()
    }

    private suspend fun onPayBackEarlyClick() {
        analyticsTracker.trackEvent("ewa:ewaHome|qualified:payBackEarly.tap")
        // Pay back starts only for a positive amount. Otherwise an error dialog is shown instead.
        if (getStateHolder().payBackAmount > 0) {
            startPayBack()
        } else {
            sendEvent(
                ShowErrorEvent(
                    DialogContent.Error(
                        StringOrResValue.ResValue(2131887375),
                        StringOrResValue.ResValue(2131887376)
                    )
                )
            )
        }
    }

    private suspend fun navigateToQualifications() {
        val holder = getStateHolder()
        // This is exact equality. A negative qualified balance does not count as "no balance"
        // here, unlike the <= 0.0 checks during loading.
        val hasNoBalance = holder.qualifiedBalance == 0.0
        // Paused and suspended are passed on only when there is no balance.
        val input = QualificationsInput(
            holder.isFirstVisit,
            holder.balanceRequirements,
            holder.isBackupBalance,
            hasNoBalance && holder.isPaused,
            hasNoBalance && holder.isSuspended
        )
        sendEvent(NavigateEvent(EwaMainOutput.NavigateToQualifications(input, true)))
    }

    private suspend fun startPayBack() {
        // This shows the refreshing indicator while the card account loads. Each refreshState()
        // call below clears it.
        refreshState(true)
        // With no card account loaded yet, id 0 is passed to the loader.
        val cardAccountId = getStateHolder().cardAccount?.id ?: 0
        val logger = ErrorLogger()
        try {
            when (val result = getCardAccountAndDisputeBalance(cardAccountId)) {
                is Either.Success -> {
                    val cardAccount = result.value
                    updateState { it.copy(cardAccount = cardAccount) }
                    refreshState()
                    val holder = getStateHolder()
                    // the card balance has to cover the amount to pay back
                    if (cardAccount.balance.toCents() >= holder.payBackAmount) {
                        sendEvent(OpenPayBackEvent(holder.transactions.filter { it.isPayBackEligible }))
                    } else {
                        sendEvent(InsufficientBalanceEvent)
                    }
                }
                is Either.Failure -> {
                    logger.logError(result.error)
                    refreshState()
                    sendEvent(ShowErrorEvent(result.error.dialogContent))
                }
            }
        } catch (exception: Exception) {
            val error = UnexpectedError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logException(exception)
            refreshState()
            sendEvent(ShowErrorEvent(error.dialogContent))
            Either.failure(error)
        }
    }
}
