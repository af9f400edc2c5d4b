/*
 * Runs the ATM withdrawal limits screen, from loading the daily and monthly limits through to
 * closing the screen. When loading starts, it fetches the limits and the in-network fee info in
 * parallel and derives the countdown text, the usage percentage and the count of free withdrawals
 * left. The events it handles switch withdrawals on or off, check a typed amount, save a new daily
 * limit and then reload, and fill the limit-options sheet. Each change is written to two places:
 * the state holder, which validation, option building and finish read, and the view state, which
 * the screen renders, so both must be updated together.
 */
package app.wallet.atmlimits

import account.model.AtmLimitState
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import atmlimits.FinishEffect
import com.alleria.uberprocard.R
import com.alleria.wallet.atm.impl.limits.AtmLimitsOutput
import app.config.AppConfiguration
import app.suspend.SuspendSource
import app.logging.LoggerRegistry
import app.model.NTuple2
import app.model.handleApiCall
import app.model.zip
import app.networkinfo.ConfigFlagSource
import app.preauth.PreAuthGaldaVoHandler
import app.util.extractDigits
import app.util.formatForDisplay
import app.util.toCurrencyString
import app.util.toWholeAmount
import app.wallet.findDailyLimit
import app.wallet.findMonthlyLimit
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest
import com.alleria.wallet.atm.impl.limits.AtmLimitsStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Takes its dispatcher from the constructor, and every event coroutine runs on it; the
 * repositories supply limits, controls updates, wallet preferences and fee info.
 */
