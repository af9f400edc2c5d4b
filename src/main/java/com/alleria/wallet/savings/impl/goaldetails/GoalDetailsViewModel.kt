/*
 * Drives the savings goal details screen: it builds a state holder from the navigation input,
 * derives the view state from it, and turns user actions into repository calls that save or reload
 * the goal. Actions enter through handleAction or onPrimaryGoalConfirmed, each launching a
 * coroutine on the injected dispatcher, and the save paths all end in updateGoalDeadline. Every
 * repository call first shows the loading overlay, then hides it before emitting either a Close
 * event carrying a Finish output or an error dialog. The goal stored in the holder is replaced
 * only after a successful reload or an in-place update.
 */
package com.alleria.wallet.savings.impl.goaldetails

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.savings.impl.R
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.ui3.ErrorReporter
import app.logging.logDefault
import com.alleria.androidextensions.api.util.DialogContent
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

    /**
     * The cast holds because createStateHolder only ever builds a GoalDetailsStateHolder.
     */
    private suspend fun holder(): GoalDetailsStateHolder = getStateHolder() as GoalDetailsStateHolder

    /**
     * Applies the same cast inside the base update so callers can use copy on the concrete holder
     * directly.
     */
    private suspend fun updateHolder(transform: GoalDetailsStateHolder.() -> GoalDetailsStateHolder) =
        updateStateHolder { (it as GoalDetailsStateHolder).transform() }

    private suspend fun updateScreen(transform: GoalDetailsViewState.() -> GoalDetailsViewState) =
        updateViewState { (it as GoalDetailsViewState).transform() }

    override fun createStateHolder(): StateHolder {
        // The screen's input must be a GoalDetailsInput; any other type fails here with a cast
        // exception.
        val input = input as GoalDetailsInput
        return GoalDetailsStateHolder(
            savingsGoal = input.savingsGoal,
            forOnboarding = input.forOnboarding,
            showBack = input.showBack,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as GoalDetailsStateHolder
        // showRemove depends on the amount alone. With no goal, or a goal with no amount,
        // goalAmount is null and the remove option is hidden.
        val goalAmount = stateHolder.savingsGoal?.goalAmountInCents
        return GoalDetailsViewState(
            goalAmountInCents = goalAmount,
            goalDate = stateHolder.savingsGoal?.goalDate,
            forOnboarding = stateHolder.forOnboarding,
            showRemove = goalAmount != null,
            showBack = stateHolder.showBack,
            showLoadingOverlay = false,
        )
    }

    /** Runs the screen's actions on the injected dispatcher. */
    fun handleAction(action: GoalDetailsAction) {
        // Each call launches its own coroutine, so the handler returns at once and the work runs
        // on the dispatcher.
        viewModelScope.launch(navigator) {
            when (action) {
                is HandleSetGoalClick -> handleSetGoal(action)
                is GoalDetailsActions.ContinueClicked -> setGoal(action.goalAmountInCents, action.goalDate)
                is GoalDetailsActions.BackClicked -> emitEvent(Close(GoalDetailsOutput.BackClicked))
                is GoalDetailsActions.CloseClicked -> emitEvent(Close(GoalDetailsOutput.CloseClicked))
                is GoalDetailsActions.RemoveClicked -> emitEvent(ShowRemoveDialog)
            }
        }
    }

    /**
     * Handles the primary button tap with the entered goal amount and date.
     */
    suspend fun handleSetGoal(event: HandleSetGoalClick) = setGoal(event.goalAmountInCents, event.goalDate)

    /**
     * The remove dialog was confirmed: the goal is saved without a target (no amount, no date),
     * which goes through setDefaultDeadline like any goal without an amount.
     */
    fun onPrimaryGoalConfirmed() {
        viewModelScope.launch(navigator) { updateGoalDeadline(null, null) }
    }

    private suspend fun setGoal(goalAmountInCents: Int?, goalDate: LocalDate?) {
        val stateHolder = holder()
        // Analytics is tracked only in the onboarding flow; the update runs either way.
        if (stateHolder.forOnboarding) {
            analytics.trackEvent("savings:onboarding|goalDetails:primary.tap")
        }
        updateGoalDeadline(goalAmountInCents, goalDate)
    }

    /**
     * Sends the current goal id to the repository, stores the returned goal and finishes
     * with a confirmation message.
     */
    suspend fun loadGoalDetails() {
        // Without a goal there is nothing to reload, so this returns before the overlay is shown.
        val goal = holder().savingsGoal ?: return
        updateScreen { copy(showLoadingOverlay = true) }
        try {
            when (val result = savingsRepository.getGoal(goal.id)) {
                is Success -> {
                    val updatedGoal = result.value
                    updateHolder { copy(savingsGoal = updatedGoal) }
                    updateScreen { copy(showLoadingOverlay = false) }
                    emitEvent(
                        Close(
                            GoalDetailsOutput.Finish(
                                savingsGoal = updatedGoal,
                                toastMessageRes = 2131886997,
                            ),
                        ),
                    )
                }
                is Failure -> {
                    // Repository failures are reported, then shown with the dialog content the
                    // failure carries.
                    ErrorReporter.reportError(logger, result.value)
                    updateScreen { copy(showLoadingOverlay = false) }
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (t: CancellationException) {
            // Cancellation is rethrown so a cancelled scope stops the coroutine. Otherwise the
            // generic catch below would turn it into an error dialog.
            throw t
        } catch (t: Exception) {
            logger.logDefault(t)
            // Unexpected exceptions are wrapped in an UnknownError with code 905, so the dialog is
            // built the same way as for repository failures.
            val error = UnknownError(t, 905, DialogContent.Error(errorCode = 905))
            updateScreen { copy(showLoadingOverlay = false) }
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Update savings goal.
     */
    private suspend fun updateGoalDeadline(goalAmountInCents: Int?, goalDate: LocalDate?) {
        updateScreen { copy(showLoadingOverlay = true) }
        val goal = holder().savingsGoal

        // Declared outside the try so the success branch knows which repository call produced the
        // result.
        var updatingExistingGoal = false
        try {
            val result = when {
                // Only an existing goal with an amount is updated in place. A present goal with
                // amount 50000 calls setGoalDeadline. A present goal with a null amount, as on the
                // remove path, or no goal at all, falls to setDefaultDeadline.
                goal != null && goalAmountInCents != null -> {
                    updatingExistingGoal = true
                    savingsRepository.setGoalDeadline(
                        goalId = goal.id,
                        goalDate = goalDate,
                        goalAmount = goalAmountInCents,
                    )
                }
                else -> {
                    savingsRepository.setDefaultDeadline(
                        goalDate = goalDate,
                        goalAmount = goalAmountInCents,
                    )
                }
            }
            when (result) {
                is Success -> {
                    // An in-place update stores the returned goal and closes with the goal-updated
                    // toast. The default-deadline path leaves the holder unchanged and closes with
                    // no toast.
                    if (updatingExistingGoal) {
                        updateHolder { copy(savingsGoal = result.value) }
                        updateScreen { copy(showLoadingOverlay = false) }
                        emitEvent(
                            Close(
                                GoalDetailsOutput.Finish(
                                    savingsGoal = result.value,
                                    toastMessageRes = R.string.frag_savings_goal_details_goal_updated,
                                ),
                            ),
                        )
                    } else {
                        updateScreen { copy(showLoadingOverlay = false) }
                        emitEvent(Close(GoalDetailsOutput.Finish(result.value, null)))
                    }
                }
                is Failure -> {
                    // Failures here are handled the same way as in loadGoalDetails: reported,
                    // overlay hidden, then the failure's dialog is shown.
                    ErrorReporter.reportError(logger, result.value)
                    updateScreen { copy(showLoadingOverlay = false) }
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            logger.logDefault(t)
            val error = UnknownError(t, 905, DialogContent.Error(errorCode = 905))
            updateScreen { copy(showLoadingOverlay = false) }
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
}
