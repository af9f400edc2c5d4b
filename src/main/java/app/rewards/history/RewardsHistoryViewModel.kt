/*
 * Drives a rewards history screen that shows either one month's rewards or a whole year's. The
 * input yields a state holder with the view type and close flag, and the initial view state is
 * built from that holder: a month splits its rewards by status, while a year starts with only a
 * title. When loading turns on, a month sends a page-view event, and a year fetches its
 * January-to-December history and merges it into the view state. Fetch failures become error
 * dialogs, and screen outputs are passed on as output events.
 */
package app.rewards.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import formatting.CardFormatter
import app.logging.logDefault
import app.model.ApiError
import app.model.UnknownError
import app.preauth.RewardsRepository
import app.parcel6.RewardStatus
import app.rewards.models.WalletFlag
import app.ui2.formatMonthTitle
import app.ui3.ErrorReporter
import kotlinx.collections.immutable.toPersistentList
import auth.SessionManager2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.rewards.Reward
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.rewards.impl.components.TitleInfo
import com.alleria.rewards.impl.history.RewardsHistoryStateHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.YearMonth

internal class RewardsHistoryViewModel(
	private val analytics: EventTracker,
	private val authHandler: SessionManager2,
	private val rewardsRepository: RewardsRepository,
	override val savedStateHandle: SavedStateHandle,
	private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

	/**
	 * Constructor properties are already assigned when this runs, so any override reached from
	 * initialize() can use them.
	 */
	init {
		initialize()
	}

	// Loads the rewards of the whole year, from January to December.
	private suspend fun loadYearHistory(viewType: HistoryViewType.Year) {
		val year = viewType.yearMonth.year
		// For year Y the range is "Y-01" to "Y-12". A ClassCastException from either cast below
		// lands in the generic catch and shows the 905 dialog.
		try {
			val startDate = "$year-01"
			val endDate = "$year-12"
			val monthlyRewards = rewardsRepository.rewardsManager.fetchRewardsHistory(authHandler.getUserId(), startDate, endDate)
			when (monthlyRewards) {
				is Either.Success -> {
					val rewardsValue = monthlyRewards.value
					// The loaded rewards are folded into the current state, and the result is cast
					// back to ViewState.
					updateViewState { HistoryUpdateLambda(year, rewardsValue).invoke(it) as ViewState }
				}
				is Either.Failure -> {
					val error = monthlyRewards.value as ApiError
					ErrorReporter.reportError(logger, error)
					emitEvent(ShowDialog(dialogContent = error.dialogContent))
				}
			}
		} catch (e: CancellationException) {
			// Rethrown so that clearing the view model still cancels the coroutine instead of
			// showing an error dialog.
			throw e
		} catch (e: Exception) {
			val dialogContent = DialogContent.Error(responseCode = 905)
			val unknownError = UnknownError(e, 905, dialogContent)
			logger.logDefault(e)
			emitEvent(ShowDialog(dialogContent))
			Either.failure(unknownError)
		}
	}

	private suspend fun trackHistoryView() {
		// This cast holds because createStateHolder only builds RewardsHistoryStateHolder.
		val viewType = (getStateHolder() as RewardsHistoryStateHolder).historyViewType
		if (viewType is HistoryViewType.Month) {
			val monthString = formatYearMonth(viewType.rewardHistoryItem.yearMonth)
			analytics.sendEvent(
				"rewards:earnedRewards|month:pageview",
				mapOf("date" to monthString)
			)
		} else {
			// The year case fetches data rather than sending an analytics event, and it runs in a
			// new coroutine.
			if (viewType is HistoryViewType.Year) {
				dispatchAction(ShowYearHistory(viewType = viewType))
			}
		}
	}

	private fun formatYearMonth(month: YearMonth): String {
		// The month is not zero-padded, so March gives year + "/3".
		return "${month.year}/${month.month.value}"
	}

	override fun onLoadingChanged(loading: Boolean) {
		if (loading) {
			// Only a switch to loading triggers work, so each new loading cycle tracks or fetches
			// again, and a false value does nothing.
			dispatchAction(Confirmation)
		}
	}

	public override fun createStateHolder(): StateHolder {
		val inputData = input as RewardsHistoryInput
		val showClose = inputData.showClose
		val viewType = inputData.historyViewType
		return RewardsHistoryStateHolder(
			historyViewType = viewType,
			showClose = showClose
		)
	}

	public override fun createViewState(stateHolder: StateHolder): ViewState {
		val holder = stateHolder as RewardsHistoryStateHolder
		val showClose = holder.showClose
		val viewType = holder.historyViewType
		return when (viewType) {
			is HistoryViewType.Month -> {
				val item = viewType.rewardHistoryItem
				// When this flag is on, paid rewards are hidden from the month view.
				val isUpdatedWallet = WalletFlag.isUpdatedWallet(rewardsRepository.getRewards())
				val pendingRewards = mutableListOf<Reward>()
				val finalRewards = mutableListOf<Reward>()
				val missedRewards = mutableListOf<Reward>()
				val list = item.rewards
				val method = item.totalUserRewards
				val itemMonth = item.yearMonth
				// Rewards keep their input order inside each list. Paid (final) rewards are left out
				// when the wallet flag is on; withdrawn ones are the missed rewards.
				list.forEach { reward ->
					when (reward.status) {
						RewardStatus.PENDING -> pendingRewards.add(reward)
						// Statuses other than these three appear in no list.
						RewardStatus.PAID -> if (!isUpdatedWallet) finalRewards.add(reward)
						RewardStatus.WITHDRAWN -> missedRewards.add(reward)
						else -> {}
					}
				}
				val title = formatMonthTitle(itemMonth)
				val yearMonth = item.yearMonth
				val total = CardFormatter.format(method)
				val finalRewards2 = finalRewards.toPersistentList()
				val pendingRewards2 = pendingRewards.toPersistentList()
				val missedRewards2 = missedRewards.toPersistentList()
				val monthHistoryData = MonthHistoryUiModel(
					title = title,
					yearMonth = yearMonth,
					total = total,
					missedRewards = missedRewards2,
					finalRewards = finalRewards2,
					pendingRewards = pendingRewards2,
					isUpdatedWallet = isUpdatedWallet
				)
				val titleString = formatMonthTitle(itemMonth)
				val formattedValue = CardFormatter.format(method)
				val formattedRewards = arrayOf(formattedValue)
				// The subtitle comes from a string resource, with the formatted monthly total as
				// its only format argument.
				val historyTitle = StringOrResValue.ResValue(
					formattedRewards,
					2131887666
				)
				RewardsHistoryViewState(
					historyTypeUiValues = monthHistoryData,
					titleInfo = TitleInfo(
						title = StringOrResValue.StringValue(titleString),
						subtitle = historyTitle
					),
					showClose = showClose,
					// The screen draws its content's items: a month view's one item is the month itself.
					content = RewardsHistoryContent(titleString, listOf(monthHistoryData).toPersistentList())
				)
			}
			is HistoryViewType.Year -> {
				val yearInput = viewType.yearMonth
				// The year is the only format argument for the year title resource, and there is
				// no subtitle.
				val formattedYear = yearInput.year.toString()
				val strFormat = arrayOf(formattedYear)
				// historyTypeUiValues and content stay null here until loadYearHistory updates the
				// state.
				RewardsHistoryViewState(
					historyTypeUiValues = null,
					titleInfo = TitleInfo(
						title = StringOrResValue.ResValue(
							strFormat,
							2131887704
						),
						subtitle = null
					),
					showClose = showClose
				)
			}
		}
	}

	fun dispatchAction(action: RewardsHistoryAction) {
		// Each call starts its own coroutine in viewModelScope on the injected dispatcher, so
		// calls run independently and stop when the view model is cleared.
		viewModelScope.launch(dispatcher) {
			when (action) {
				Confirmation -> trackHistoryView()
				is ShowYearHistory -> loadYearHistory(action.viewType)
			}
		}
	}

	/** The screen's actions are its outputs (back, close, a month row): each is handed to the caller. */
	fun handleAction(action: Any?) {
		// Anything that is not a RewardsHistoryOutput, null included, is ignored.
		if (action is RewardsHistoryOutput) {
			viewModelScope.launch(dispatcher) { emitEvent(OutputEffect(action)) }
		}
	}
}
