/*
 * Drives the savings landing screen from a card account and a savings goal given as input.
 * createStateHolder starts the page counter at 0, and createViewState derives the first figures
 * from the goal. loadGoals fetches transaction pages of 20 from the repository, appends them and
 * advances the counter through HolderIncrementUpdater. showGoalDetails swaps in a new goal and
 * recomputes the same figures, and handleAction routes screen actions to loads, sheet dismissal or
 * emitted events.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.logging.LoggerTagDelegate
import app.ui3.ErrorReporter
import app.logging.logError
import repository.SavingsRepository
import com.alleria.networking.api.models.Either
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.base.BaseViewModel
import app.time.DateFormats as DateFormatters
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel for the Savings Landing screen.
 * Displays savings goal details and transactions.
 */
class SavingsLandingViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val savingsRepository: SavingsRepository,
) : BaseViewModel(
    savedStateHandle = savedStateHandle,
) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        // Assumes the input is a SavingsLandingInput; any other type fails the cast.
        val input = input as SavingsLandingInput
        return SavingsLandingStateHolder(nextPageNumber = 0, cardAccount = input.cardAccount, goal = input.savingsGoal)
    }

    /** The screen's state holder, typed. */
    private suspend fun stateHolder() = getStateHolder() as SavingsLandingStateHolder

    /** The screen's current view state, typed. */
    private val landingViewState get() = viewState.value as SavingsLandingViewState

    /**
     * Runs the transform on the current state cast to SavingsLandingViewState, so callers can
     * write plain copy calls.
     */
    private suspend fun updateLandingViewState(transform: SavingsLandingViewState.() -> SavingsLandingViewState) =
        updateViewState { (it as SavingsLandingViewState).transform() }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as SavingsLandingStateHolder
        val goal = stateHolder.goal
        // Progress is the balance divided by the goal amount, so 5000 of 10000 cents gives 0.5,
        // and a value of 1 or more counts as met. With no goal amount, progress is null and the
        // met flag is false.
        val progressPercent = goal.goalAmountInCents?.let { goalAmount ->
            goal.availableBalanceInCents.toFloat() / goalAmount.toFloat()
        }
        val goalDate = goal.goalDate?.format(DateFormatters.MEDIUM_DATE)
        // A missing card balance counts as 0, which turns contributing off.
        val availableFunds = stateHolder.cardAccount.availableBalanceInCents ?: 0

        return SavingsLandingViewState(
            isLoadingTransactions = true,
            cashOutEnabled = goal.availableBalanceInCents > 0,
            contributeEnabled = availableFunds > 0,
            availableBalanceInCents = goal.availableBalanceInCents,
            goalDate = goalDate,
            goalAmountInCents = goal.goalAmountInCents,
            goalProgressPercent = progressPercent,
            isGoalMet = progressPercent != null && progressPercent >= 1f,
            showGoalReachedBottomSheet = false,
            previousBalanceInCents = null,
            canLoadMoreTransactions = true,
            transactionViewObjects = emptyList(),
            isStale = false,
            autoContribution = goal.autoContribution,
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The isLoading argument is not read: every call starts a load and sends the LoadGoal
        // route.
        viewModelScope.launch(dispatcher) {
            loadGoals()
        }
        sendAction(SavingsLandingRoute.LoadGoal)
    }

    /** The fragment's per-view work (SavingsLandingFragment.onViewCreated): the goals load again. */
    suspend operator fun invoke() = loadGoals()

    suspend fun loadGoals() {
        updateLandingViewState {
            copy(isLoadingTransactions = true)
        }

        val goalId = stateHolder().goal.id
        // The page read here is both the one requested and the one HolderIncrementUpdater advances
        // after a success, so page 2 asks for offset 40 and stores 3.
        val nextPageNumber = stateHolder().nextPageNumber
        val logger by LoggerTagDelegate()
        try {
            // The success value carries the new items in first and whether more remain in second.
            when (val result = savingsRepository.loadTransactions(nextPageNumber * 20, 20, goalId)) {
                is Success -> {
                    val transactions = result.value
                    val newList = landingViewState.transactionViewObjects.toMutableList()
                    // The first page replaces whatever was loaded before
                    if (nextPageNumber == 0 && newList.isNotEmpty()) {
                        newList.clear()
                    }
                    newList.addAll(transactions.first)
                    val canLoadMore = transactions.second
                    updateLandingViewState {
                        copy(
                            isLoadingTransactions = false,
                            canLoadMoreTransactions = canLoadMore,
                            transactionViewObjects = newList,
                        )
                    }
                    updateStateHolder { HolderIncrementUpdater(nextPageNumber)(it as SavingsLandingStateHolder) }
                }
                is Failure -> {
                    // A failed load stops further paging and shows the error's dialog, and the
                    // page counter stays where it was.
                    val error = result.value
                    ErrorReporter.reportError(logger, error)
                    emitEvent(ConfirmationState(error.dialogContent))
                    updateLandingViewState {
                        copy(
                            isLoadingTransactions = false,
                            canLoadMoreTransactions = false,
                        )
                    }
                }
            }
        } catch (throwable: Exception) {
            // Cancellation is rethrown so the coroutine still stops; every other exception is
            // treated as an error with code 905.
            if (throwable is CancellationException) throw throwable
            val dialogContent = DialogContent.Error(responseCode = 905)
            val apiError = UnknownError(throwable, 905, dialogContent)
            logError(logger, throwable)
            emitEvent(ConfirmationState(dialogContent))
            updateLandingViewState {
                copy(
                    isLoadingTransactions = false,
                    canLoadMoreTransactions = false,
                )
            }
            Either.failure(apiError)
        }
    }

    suspend fun showGoalDetails(goal: SavingsGoal) {
        // The met flag is read before the update so the change from not met to met can be detected
        // below.
        val wasGoalMet = landingViewState.isGoalMet
        if (wasGoalMet) {
            emitEvent(DisconnectAccountState)
        }
        updateStateHolder {
            (it as SavingsLandingStateHolder).copy(goal = goal)
        }
        val progressPercent = goal.goalAmountInCents?.let { goalAmount ->
            goal.availableBalanceInCents.toFloat() / goalAmount.toFloat()
        }
        val goalDate = goal.goalDate?.format(DateFormatters.MEDIUM_DATE)
        val isGoalMet = progressPercent != null && progressPercent >= 1f
        // Inside the copy, availableBalanceInCents still refers to the old state's value, so
        // previousBalanceInCents gets the balance shown before this goal.
        updateLandingViewState {
            copy(
                availableBalanceInCents = goal.availableBalanceInCents,
                cashOutEnabled = goal.availableBalanceInCents > 0,
                autoContribution = goal.autoContribution,
                goalDate = goalDate,
                goalAmountInCents = goal.goalAmountInCents,
                goalProgressPercent = progressPercent,
                isGoalMet = isGoalMet,
                previousBalanceInCents = availableBalanceInCents,
            )
        }

        // After a 500 ms pause, CardActionState is sent only when the goal has gone from not met
        // to met.
        delay(500L)
        if (!wasGoalMet && isGoalMet) {
            sendAction(CardActionState)
        }
    }

    /**
     * The screen's outputs go back to the fragment, which sends them on; other actions have no
     * handling in this view model.
     */
    fun handleAction(action: Any) {
        // The checks are not exclusive, so an action matching several types runs each branch;
        // AutoContributionClicked and Output come back through this method as outputs.
        if (action is SavingsLandingOutput) sendAction(AbstractScrollToSectionViewEffect(action))
        if (action is SavingsLandingAction.AutoContributionClicked) handleAction(SavingsLandingOutput.AutoContributionsChipClicked)
        if (action is SavingsLandingAction.Output) handleAction(action.output)
        if (action is SavingsLandingAction.DismissSheet) viewModelScope.launch(dispatcher) { updateLandingViewState { copy(showGoalReachedBottomSheet = false) } }
        // Loading more reuses loadGoals, which asks for the page stored after the last success.
        if (action is LoadMoreTransactions) viewModelScope.launch(dispatcher) { loadGoals() }
    }

    fun sendAction(action: SavingsLandingRoute) {
        // Emitting runs in a new coroutine, so this method returns before the event is sent.
        viewModelScope.launch(dispatcher) {
            emitEvent(action)
        }
    }
}
