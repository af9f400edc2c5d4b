package com.alleria.wallet.savings.impl.goaldetails

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.savings.impl.R
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.ui3.ErrorReporter
import app.logging.LoggerTagDelegate
import logs.logger
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.SavingsContributionsRepository
import kotlinx.coroutines.CoroutineDispatcher as r_2
import java.time.LocalDate

/**
 * View model for the savings goal details screen.
 */
class GoalDetailsViewModel(
    private val savingsRepository: SavingsContributionsRepository,
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val navigator: r_2,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        val input = getInput<GoalDetailsInput>()
        return GoalDetailsStateHolder(
            savingsGoal = input.savingsGoal,
            forOnboarding = input.forOnboarding,
            showBack = input.showBack,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // createStateHolder always builds a GoalDetailsStateHolder, so this cast holds for holders
        // made by this class.
        stateHolder as GoalDetailsStateHolder
        // The remove button is shown only when an existing goal carries an amount; a null goal or
        // null amount hides it.
        val goalAmount = stateHolder.savingsGoal?.goalAmountInCents
        return GoalDetailsViewState(
            goalAmountInCents = goalAmount,
            goalDate = stateHolder.savingsGoal?.goalDate,
            forOnboarding = stateHolder.forOnboarding,
            showRemoveButton = goalAmount != null,
            showBack = stateHolder.showBack,
            showLoadingOverlay = false,
        )
    }

    /**
     * Handles the primary button tap with the entered goal amount and date.
     */
    suspend fun handleSetGoal(event: HandleSetGoalClick) {
        val stateHolder = getStateHolder<GoalDetailsStateHolder>()
        // The tap is tracked only in the onboarding flow; the update runs either way.
        if (stateHolder.forOnboarding) {
            analytics.trackEvent("savings:onboarding|goalDetails:primary.tap")
        }
        updateGoalDeadline(event.goalAmountInCents, event.goalDate)
    }

    /**
     * Sends the current goal id to the repository, stores the returned goal and finishes
     * with a confirmation message.
     */
    private suspend fun loadGoalDetails() {
        // With no stored goal this returns before showing the overlay, so nothing needs clearing.
        val goal = getStateHolder<GoalDetailsStateHolder>().savingsGoal ?: return
        updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = true) }
        val loggerTag: LoggerTagDelegate = LoggerTagDelegate()
        try {
            when (val result = savingsRepository.savingsManager.getGoal(goal.goalId)) {
                is Success -> {
                    val updatedGoal = result.value
                    updateStateHolder<GoalDetailsStateHolder> { copy(savingsGoal = updatedGoal) }
                    updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
                    emitEvent(
                        ConfirmationEffect(
                            GoalDetailsOutput.Finish(
                                savingsGoal = updatedGoal,
                                message = 2131886997,
                            ),
                        ),
                    )
                }
                is Failure -> {
                    ErrorReporter.reportError(loggerTag.logger(), result.value)
                    updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (t: Exception) {
            loggerTag.logger().logDefault(t)
            val error = UnknownError(t)
            updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Update savings goal.
     */
    private suspend fun updateGoalDeadline(goalAmountInCents: Int?, goalDate: LocalDate?) {
        // The overlay goes up before either call, and every exit (success, failure result or
        // thrown exception) clears it again.
        updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = true) }
        val goal = getStateHolder<GoalDetailsStateHolder>().savingsGoal

        // Set inside the branch so the success handling knows which call ran; it decides whether
        // the state holder is updated and which finish message is sent.
        var updatingExistingGoal = false
        val loggerTag: LoggerTagDelegate = LoggerTagDelegate()
        try {
            val result = when {
                // Only an existing goal with an entered amount is updated by id; a missing goal or
                // a null amount falls through to setDefaultDeadline, which is not given any goal
                // id.
                goal != null && goalAmountInCents != null -> {
                    updatingExistingGoal = true
                    savingsRepository.savingsManager.setGoalDeadline(
                        goalId = goal.goalId,
                        goalDate = goalDate,
                        goalAmount = goalAmountInCents,
                    )
                }
                else -> {
                    savingsRepository.savingsManager.setDefaultDeadline(
                        goalDate = goalDate,
                        goalAmount = goalAmountInCents,
                    )
                }
            }
            when (result) {
                is Success -> {
                    if (updatingExistingGoal) {
                        updateStateHolder<GoalDetailsStateHolder> { copy(savingsGoal = result.value) }
                        updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
                        emitEvent(
                            ConfirmationEffect(
                                GoalDetailsOutput.Finish(
                                    savingsGoal = result.value,
                                    message = R.string.frag_savings_goal_details_goal_updated,
                                ),
                            ),
                        )
                    } else {
                        // The default-deadline path leaves the stored goal unchanged and finishes
                        // without a message.
                        updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
                        emitEvent(ConfirmationEffect(GoalDetailsOutput.Finish(result.value)))
                    }
                }
                is Failure -> {
                    ErrorReporter.reportError(loggerTag.logger(), result.value)
                    updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (t: Exception) {
            // Exceptions thrown by the call are wrapped in UnknownError so the same dialog content
            // path as a Failure result can be used.
            loggerTag.logger().logDefault(t)
            val error = UnknownError(t)
            updateViewState<GoalDetailsViewState> { copy(showLoadingOverlay = false) }
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
}