class AtmLimitsViewModel(
    val dispatcher: CoroutineDispatcher,
    internal val walletRepository: SuspendSource,
    internal val galdaVoRepository: PreAuthGaldaVoHandler,
    internal val appConfiguration: AppConfiguration,
) : BaseViewModel() {

    /**
     * Starts with withdrawals off, empty limits, no fee info and zero usage until the first
     * successful load replaces these values.
     */
    override fun createStateHolder(): StateHolder =
        AtmLimitsStateHolder(
            allowWithdrawal = false,
            dailyLimit = AtmLimit.EMPTY,
            monthlyLimit = AtmLimit.EMPTY,
            timeRemaining = "",
            inNetworkGaldaVoInfo = null,
            withdrawalPercentage = 0,
            withdrawalsLeft = "0"
        )

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // The cast fails with ClassCastException for any other holder type; after it, Kotlin
        // smart-casts stateHolder, so the later fields read without another cast.
        val dailyLimit = (stateHolder as AtmLimitsStateHolder).dailyLimit
        // Opens with no sheet and isInitialLoading true; maxLimitUsed is true only when the daily
        // limit has exactly zero increases left.
        return AtmLimitsState(
            limitSheetState = null,
            isCalculatingLimit = false,
            isLoading = false,
            allowWithdrawal = stateHolder.allowWithdrawal,
            dailyLimit = dailyLimit,
            monthlyLimit = stateHolder.monthlyLimit,
            inNetworkGaldaVoInfo = stateHolder.inNetworkGaldaVoInfo,
            isIncreaseActive = dailyLimit.isIncreaseActive,
            maxLimitUsed = dailyLimit.increasesLeft == 0,
            timeRemaining = stateHolder.timeRemaining,
            isInitialLoading = true,
            inNetworkGaldaVoUsage = 0,
            remainingInNetworkWithdrawTransactions = "0",
            isLoadingQuickAction = false
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // A null amount skips the same-value shortcut in loadLimits, and isInitialLoad true
            // makes a failed load show the dialog with its flag set.
            dispatch(AtmLimitsEvent.LoadLimits(amount = null, isInitialLoad = true))
        }
    }

    /**
     * Each event is launched as its own coroutine in viewModelScope, so two dispatches can overlap
     * and the dispatcher decides their order; the coroutines are cancelled when the scope ends.
     */
    fun dispatch(action: AtmLimitsEvent) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AtmLimitsEvent.LoadLimits -> loadLimits(action)
                is AtmLimitsEvent.RefreshDailyLimit -> refreshDailyLimit(action.isEnabled)
                is AtmLimitsEvent.ValidateAmount -> validateAmount(action.amount)
                is AtmLimitsEvent.UpdateLimit -> updateDailyLimit(action.amount)
                is AtmLimitsEvent.LoadLimitOptions -> loadLimitOptions()
                DismissAction -> finish()
                is AtmLimitsEvent.LimitOptionSelected -> updateLimitsView {
                    // The selected index changes only while the options sheet is showing; any
                    // other sheet, or no sheet, is left as it was.
                    copy(limitSheetState = (limitSheetState as? LimitOptionsState)?.copy(selectedItem = action.index) ?: limitSheetState)
                }
                AtmLimitsEvent.LimitSelectionDismissed -> updateLimitsView { copy(limitSheetState = null) }
                is AtmLimitsEvent.LimitSelectionConfirmed -> {
                    // The sheet is closed first, so the loading flag that updateDailyLimit sets is
                    // shown with no sheet over it.
                    updateLimitsView { copy(limitSheetState = null) }
                    updateDailyLimit(action.amount)
                }
            }
        }
    }

    init {
        initialize()
    }

    /**
     * Returns without changing either state if no daily or no monthly limit is found, so loading
     * flags already set by loadLimits stay as they were.
     */
    private suspend fun pair(limits: List<AtmLimit>, info: InNetworkGaldaVoInfo?) {
        val daily = AtmLimit.findDailyLimit(limits) ?: return
        val monthly = AtmLimit.findMonthlyLimit(limits) ?: return

        // Store the current daily limit in the wallet preferences
        if (daily.valueAmount > BigDecimal.ZERO) {
            // Saved only when positive, so switching withdrawals off (limit 0) keeps the last real
            // limit, which refreshDailyLimit reads back when they are switched on again.
            walletRepository.updateWalletPreferences { preferences ->
                preferences.copy(lastAtmDailyWithdrawalLimit = daily.valueAmount.toWholeAmount())
            }
        }

        // Get time remaining from limit expiration
        val increaseExpirationTime = daily.increaseExpirationTime?.let { timeString: String ->
            Instant.parse(timeString).atZone(ZoneId.systemDefault())
        }?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // A missing reset time becomes an empty string, for which getTimeDifference logs and
        // returns an empty string.
        val limitResetTime = daily.balanceResetTime?.let { timeString ->
            Instant.parse(timeString).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        } ?: ""
        // getTimeDifference parses both dates with the yyyy-MM-dd HH:mm:ss pattern, so this text
        // must use that pattern.
        val currentDateTime = ConfigFlagSource.formatDateTime(LocalDateTime.now())

        // While an increase is active, the countdown runs to the increase's expiry; otherwise it
        // runs to the balance reset.
        val timeRemaining = if (daily.isIncreaseActive) {
            increaseExpirationTime?.let { getTimeDifference(currentDateTime, it) } ?: ""
        } else {
            getTimeDifference(currentDateTime, limitResetTime)
        }
        val allowWithdrawal = daily.valueAmount > BigDecimal.ZERO
        // Example: 3 of 4 free withdrawals used gives 75, and 5 of 4 gives 125, capped at 100.
        // With zero free withdrawals the division gives Infinity (capped to 100) or, at zero used,
        // NaN, which toInt turns into 0.
        val inNetworkGaldaVoUsage = if (info != null) ((info.currentInNetworkCount / info.freeInNetwork.toDouble()) * 100).toInt().coerceAtMost(100) else 0
        // Example: 4 free and 3 used gives "1", and using more than the free count gives "0"
        // instead of a negative number.
        val remainingInNetworkWithdrawTransactions = if (info != null) (info.freeInNetwork - info.currentInNetworkCount).coerceAtLeast(0).toString() else "0"

        // The holder keeps the loaded values so that later validation, option building and finish
        // see them.
        updateLimitsState {
            copy(
                allowWithdrawal = allowWithdrawal,
                dailyLimit = daily,
                monthlyLimit = monthly,
                timeRemaining = timeRemaining,
                inNetworkGaldaVoInfo = info,
                withdrawalPercentage = inNetworkGaldaVoUsage,
                withdrawalsLeft = remainingInNetworkWithdrawTransactions
            )
        }

        // Clears both loading flags, which ends the first-load state.
        updateLimitsView {
            copy(
                isLoading = false,
                isInitialLoading = false,
                dailyLimit = daily,
                allowWithdrawal = allowWithdrawal,
                monthlyLimit = monthly,
                inNetworkGaldaVoInfo = info,
                timeRemaining = timeRemaining,
                inNetworkGaldaVoUsage = inNetworkGaldaVoUsage,
                remainingInNetworkWithdrawTransactions = remainingInNetworkWithdrawTransactions
            )
        }
    }

    private suspend fun refreshDailyLimit(isEnabled: Boolean) {

        // Update state
        updateLimitsView { copy(isLoading = true, allowWithdrawal = isEnabled, isLoadingQuickAction = true) }

        // Update atm daily limit
        val newLimit = if (isEnabled) {
            // Re-enabling uses the saved limit but never less than 2000: a saved 500 gives 2000
            // and a saved 3000 gives 3000.
            max(walletRepository.getWalletPreferences().lastAtmDailyWithdrawalLimit, 2000)
        } else {
            // Sending 0 as the daily limit is how withdrawals are switched off.
            0
        }

        // The switch was already moved in the view; success keeps it and stores the new value, and
        // failure moves it back to the opposite of isEnabled in both states and shows the error
        // without the flag set.
        handleApiCall(
            call = {
                val controlsRequest = ControlsRequest(
                    null,
                    controlType = "Dom_ATM_Per_Day",
                    value = newLimit.toString()
                )
                walletRepository.updateControls(controlsRequest)
            },
            onSuccess = {
                val updatedLimit = limitsState().dailyLimit.withValue(
                    newValue = newLimit
                )
                updateLimitsState { copy(allowWithdrawal = isEnabled, dailyLimit = updatedLimit) }
                updateLimitsView { copy(isLoading = false, dailyLimit = updatedLimit, isLoadingQuickAction = false) }
            },
            onFailure = { error ->
                updateLimitsState { copy(allowWithdrawal = !isEnabled) }
                updateLimitsView { copy(isLoading = false, allowWithdrawal = !isEnabled, isLoadingQuickAction = false) }
                emitEvent(ShowDialogEffect(error.dialogContent, false))
            }
        )
    }

    /**
     * Fetches limits and fee info again unless the requested amount already matches the stored
     * daily limit.
     */
    private suspend fun loadLimits(action: AtmLimitsEvent.LoadLimits) {
        val amount = action.amount

        // Show loading if the value is changed
        if (amount != null && amount == limitsState().dailyLimit.valueAmount.formatForDisplay()) {
            updateLimitsView { copy(isLoading = false) }
            return
        }
        updateLimitsView { copy(isLoading = true) }

        handleApiCall(
            call = {
                val (limitsResult, feeInfoResult) = coroutineScope {
                    // The two requests run at the same time, and coroutineScope waits for both
                    // before the pair is built.
                    val limits = async { walletRepository.getAtmLimits() }
                    val feeInfo = async { galdaVoRepository.getInNetworkGaldaVoInfo() }
                    Pair(limits.await(), feeInfo.await())
                }
                limitsResult.zip(feeInfoResult)
            },
            onSuccess = { (limits, feeInfo) -> pair(limits, feeInfo) },
            onFailure = { error ->
                if (action.isInitialLoad) {
                    // Only the first load shows the dialog with its flag set; a reload after an
                    // update just clears the loading flags and keeps the earlier values.
                    emitEvent(ShowDialogEffect(error.dialogContent, true))
                } else {
                    updateLimitsView { copy(isLoading = false, isInitialLoading = false) }
                }
            }
        )
    }

    /**
     * Sends only the digits of the amount as the new daily limit, then reloads so the screen shows
     * the limit the server now reports.
     */
    private suspend fun updateDailyLimit(amount: String) {
        updateLimitsView { copy(isLoading = true) }

        // Call API
        handleApiCall(
            call = {
                val controlsRequest = ControlsRequest(
                    null,
                    controlType = "Dom_ATM_Per_Day",
                    value = amount.extractDigits()
                )
                walletRepository.updateControls(controlsRequest)
            },
            onSuccess = {
                updateLimitsView { copy(isCalculatingLimit = false) }
                dispatch(AtmLimitsEvent.LoadLimits(amount = amount, isInitialLoad = false))
            },
            onFailure = { error ->
                updateLimitsView { copy(isLoading = false) }
                emitEvent(ShowDialogEffect(error.dialogContent, false))
            }
        )
    }

    /**
     * Rebuilds the input sheet on each change, with an error when the amount is above the current
     * maximum.
     */
    private suspend fun validateAmount(amount: String) {
        val limit = limitsState().dailyLimit
        // An empty amount counts as zero; any number of digits is compared without overflow.
        val isInvalid = (amount.extractDigits().toBigIntegerOrNull() ?: BigInteger.ZERO) > limit.currentMaxAmount.toWholeAmount().toBigInteger()

        // The button stays enabled unless the amount is too high and no increases are left
        val canIncrease = !isInvalid || limit.increasesLeft > 0

        // The error message shows the time left until the daily balance resets.
        val errorMessage = if (isInvalid) {
            val currentDateTime = ConfigFlagSource.formatDateTime(LocalDateTime.now())
            val limitResetTime = limit.balanceResetTime?.let { dateTime ->
                Instant.parse(dateTime).atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            } ?: ""
            // A trailing letter "s" is stripped from the text, so "3 hrs" becomes "3 hr" and "5 days"
            // becomes "5 day".
            getTimeDifference(currentDateTime, limitResetTime)
                .removeSuffix("s")
                .let { StringOrResValue.ResValue(arrayOf(it), resId = R.string.limit_increase_error) }
        } else {
            StringOrResValue.ResValue(resId = R.string.btn_limit_increase_ctc)
        }

        // Replaces any open sheet with an input sheet that keeps the typed text.
        updateLimitsView {
            copy(
                limitSheetState = LimitInputState(
                    inputText = amount,
                    isError = isInvalid,
                    message = errorMessage,
                    isButtonEnabled = canIncrease
                )
            )
        }
    }

    private suspend fun loadLimitOptions() {
        val dailyLimit = limitsState().dailyLimit

        fun limitOptions(): List<String> {
            val options = ArrayList<String>()
            // Takes the larger of the current and increased maximums; toInt drops any fraction.
            val maxLimit =
                maxOf(dailyLimit.currentMaxAmount, dailyLimit.increasedMaxAmount)
                    .toInt()

            // Options go up in steps of 20: a maximum of 100 gives 20, 40, 60, 80 and 100, a
            // maximum of 110 also stops at 100, and a maximum of 20 or less gives no options.
            if (maxLimit > 20) {
                for (i in 20..maxLimit step 20) {
                    options.add(i.toCurrencyString())
                }
            }
            return options
        }

        val options = limitOptions()
        val dailyLimitHeader = StringOrResValue.ResValue(
            arrayOf(dailyLimit.valueAmount.formatForDisplay()),
            resId = R.string.your_daily_limit
        )
        val increasesLeft = dailyLimit.increasesLeft
        // The call to action shows, in this order, the time left on an active increase, or the
        // increases left with the increased maximum, or the increased maximum alone when no
        // increases are left.
        val dailyLimitCta = if (dailyLimit.isIncreaseActive) {
            StringOrResValue.ResValue(
                arrayOf(
                    getTimeDifference(
                        startDate = ConfigFlagSource.formatDateTime(LocalDateTime.now()),
                        endDate = dailyLimit.increaseExpirationTime?.let { dateTime: String ->
                            Instant.parse(dateTime).atZone(ZoneId.systemDefault())
                        }?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    )
                ),
                resId = R.string.time_remaining_until_reset
            )
        } else if (increasesLeft > 0) {
            // The count is passed again as the plural quantity, so the wording follows the number
            // of increases left.
            StringOrResValue.ResValue(
                R.plurals.increases_left,
                listOf(
                    StringOrResValue.StringValue(increasesLeft.toString()),
                    StringOrResValue.StringValue(dailyLimit.increasedMaxAmount.formatForDisplay())
                ),
                increasesLeft
            )
        } else {
            StringOrResValue.ResValue(
                arrayOf(dailyLimit.increasedMaxAmount.formatForDisplay()),
                resId = R.string.remaining_amount_until_reset
            )
        }

        // Get pre selected item
        val selectedItem = run {
            // The current limit is found only when its display text equals an option's text
            // exactly; otherwise the first option is marked.
            val i = options.indexOf(dailyLimit.valueAmount.formatForDisplay())
            if (i < 0) 0 else i
        }

        updateLimitsView {
            // currentLimitValue marks the current limit's index, while selectedItem starts at the
            // first option until LimitOptionSelected changes it.
            copy(
                limitSheetState = LimitOptionsState(
                    currentLimitValue = selectedItem,
                    selectedItem = 0,
                    dailyLimitOptions = options,
                    dailyLimitHeader = dailyLimitHeader,
                    dailyLimitCta = dailyLimitCta
                )
            )
        }
    }

    /**
     * The screen's own handler: events of [AtmLimitsEvent] are dispatched; the limit sheet's dismiss
     * request (ConfirmAction, WithdrawActionLambda kind 21) closes the sheet; other values are not acted on.
     */
    fun handleAction(action: Any?) {
        if (action is AtmLimitsEvent) dispatch(action)
        // The two checks are independent; this one only closes the sheet and applies no selection,
        // because a selection is applied through LimitSelectionConfirmed.
        if (action is app.sheets.ConfirmAction) dispatch(AtmLimitsEvent.LimitSelectionDismissed)
    }

    /**
     * Ends the screen with the limits' state: OFF while withdrawals are off, then a used-up monthly
     * limit, then a used-up daily limit, else ON.
     */
    private suspend fun finish() {
        // Reads the state holder, so the status reflects the last successful load or switch
        // change, not the view's optimistic values.
        val state = limitsState()
        val status = when {
            !state.allowWithdrawal -> AtmLimitState.OFF
            state.monthlyLimit.usagePercent >= 100 -> AtmLimitState.MONTHLY_LIMIT_HIT
            state.dailyLimit.usagePercent >= 100 -> AtmLimitState.DAILY_LIMIT_HIT
            else -> AtmLimitState.ON
        }
        emitEvent(FinishEffect(AtmLimitsOutput.Finish(status)))
    }

    private suspend fun limitsState(): AtmLimitsStateHolder = getStateHolder() as AtmLimitsStateHolder

    /**
     * Holder and view updates are separate calls; a change both must show has to go through each
     * of them.
     */
    private suspend fun updateLimitsState(transform: AtmLimitsStateHolder.() -> AtmLimitsStateHolder) =
        updateStateHolder { (it as AtmLimitsStateHolder).transform() }

    private suspend fun updateLimitsView(transform: AtmLimitsState.() -> AtmLimitsState) =
        updateViewState { (it as AtmLimitsState).transform() }

    companion object {

        private fun getTimeDifference(startDate: String, endDate: String?): String {
            val pattern = "yyyy-MM-dd HH:mm:ss"
            // Blank or missing dates are logged to every registered logger and give an empty
            // string, so callers show no countdown.
            if (startDate.isBlank() || endDate == null || endDate.isBlank() || pattern.isBlank()) {
                val error = NullPointerException("getTimeDifferenceFormatted null variable")
                LoggerRegistry.loggers.forEach { logger ->
                    logger.logWithThrowable(null, "Could not resolve calling class name", error)
                }
                return ""
            }

            val f = DateTimeFormatter.ofPattern(pattern)
            // Text that does not match the pattern throws from parse; it is not caught here.
            val s: LocalDateTime = LocalDateTime.from(f.parse(startDate))
            val e: LocalDateTime = LocalDateTime.from(f.parse(endDate))

            // Get the difference in milliseconds
            val durationMillis = ChronoUnit.MILLIS.between(s, e)
            // Each value is the whole duration in that unit, truncated, not a remainder: 26 hours
            // gives 1 day and 26 hours.
            val daysAvailable = TimeUnit.MILLISECONDS.toDays(durationMillis)
            val hoursAvailable = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutesAvailable = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
            val secondsAvailable = TimeUnit.MILLISECONDS.toSeconds(durationMillis)

            // Ensure it's not negative
            if (durationMillis >= 0) {
                val message = StringBuilder()

                // Only a single unit is appended
                var unitsLeft = 1

                // Append days if available
                if (daysAvailable > 0 && hoursAvailable > 24) {
                    // The trailing space in the plural texts is removed by the final trim.
                    val text = if (daysAvailable == 1L) " day" else " days "
                    message.append(daysAvailable).append(text)
                    unitsLeft = 0
                }
                // Append hours if available
                if (hoursAvailable > 0 && unitsLeft > 0) {
                    val text = if (hoursAvailable == 1L) " hr" else " hrs "
                    message.append(hoursAvailable).append(text)
                    unitsLeft--
                }
                // Append minutes if available
                if (minutesAvailable > 0 && unitsLeft > 0) {
                    val text = if (minutesAvailable == 1L) " min" else " mins "
                    message.append(minutesAvailable).append(text)
                    unitsLeft--
                }

                // Append seconds if available and no larger unit was appended
                if (secondsAvailable > 0 && unitsLeft > 0) {
                    // Reached only under a minute, with no space before the unit: 30 seconds gives
                    // "30sec".
                    message.append(secondsAvailable).append("sec")
                }

                return message.toString().trim() // Trim the String to remove trailing spaces
            }
            // An end time in the past gives a negative duration and an empty string.
            return ""
        }
    }
}
