/*
 * Drives the screen where a savings goal's automatic contribution is created, changed or turned
 * off. The state holder is built from the input goal and holds that goal plus draft amount, start
 * date and frequency, while the view state starts from the goal's saved contribution and adds a
 * loading flag. User actions enter through handleAction, which launches a coroutine that runs
 * either a save or a delete. Both paths set loading, call the repository, clear loading, and then
 * either emit a finish output through notifyFinished or emit an error dialog event.
 */
package com.alleria.wallet.savings.impl.autocontributions

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.navigation.api.base.BaseViewModel
import app.coordinator.StateHolder as SfmStateHolder
import app.coordinator.ViewState as SfmViewState
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.Failure
import com.alleria.wallet.savings.impl.R
import util.logApiError
import app.model.Success
import app.model.UnknownError
import app.preauth.SavingsContributionsRepository
import kotlinx.coroutines.CoroutineDispatcher as r_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
class AutoContributionsEditViewModel(val savingsRepository: SavingsContributionsRepository,
                                     val analytics: EventTracker,
                                     override val savedStateHandle: SavedStateHandle,
                                     val scope: r_2) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    suspend fun deleteAutoContribution() {
        // Loading is switched on before the request, and each exit path below switches it off
        // again before emitting its event.
        updateAutoContributionsViewState { copy(isLoading = true) }
        val logger by LoggerTagDelegate()
        try {
            // The cast sits inside the try, so a holder of another type ends in the 905 dialog
            // rather than a crash.
            val result = savingsRepository.deleteAutoContribution((getStateHolder() as AutoContributionsStateHolder).savingsGoal.id)
            when (result) {
                is Success -> {
                    analytics.track("savings:edit|updateAutoContributions:delete.success")
                    updateAutoContributionsViewState { copy(isLoading = false) }
                    // Passing null removes the contribution from the goal copy that is sent out,
                    // and the DELETE flow selects the deleted message.
                    notifyFinished(null, AutoContributionsFlow.DELETE)
                }
                is Failure -> {
                    logApiError(logger, result.value)
                    updateAutoContributionsViewState { copy(isLoading = false) }
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop normally. This catch must come
            // before the generic Exception catch, because CancellationException is itself an
            // Exception and would otherwise be shown as a 905 error.
            throw ex
        } catch (ex: Exception) {
            // Unexpected errors are shown with the generic 905 error code.
            val failure = UnknownError(ex, 905, DialogContent.Error(errorCode = 905))
            logger.logException(ex)
            updateAutoContributionsViewState { copy(isLoading = false) }
            emitEvent(ShowErrorDialog(failure.dialogContent))
        }
    }

    override fun createViewState(holder: SfmStateHolder): SfmViewState {
        // The view state is built from the goal's saved contribution, not from the draft fields. A
        // goal with no contribution gives null amount, date and frequency, and isLoading always
        // starts false.
        val contribution = (holder as AutoContributionsStateHolder).savingsGoal.autoContribution
        val amount = contribution?.amountInCents
        val startDate = contribution?.nextContributionTimestamp?.toLocalDate()
        val frequency = contribution?.contributionFrequency
        return AutoContributionsViewState(contribution ,amount, startDate, frequency, false)
    }

    suspend fun notifyFinished(contribution: AutoContribution?, flow: AutoContributionsFlow) {
        val currentStateHolder = getStateHolder() as AutoContributionsStateHolder
        // copy keeps every other field of the goal and replaces only the contribution, which is
        // null after a delete.
        val updatedGoal = currentStateHolder.savingsGoal.copy(autoContribution = contribution)
        val message = when (flow) {
            AutoContributionsFlow.CREATE -> R.string.wallet_savings_contributions_auto_success_created
            AutoContributionsFlow.UPDATE -> R.string.wallet_savings_contributions_auto_success_updated
            AutoContributionsFlow.DELETE -> R.string.wallet_savings_contributions_auto_success_deleted
        }

        // The finish output carries both the updated goal and the string resource ID of the
        // success message.
        emitEvent(SendOutput(AutoContributionsOutput.Finish(updatedGoal, message)))
    }

    /**
     * The draft fields start as the existing contribution's values. For a goal with no
     * contribution they are all null, so saving does nothing until all three have been set.
     */
    override fun createStateHolder(): SfmStateHolder =
            AutoContributionsStateHolder((input as AutoContributionsInput).savingsGoal,
                    (input as AutoContributionsInput).savingsGoal.autoContribution?.contributionFrequency,
                    (input as AutoContributionsInput).savingsGoal.autoContribution?.nextContributionTimestamp?.toLocalDate(),
                    (input as AutoContributionsInput).savingsGoal.autoContribution?.amountInCents)

    suspend fun saveAutoContribution() {
        val currentStateHolder = getStateHolder() as AutoContributionsStateHolder

        // If any draft field is missing, the method returns silently: no loading state, no request
        // and no event.
        if(currentStateHolder.contributionAmountInCents == null ||
                currentStateHolder.contributionStartDate == null ||
                currentStateHolder.frequency == null) {
            return
        }
        updateAutoContributionsViewState { copy(isLoading = true) }
        val logger by LoggerTagDelegate()

        try {
            // The choice depends on the goal as it was passed in. For example, a goal without a
            // contribution calls scheduleAutoContribution and later reports CREATE, while a goal
            // with one calls updateAutoContribution and reports UPDATE.
            val result = if(currentStateHolder.savingsGoal.autoContribution != null) {
                savingsRepository.updateAutoContribution(currentStateHolder.savingsGoal.id,
                        currentStateHolder.contributionAmountInCents,
                        currentStateHolder.contributionStartDate,
                        currentStateHolder.frequency)
            } else {
                savingsRepository.scheduleAutoContribution(currentStateHolder.savingsGoal.id,
                        currentStateHolder.contributionAmountInCents,
                        currentStateHolder.contributionStartDate,
                        currentStateHolder.frequency)
            }

                when (result) {
                    is Success -> {
                        val contribution = result.value
                        // An analytics event is recorded only for a newly created contribution; a
                        // successful update records none.
                        if(currentStateHolder.savingsGoal.autoContribution == null) {
                            analytics.track("savings:edit|createAutoContributions:save.success")
                        }
                        updateAutoContributionsViewState { copy(isLoading = false) }
                        // This reads the same pre-save goal as the branch above, so the reported
                        // flow always matches the repository call that was made.
                        notifyFinished(contribution,
                            if (currentStateHolder.savingsGoal.autoContribution == null) AutoContributionsFlow.CREATE
                            else AutoContributionsFlow.UPDATE
                        )
                    }
                    is Failure -> {
                        logApiError(logger, result.value)
                        updateAutoContributionsViewState { copy(isLoading = false) }
                        emitEvent(ShowErrorDialog(result.value.dialogContent))
                    }
                }


        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            val failure = UnknownError(ex, 905, DialogContent.Error(errorCode = 905))
            logger.logException(ex)
            updateAutoContributionsViewState { copy(isLoading = false) }
            emitEvent(ShowErrorDialog(failure.dialogContent))
        }
    }

    /**
     * The turn-off click first asks for confirmation (ShowTurnOffConfirmationEffect); the dialog's
     * positive button sends it again with fromConfirmDialog = true, which deletes the contribution.
     */
    fun handleAction(action: Any) {
        // Each action gets its own coroutine in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // Action types not listed here are ignored.
            when (action) {
                is HandleTurnOffAutoContributionsClick ->
                    if (action.fromConfirmDialog) deleteAutoContribution() else emitEvent(ShowTurnOffConfirmationEffect)
                // The save button (AutoContributionsSummaryRenderer, AdjustClickHandler kind 4).
                is AutoContributionsDismiss -> saveAutoContribution()
            }
        }
    }

    /** Changes the screen's [AutoContributionsViewState]. */
    private suspend fun updateAutoContributionsViewState(transform: AutoContributionsViewState.() -> AutoContributionsViewState) {
        // The cast relies on the current view state being the AutoContributionsViewState produced
        // by createViewState.
        updateViewState { (it as AutoContributionsViewState).transform() }
    }
}

/** What the save or delete did to the goal's auto contribution; it picks the success message. */
enum class AutoContributionsFlow { CREATE, UPDATE, DELETE }
