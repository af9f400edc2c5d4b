/*
 * Loads the user's rewards history, turns it into the earned-rewards view state, and forwards row
 * taps to the screen's caller as output effects. The first view state is loading. When
 * onLoadingChanged receives true, loadRewards runs on the injected dispatcher and fetches history
 * from a fixed start month through the current month. It sorts each month into pending rewards,
 * current-year history or past-year labels. Success replaces the view state with content values
 * and clears loading. An API failure or any exception emits ShowErrorDialogAndClose instead.
 */
package app.rewards.earned

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.rewards.api.earnedrewards.EarnedRewardsInput
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsStateHolder
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.diagnostics.loggerFor
import app.parcel6.RewardStatus
import app.parcel6.RewardsHistoryType
import app.rewards.model.RewardsProgram
import app.ui3.logApiError
import kotlinx.collections.immutable.toPersistentList
import app.analytics2.EventTracker
import app.preauth.RewardsRepository
import auth.AuthHandler
import app.ui2.DateFormatUtils
import app.coordinator.StateHolder
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Locale

class EarnedRewardsViewModel(
    private val eventTracker: EventTracker,
    private val authHandler: AuthHandler,
    private val rewardsRepository: RewardsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * The navigation input must be an EarnedRewardsInput, or the cast throws; its close flag and
     * bottom-padding flag seed the state holder.
     */
    override fun createStateHolder(): StateHolder = with(input as EarnedRewardsInput) {
        EarnedRewardsStateHolder(showClose, applyBottomPadding)
    }

    /**
     * Starts in loading so the screen shows its indicator until loadRewards replaces the state;
     * the custom-program flag for the screen is read from the repository once here.
     */
    override fun createViewState(stateHolder: StateHolder) = EarnedRewardsViewState(
        isLoading = true,
        showClose = (stateHolder as EarnedRewardsStateHolder).showClose,
        applyPadding = stateHolder.applyPadding,
        hasCustomRewardsProgram = RewardsProgram.hasCustomProgram(rewardsRepository.getRewards())
    )

    /**
     * Only a change to loading starts a fetch; a change to false does nothing, and each true
     * launches a new coroutine.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            viewModelScope.launch(dispatcher) { loadRewards() }
        }
    }

    private suspend fun loadRewards() {

        val currentDate = LocalDate.now()
        // Accumulators filled by the loop below; any still empty at the end become null in the
        // content values.
        val pendingRewards = mutableListOf<Reward>()
        val historyRewards = mutableListOf<RewardsHistoryDetailedItem>()
        val pastYearRewards = mutableListOf<String>()
        val loggerTag = LoggerTagDelegate()

        try {
            // The range starts at a fixed month and ends at today's month as formatted by
            // DateFormatUtils.
            val result = rewardsRepository.rewardsManager.fetchRewardsHistory(
                authHandler.userId,
                "2021-01",
                DateFormatUtils.formatYearMonth(currentDate)
            )

            when (result) {
                is Either.Failure -> {
                    // The view state is not updated on this path, so isLoading stays true and the
                    // screen keeps its loading indicator.
                    loggerFor(loggerTag).logApiError(result.value)
                    emitEvent(ShowErrorDialogAndClose(result.value.dialogContent))
                }
                is Either.Success -> {
                    result.value.forEach { item: RewardsHistoryDetailedItem ->
                        val yearMonth = item.yearMonth
                        // Months of the current year feed pending rewards and history; months of
                        // any other year add only their pending rewards and possibly a year label.
                        when (yearMonth.year) {
                            currentDate.year -> {
                                // With a custom program every current-year month gives both its
                                // pending rewards and a history row, whatever its status;
                                // hasCustomProgram is read from the repository again for each such
                                // item.
                                if (RewardsProgram.hasCustomProgram(rewardsRepository.getRewards())) {
                                    pendingRewards.addAll(filterPendingRewards(item.rewards))
                                    // Inserting at index 0 reverses the response order: months
                                    // returned January, February, March end up March, February,
                                    // January.
                                    historyRewards.add(0, item)
                                } else {
                                    // Without a custom program the status picks one list: an
                                    // accumulating month gives only pending rewards, and a
                                    // processing or paid month gives only a history row.
                                    when (item.status) {
                                        RewardsHistoryType.ACCUMULATING -> pendingRewards.addAll(filterPendingRewards(item.rewards))
                                        RewardsHistoryType.PROCESSING,
                                        RewardsHistoryType.PAID -> historyRewards.add(0, item)
                                    }
                                }
                            }
                            else -> {
                                // Pending rewards from earlier years still count as pending
                                pendingRewards.addAll(item.rewards.filter { it.status == RewardStatus.PENDING })
                                // A year is listed once, and only for a month with
                                // totalUserRewards above zero; because labels are prepended, an
                                // ascending response covering year Y then year Z yields Z before
                                // Y.
                                if (!pastYearRewards.contains(yearMonth.year.toString())
                                    && item.totalUserRewards > 0
                                ) {
                                    pastYearRewards.add(0, yearMonth.year.toString())
                                }
                            }
                        }
                    }
                    // The page view is tracked only after a successful fetch, before the state
                    // update.
                    eventTracker.trackEvent("rewards:earnedRewards|root:pageview")
                    // The month header is the month enum's name upper-cased with Locale.ROOT, for
                    // example MARCH, and the history header is the current year; each empty list
                    // is passed as null.
                    updateViewState {
                        (it as EarnedRewardsViewState).copy(
                            isLoading = false,
                            contentValues = EarnedRewardsContentValues(
                                pendingHeaderMonth = currentDate.month.name.uppercase(Locale.ROOT),
                                pendingRewards = pendingRewards.takeIf { it.isNotEmpty() }
                                    ?.toPersistentList(),
                                historyHeaderYear = currentDate.year.toString(),
                                historyRewards = historyRewards.takeIf { it.isNotEmpty() }
                                    ?.toPersistentList(),
                                pastYears = pastYearRewards.takeIf { it.isNotEmpty() }
                                    ?.toPersistentList()
                            )
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception from the fetch or the state building ends here; it is logged under the
            // same tag and met with a generic error dialog carrying code 905.
            val error = DialogContent.Error(errorCode = 905)
            val unknownError = UnknownError(exception, 905, error)
            loggerFor(loggerTag).logException(exception)
            emitEvent(ShowErrorDialogAndClose(error))
            Either.failure(unknownError)
        }
    }

    /** A month row opens that month's history, a year row that year's: both go to the screen's caller. */
    fun handleAction(action: DetailsAction) {
        // Effects are emitted from a coroutine on the injected dispatcher, so this call may return
        // before the effect is sent.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is DetailsAction.HistoryItemClicked -> emitEvent(OutputEffect(EarnedRewardsOutput.MonthRowClicked(action.item)))
                is DetailsAction.CardClicked -> emitEvent(OutputEffect(EarnedRewardsOutput.YearRowClicked(action.text)))
            }
        }
    }

    /**
     * Keeps only rewards whose status is PENDING, in their original order; an empty list, or one
     * with no pending rewards, gives an empty list.
     */
    private fun filterPendingRewards(rewards: List<Reward>): PersistentList<Reward> {
        return rewards
            .filter { it.status == RewardStatus.PENDING }
            .toPersistentList()
    }
}
