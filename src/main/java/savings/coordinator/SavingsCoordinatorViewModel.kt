package savings.coordinator

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationInput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationOutput
import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput
import errors.ExceptionError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger2
import money.MoneyUtils
import monitoring.CallMonitor
import app.ui3.ErrorReporter
import app.preauth.SavingsContributionsRepository
import runtime.RuntimeChecks
import app.coordinator.CoordinatorViewState
import tracking.CallTracker

class SavingsCoordinatorViewModel(
    private val savingsRepository: SavingsContributionsRepository,
    private val analytics: EventTracker,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<SavingsCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    suspend fun handleAutoContributionsOutput(output: AutoContributionsOutput) {
        when (output) {
            is AutoContributionsOutput.BackClicked -> emitEvent(ScreenBack)
            is AutoContributionsOutput.CloseClicked -> closeCoordinator()
            is AutoContributionsOutput.Finish -> {
                // The state is updated first so the data sent to fragments and any later read see
                // the new goal.
                updateStateHolder { copy(savingsGoal = output.updatedGoal) }
                emitEvent(UpdateFragmentData(getStateHolder().cardAccount, output.updatedGoal))
                emitEvent(ShowToast(output.toastMessageRes))
                emitEvent(ScreenBack)
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleGoalDetailsOutput(output: GoalDetailsOutput) {
        when (output) {
            is GoalDetailsOutput.BackClicked -> emitEvent(ScreenBack)
            is GoalDetailsOutput.CloseClicked -> {
                // Before the education has been seen there is no landing to return to, so the flow
                // is dismissed instead.
                if (getStateHolder().hasUserSeenSavingsEducation) {
                    emitEvent(Finish)
                } else {
                    emitEvent(Dismiss())
                }
            }
            is GoalDetailsOutput.Finish -> {
                updateStateHolder { copy(savingsGoal = output.goal) }
                // Unlike the auto contributions path, no card account is passed here.
                emitEvent(UpdateFragmentData(null, output.goal))
                output.toastMessageRes?.let { emitEvent(ShowToast(it)) }
                // Requires a card account in state, or this throws. It runs before the education
                // check, so the requirement holds even on the path that only goes back.
                val availableBalance = MoneyUtils.toCents(getStateHolder().cardAccount!!.balance)
                // Before the education has been seen, saving a goal only goes back and opens no
                // further screen.
                if (!getStateHolder().hasUserSeenSavingsEducation) {
                    emitEvent(ScreenBack)
                    return
                }
                // A balance of zero or less cannot fund a contribution, so the user lands on the
                // goal instead.
                if (availableBalance <= 0) {
                    updateStateHolder { copy(savingsGoal = output.goal) }
                    emitEvent(
                        OpenLanding(
                            SavingsLandingInput(getStateHolder().cardAccount, output.goal),
                            AnimationType.Present
                        )
                    )
                } else {
                    // With money on the card the user goes straight to a first contribution
                    updateStateHolder { copy(isContributeFlow = true) }
                    emitEvent(NavigateToInput(true, availableBalance, 2131886594, 2131887716, 2131231121))
                }
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleConfirmationOutput(output: SavingsConfirmationOutput) {
        when (output) {
            is SavingsConfirmationOutput.BackClicked -> emitEvent(ScreenBack)
            is SavingsConfirmationOutput.CloseClicked -> closeCoordinator()
            is SavingsConfirmationOutput.Continue -> {
                // Uses the card account from the output when one is present, otherwise the stored
                // one. The copy only serves to read that field back.
                val cardAccount = output.cardAccount?.let { getStateHolder().copy(cardAccount = it).cardAccount }
                    ?: getStateHolder().cardAccount
                // Emitted before the state is updated below, so the fragment data carries the new
                // account either way.
                emitEvent(UpdateFragmentData(cardAccount, output.updatedGoal))
                if (output.cardAccount != null) {
                    updateStateHolder { copy(cardAccount = output.cardAccount) }
                }
                // This flag picks both the analytics event and the success message; it must have
                // been set when the input screen was opened.
                val message = if (getStateHolder().isContributeFlow) {
                    analytics.trackEvent("savings:contribute|success:pageview")
                    StringOrResValue.ResValue(arrayOf(MoneyUtils.formatCurrency(output.amount)), 2131887715)
                } else {
                    analytics.trackEvent("savings:cashOut|success:pageview")
                    StringOrResValue.ResValue(arrayOf(MoneyUtils.formatCurrency(output.amount)), 2131887714)
                }
                emitEvent(
                    ShowConfetti(
                        ConfettiSuccessInput(
                            title = StringOrResValue.ResValue(2131888064),
                            subtitle = message,
                            primaryButtonText = StringOrResValue.ResValue(2131887038),
                            secondaryButtonText = StringOrResValue.ResValue(2131886592)
                        )
                    )
                )
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleEditOutput(output: SavingsEditOutput) {
        when (output) {
            is SavingsEditOutput.CloseClicked -> emitEvent(ScreenBack)
            is SavingsEditOutput.EditGoalClicked ->
                emitEvent(NavigateToGoalDetails(false, output.goal, true, AnimationType.Push))
            is SavingsEditOutput.AutoContributionClicked -> {
                // Without a goal nothing is emitted and the tap is ignored.
                val goal = getStateHolder().savingsGoal ?: return
                emitEvent(NavigateToAutoContributions(goal, AnimationType.Push, 2))
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleInputOutput(output: SavingsInputOutput) {
        when (output) {
            is SavingsInputOutput.CloseClicked -> closeCoordinator()

            is SavingsInputOutput.ContinueClicked -> {
                val stateHolder = getStateHolder()
                // Without a goal the continue tap is ignored.
                val goal = stateHolder.savingsGoal ?: return
                emitEvent(
                    NavigateToConfirmation(
                        if (stateHolder.isContributeFlow) {
                            SavingsConfirmationInput.Contribute(amount = output.enteredAmountInCents, goalId = goal.goalId)
                        } else {
                            SavingsConfirmationInput.CashOut(amount = output.enteredAmountInCents, goalId = goal.goalId)
                        }
                    )
                )
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleLandingOutput(output: SavingsLandingOutput) {
        when (output) {
            is SavingsLandingOutput.BackClicked -> emitEvent(Finish)
            is SavingsLandingOutput.EditClicked -> emitEvent(EditGoal(output.goal))
            is SavingsLandingOutput.CashOutClicked -> {
                // The ceiling is the goal's own balance, or 0 when no goal is loaded.
                updateStateHolder { copy(isContributeFlow = false) }
                val goal = getStateHolder().savingsGoal
                emitEvent(
                    NavigateToInput(false, goal?.availableBalanceInCents ?: 0, 2131886471, 2131886256, 2131231341)
                )
            }
            is SavingsLandingOutput.ContributeClicked -> {
                updateStateHolder { copy(isContributeFlow = true) }
                // Requires a card account in state, or this throws.
                val availableBalance = MoneyUtils.toCents(getStateHolder().cardAccount!!.balance)
                emitEvent(NavigateToInput(false, availableBalance, 2131886594, 2131887716, 2131231121))
            }
            is SavingsLandingOutput.UpdateGoalClicked -> {
                emitEvent(
                    NavigateToGoalDetails(false, getStateHolder().savingsGoal, false, AnimationType.Present)
                )
            }
            is SavingsLandingOutput.AutoContributionsChipClicked -> {
                // Without a goal the chip tap is ignored and nothing is tracked.
                val goal = getStateHolder().savingsGoal ?: return
                analytics.trackEvent(
                    if (goal.autoContribution == null) {
                        "savings:onboarded|landing:createAutoContributions.tap"
                    } else {
                        "savings:onboarded|landing:updateAutoContributions.tap"
                    }
                )
                emitEvent(NavigateToAutoContributions(goal, null, 4))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Any output not handled above ends the whole flow after a warning.
     */
    suspend fun handleUnexpectedOutput() {
        Logger2.warning("Unexpected output", tag)
        emitEvent(Finish)
    }

    // Goes back to the landing screen when it is available, otherwise leaves the flow
    suspend fun closeCoordinator() {
        val stateHolder = getStateHolder()
        // The landing screen needs both a goal and the education having been seen; without either,
        // the whole flow is dismissed.
        if (!stateHolder.hasUserSeenSavingsEducation || stateHolder.savingsGoal == null) {
            emitEvent(Dismiss())
            return
        }
        // Cleared so a later input screen is not treated as a contribution unless the user picks
        // contribute again.
        updateStateHolder { copy(isContributeFlow = false) }
        // Reads the snapshot taken before the update; only card account and goal are used, and the
        // update does not change them.
        emitEvent(OpenLanding(SavingsLandingInput(stateHolder.cardAccount, stateHolder.savingsGoal), null))
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    /**
     * Each change to loading fetches the goals again.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            handleAction(ScreenLoaded)
        }
    }

    /**
     * Starts with no goal, education unseen and not contributing. The cast fails unless the input
     * is a SavingsCoordinatorInput.
     */
    override fun createStateHolder(): SavingsCoordinatorStateHolder = SavingsCoordinatorStateHolder(
        hasUserSeenSavingsEducation = false,
        savingsGoal = null,
        isContributeFlow = false,
        cardAccount = (input as SavingsCoordinatorInput).cardAccount
    )

    /**
     * The state holder is ignored: content stays hidden behind the overlay until a refresh
     * replaces this view state.
     */
    override fun createViewState(
        stateHolder: SavingsCoordinatorStateHolder
    ): CoordinatorViewState = CoordinatorViewState(
        isContentVisible = false,
        isOverlayVisible = true
    )

    suspend fun refreshGoals() {
        RuntimeChecks.check()
        val callStart = CallMonitor.start()
        try {
            when (val goalsResult = savingsRepository.service.getGoals()) {
                is Either.Right -> {
                    val goals = goalsResult.value
                    // No goals means the user has none yet: state is cleared, the overlay removed
                    // and onboarding shown.
                    if (goals.isEmpty()) {
                        updateStateHolder { copy(savingsGoal = null) }
                        updateViewState { CoordinatorViewState() }
                        emitEvent(ShowOnboarding)
                        return
                    }
                    // A separate start is kept for the single-goal call so its failure is tracked
                    // apart from the list call.
                    val goalCallStart = CallMonitor.start()
                    try {
                        // Only the first goal in the list is loaded and shown.
                        when (val goalResult = savingsRepository.service.getGoal(goals.first().goalId)) {
                            is Either.Right -> {
                                val goal = goalResult.value
                                updateStateHolder { copy(savingsGoal = goal) }
                                val openAutoContributions = (input as SavingsCoordinatorInput).openAutoContributions
                                val stateHolder = getStateHolder()
                                emitEvent(OpenLanding(SavingsLandingInput(stateHolder.cardAccount, goal), null))
                                // Emitted after the landing event so auto contributions opens on
                                // top of the landing screen.
                                if (openAutoContributions) {
                                    emitEvent(NavigateToAutoContributions(goal, null, 4))
                                }
                                // Reset only after navigation is queued, so the overlay stays
                                // until the landing is on its way.
                                updateViewState { CoordinatorViewState() }
                            }
                            is Either.Left -> {
                                ErrorReporter.report(CallTracker.finish(goalCallStart), goalResult.value)
                                updateViewState { CoordinatorViewState() }
                                emitEvent(ShowError(goalResult.value.dialogContent))
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions from the goal call map to the same error code as the outer
                        // handler.
                        val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
                        CallTracker.finish(goalCallStart).logException(e)
                        updateViewState { CoordinatorViewState() }
                        emitEvent(ShowError(error.dialogContent))
                        Either.left(error)
                    }
                }
                is Either.Left -> {
                    ErrorReporter.report(CallTracker.finish(callStart), goalsResult.value)
                    emitEvent(ShowError(goalsResult.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
            CallTracker.finish(callStart).logException(e)
            emitEvent(ShowError(error.dialogContent))
            Either.left(error)
        }
    }

    /**
     * Runs on the injected dispatcher; ScreenLoaded is the only action that does anything.
     */
    fun handleAction(action: CoordinatorAction) {
        viewModelScope.launch(dispatcher) {
            if (action is ScreenLoaded) {
                refreshGoals()
            }
        }
    }
}
