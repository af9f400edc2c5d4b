/*
 * Runs a multi-screen savings flow: it loads the user's goals, then turns each screen's output
 * into navigation, toast, dialog and confetti events. Events enter through onEvent, which launches
 * a coroutine and sends each one to a handler for its screen. Handlers read and replace a
 * SavingsCoordinatorStateHolder through holder() and updateHolder, then call emitEvent. The holder
 * keeps the current goal, the card account, an onboarding flag and whether the amount screen is
 * for contributing or cashing out. That last flag must be set before NavigateToInput, because the
 * later input and confirmation handlers branch on it.
 */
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
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.logError
import app.model.UnknownError
import app.money.formatCents
import app.money.toCents
import app.ui3.ErrorReporter
import app.preauth.SavingsContributionsRepository
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState

/**
 * The repository supplies goals, analytics records page views and taps, and the dispatcher is
 * where every event coroutine runs.
 */
class SavingsCoordinatorViewModel(
    private val savingsRepository: SavingsContributionsRepository,
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * A load is requested only when isLoading turns true. A false value does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            onEvent(ScreenLoaded)
        }
    }

    /**
     * The cast holds because createStateHolder builds a SavingsCoordinatorStateHolder. Any other
     * holder type would throw ClassCastException here.
     */
    private suspend fun holder(): SavingsCoordinatorStateHolder =
        getStateHolder() as SavingsCoordinatorStateHolder

    /**
     * Runs the transform with the holder as receiver, so handlers can write copy(...) on the
     * current state and return the replacement.
     */
    private suspend fun updateHolder(transform: SavingsCoordinatorStateHolder.() -> SavingsCoordinatorStateHolder) =
        updateStateHolder { (it as SavingsCoordinatorStateHolder).transform() }

    /**
     * Runs on the injected dispatcher: each screen's output goes to its handler, and ScreenLoaded
     * loads the goals.
     */
    fun onEvent(event: SavingsEvent) {
        // Each event gets its own coroutine, so this method does not make the handlers of separate
        // events wait for one another.
        viewModelScope.launch(dispatcher) {
            // The as? casts turn an output of the wrong type into null, which each handler sends
            // to its else branch and so to handleUnexpectedOutput. Auto-contribution and input
            // outputs are passed through uncast.
            when (event) {
                is ScreenLoaded -> refreshGoals()
                is HandleSavingsIntroOutput -> handleIntroOutput(event.output as? SavingsIntroOutput)
                is HandleSavingsLandingOutput -> handleLandingOutput(event.output as? SavingsLandingOutput)
                is HandleSavingsEditOutput -> handleEditOutput(event.output as? SavingsEditOutput)
                is HandleGoalDetailsOutput -> handleGoalDetailsOutput(event.output as? GoalDetailsOutput)
                is HandleAutoContributionsOutput -> handleAutoContributionsOutput(event.output)
                is HandleSavingsInputOutput -> handleInputOutput(event.output)
                is HandleSavingsConfirmationOutput -> handleConfirmationOutput(event.output as? SavingsConfirmationOutput)
                is HandleConfettiOutput -> handleConfettiOutput()
                else -> handleUnexpectedOutput()
            }
        }
    }

    /** Get started opens the details of the first goal; close leaves the flow. */
    suspend fun handleIntroOutput(output: SavingsIntroOutput?) {
        when (output) {
            is SavingsIntroOutput.GetStartedClicked -> {
                // The holder change is stored before the navigation event is emitted.
                updateHolder { SavingsFlagUpdate(this) }
                emitEvent(NavigateToGoalDetails(true, null, true, AnimationType.Push))
            }
            is SavingsIntroOutput.CloseClicked -> emitEvent(Finish)
            else -> handleUnexpectedOutput()
        }
    }

    /** After the confetti the landing shows the goal with its new balance. */
    suspend fun handleConfettiOutput() {
        // Keeps this snapshot, so the landing is built from the card account read before
        // isContributeFlow is reset.
        val stateHolder = holder()
        val goal = stateHolder.savingsGoal
        if (goal == null) {
            emitEvent(Finish)
            return
        }
        // Clears the contribute flag so that a later input screen is not taken for a contribution
        // unless it is set again.
        updateHolder { copy(isContributeFlow = false) }
        emitEvent(OpenLanding(SavingsLandingInput(stateHolder.cardAccount, goal), null))
    }

    suspend fun handleAutoContributionsOutput(output: AutoContributionsOutput?) {
        when (output) {
            is AutoContributionsOutput.BackClicked -> emitEvent(ScreenBack)
            is AutoContributionsOutput.CloseClicked -> closeCoordinator()
            is AutoContributionsOutput.Finish -> {
                // The stored goal is replaced first, so holder() on the next line and any later
                // handler see the updated goal.
                updateHolder { copy(savingsGoal = output.updatedSavingsGoal) }
                emitEvent(UpdateFragmentData(output.updatedSavingsGoal, holder().cardAccount))
                // The toast and the back step come after the data update, so the screen underneath
                // already shows the new goal when it returns.
                emitEvent(ShowToast(output.successToastRes))
                emitEvent(ScreenBack)
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleGoalDetailsOutput(output: GoalDetailsOutput?) {
        when (output) {
            is GoalDetailsOutput.BackClicked -> emitEvent(ScreenBack)
            is GoalDetailsOutput.CloseClicked -> {
                // Both during onboarding and after it, closing the details closes the flow.
                emitEvent(Finish)
            }
            is GoalDetailsOutput.Finish -> {
                // Unlike the auto-contributions finish, UpdateFragmentData gets a null card
                // account here.
                updateHolder { copy(savingsGoal = output.savingsGoal) }
                emitEvent(UpdateFragmentData(output.savingsGoal, null))
                output.toastMessageRes?.let { emitEvent(ShowToast(it)) }
                // Read before the onboarding check, but used only on the onboarding path.
                val availableBalance = holder().cardAccount.balanceInDollars.toCents()
                // Outside onboarding (the goal was edited from the landing), saving a goal only
                // goes back and opens no further screen.
                if (!holder().isOnboarding) {
                    emitEvent(ScreenBack)
                    return
                }
                // Chooses the next screen from the card balance in cents. If toCents gives 0 or
                // less, the landing is presented with the saved goal. If it gives 1250, the input
                // screen opens with 1250 as its amount.
                if (availableBalance <= 0) {
                    updateHolder { copy(savingsGoal = output.savingsGoal) }
                    emitEvent(
                        OpenLanding(
                            SavingsLandingInput(holder().cardAccount, output.savingsGoal),
                            AnimationType.Present
                        )
                    )
                } else {
                    // With money on the card the user goes straight to a first contribution
                    updateHolder { copy(isContributeFlow = true) }
                    // Same arguments as the landing's ContributeClicked except for the first flag,
                    // which is true here.
                    emitEvent(NavigateToInput(true, availableBalance, 2131886594, 2131887716, 2131231121))
                }
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Continue stores the confirmed goal and card, picks a success message, and ends in
     * ConfettiEffect, whose output later reaches handleConfettiOutput.
     */
    suspend fun handleConfirmationOutput(output: SavingsConfirmationOutput?) {
        when (output) {
            is SavingsConfirmationOutput.BackClicked -> emitEvent(ScreenBack)
            is SavingsConfirmationOutput.CloseClicked -> closeCoordinator()
            is SavingsConfirmationOutput.Continue -> {
                // Uses the card account from the output when one is present, otherwise the stored
                // one.
                val cardAccount = output.cardAccount ?: holder().cardAccount
                // The data update is emitted before the holder changes, and both use the same
                // resolved card account.
                emitEvent(UpdateFragmentData(output.savingsGoal, cardAccount))
                updateHolder { copy(savingsGoal = output.savingsGoal, cardAccount = cardAccount) }
                // Reads the flag set when the input screen was opened. The updateHolder above
                // leaves it unchanged, so a contribution and a cash-out get different analytics
                // events and message resources, each formatting amountInCents into the message.
                val message = if (holder().isContributeFlow) {
                    analytics.trackEvent("savings:contribute|success:pageview")
                    StringOrResValue.ResValue(arrayOf(output.amountInCents.formatCents()), 2131887715)
                } else {
                    analytics.trackEvent("savings:cashOut|success:pageview")
                    StringOrResValue.ResValue(arrayOf(output.amountInCents.formatCents()), 2131887714)
                }
                emitEvent(
                    ConfettiEffect(
                        ConfettiSuccessInput(
                            // The success illustration the pay advance success screen shows too.
                            imageRes = 2131231207,
                            title = StringOrResValue.ResValue(2131888064),
                            message = message,
                            buttonText = StringOrResValue.ResValue(2131887038),
                        )
                    )
                )
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Closing the edit screen only steps back. It does not call closeCoordinator.
     */
    suspend fun handleEditOutput(output: SavingsEditOutput?) {
        when (output) {
            is SavingsEditOutput.CloseClicked -> emitEvent(ScreenBack)
            is SavingsEditOutput.EditGoalClicked ->
                emitEvent(NavigateToGoalDetails(false, output.savingsGoal, true, AnimationType.Push))
            is SavingsEditOutput.AutoContributionClicked -> {
                // Without a stored goal the click is silently ignored, and nothing is logged or
                // emitted.
                val goal = holder().savingsGoal ?: return
                emitEvent(NavigateToAutoContributions(goal, AnimationType.Push, showBack = true))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The parameter is typed Any?, so every output that is not one of these two classes falls to
     * handleUnexpectedOutput.
     */
    suspend fun handleInputOutput(output: Any?) {
        when (output) {
            is SavingsInputOutput.CloseClicked -> closeCoordinator()

            is SavingsInputOutput.ContinueClicked -> {
                val stateHolder = holder()
                // With no stored goal, Continue does nothing.
                val goal = stateHolder.savingsGoal ?: return
                emitEvent(
                    NavigateToConfirmation(
                        if (stateHolder.isContributeFlow) {
                            // The confirmation kind follows isContributeFlow, and both kinds carry
                            // the same amount and goal id.
                            SavingsConfirmationInput.Contribute(amountInCents = output.amountInCents, savingsGoalId = goal.id)
                        } else {
                            SavingsConfirmationInput.CashOut(amountInCents = output.amountInCents, savingsGoalId = goal.id)
                        }
                    )
                )
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Each money action sets isContributeFlow before opening the input screen, which later decides
     * between Contribute and CashOut.
     */
    suspend fun handleLandingOutput(output: SavingsLandingOutput?) {
        when (output) {
            is SavingsLandingOutput.BackClicked -> emitEvent(Finish)
            is SavingsLandingOutput.EditClicked -> emitEvent(EditGoal(output.savingsGoal))
            is SavingsLandingOutput.CashOutClicked -> {
                // A cash-out is limited by the goal's own available balance, or by 0 when no goal
                // is stored.
                updateHolder { copy(isContributeFlow = false) }
                val goal = holder().savingsGoal
                emitEvent(
                    NavigateToInput(false, goal?.availableBalanceInCents ?: 0, 2131886471, 2131886256, 2131231341)
                )
            }
            is SavingsLandingOutput.ContributeClicked -> {
                updateHolder { copy(isContributeFlow = true) }
                // A contribution is limited by the card balance converted to cents, not by the
                // goal.
                val availableBalance = holder().cardAccount.balanceInDollars.toCents()
                emitEvent(NavigateToInput(false, availableBalance, 2131886594, 2131887716, 2131231121))
            }
            is SavingsLandingOutput.UpdateGoalClicked -> {
                // Passes the stored goal, which may be null, and presents the screen instead of
                // pushing it.
                emitEvent(
                    NavigateToGoalDetails(false, holder().savingsGoal, false, AnimationType.Present)
                )
            }
            is SavingsLandingOutput.AutoContributionsChipClicked -> {
                // The analytics event depends on whether the goal already has an
                // auto-contribution. Navigation is the same in both cases and hides the back
                // button.
                val goal = holder().savingsGoal ?: return
                analytics.trackEvent(
                    if (goal.autoContribution == null) {
                        "savings:onboarded|landing:createAutoContributions.tap"
                    } else {
                        "savings:onboarded|landing:updateAutoContributions.tap"
                    }
                )
                emitEvent(NavigateToAutoContributions(goal, null, showBack = false))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The common endpoint for null casts, unknown events and unmatched outputs. It logs and then
     * leaves the whole flow.
     */
    suspend fun handleUnexpectedOutput() {
        logger.logError(IllegalStateException("Unexpected output"))
        emitEvent(Finish)
    }

    // Goes back to the landing screen when it is available, otherwise leaves the flow
    suspend fun closeCoordinator() {
        // A snapshot is read once, so the landing below uses the card account from before the flag
        // reset.
        val stateHolder = holder()
        // The landing screen needs a goal and the onboarding flow; without either, the whole flow
        // is closed.
        val goal = stateHolder.savingsGoal
        if (!stateHolder.isOnboarding || goal == null) {
            emitEvent(Finish)
            return
        }
        // Resets the contribute flag before the landing returns, matching the reset in
        // handleConfettiOutput.
        updateHolder { copy(isContributeFlow = false) }
        emitEvent(OpenLanding(SavingsLandingInput(stateHolder.cardAccount, goal), null))
    }

    /**
     * The card account is the only value taken from the coordinator input. The goal is filled in
     * later by refreshGoals, and both flags start false.
     */
    override fun createStateHolder(): StateHolder = SavingsCoordinatorStateHolder(
        isOnboarding = false,
        savingsGoal = null,
        isContributeFlow = false,
        cardAccount = (input as SavingsCoordinatorInput).cardAccount
    )

    /**
     * This initial view state is replaced with CoordinatorViewState(true, false) at the end of
     * every refreshGoals outcome.
     */
    override fun createViewState(
        stateHolder: StateHolder
    ): ViewState = CoordinatorViewState(false, true)

    /**
     * Runs on ScreenLoaded. It lists the goals and then fetches full details for only the first
     * one.
     */
    suspend fun refreshGoals() {
        try {
            when (val goalsResult = savingsRepository.getGoals()) {
                is Either.Success -> {
                    val goals = goalsResult.value
                    // An empty list clears any stored goal and sends the user to onboarding
                    // instead of the landing.
                    if (goals.isEmpty()) {
                        updateHolder { copy(savingsGoal = null) }
                        updateViewState { CoordinatorViewState(true, false) }
                        emitEvent(ShowOnboarding)
                        return
                    }
                    when (val goalResult = savingsRepository.getGoal(goals.first().id)) {
                        is Either.Success -> {
                            val goal = goalResult.value
                            updateHolder { copy(savingsGoal = goal) }
                            // The landing is always opened first. For the deeplink case,
                            // auto-contributions is then opened on top of it.
                            val openAutoContributions = (input as SavingsCoordinatorInput).forAutoContributionDeeplink
                            val stateHolder = holder()
                            emitEvent(OpenLanding(SavingsLandingInput(stateHolder.cardAccount, goal), null))
                            if (openAutoContributions) {
                                emitEvent(NavigateToAutoContributions(goal, null, showBack = false))
                            }
                            updateViewState { CoordinatorViewState(true, false) }
                        }
                        is Either.Failure -> {
                            // Failure to fetch the single goal is handled like a failure to list
                            // goals: report, update the view state, then show the error dialog.
                            ErrorReporter.reportError(logger, goalResult.value)
                            updateViewState { CoordinatorViewState(true, false) }
                            emitEvent(ShowErrorDialog(goalResult.value.dialogContent))
                        }
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.reportError(logger, goalsResult.value)
                    updateViewState { CoordinatorViewState(true, false) }
                    emitEvent(ShowErrorDialog(goalsResult.value.dialogContent))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being shown as an
            // error dialog.
            throw e
        } catch (e: Exception) {
            // Exceptions from either call end in the same generic error, code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // The raw exception is reported, while the dialog uses the content of the wrapping
            // UnknownError.
            ErrorReporter.reportError(logger, e)
            updateViewState { CoordinatorViewState(true, false) }
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
}
