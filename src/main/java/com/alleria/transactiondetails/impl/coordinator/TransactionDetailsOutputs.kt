/*
 * Routes outputs of the wallet transaction, earned rewards, rewards history, EWA and dispute
 * screens through one extension on TransactionDetailsViewModel. It picks one coordinator effect
 * for each output and dispatches it. The back outputs, DisputeCenterOutput.Finished and the
 * fallback branch all lead to ConfirmedDismissal.
 */
package com.alleria.transactiondetails.impl.coordinator

import app.coordinator.ViewEffect
import app.navigation.ConfirmationCoordinatorAction
import app.navigation.FinishTransactionDetails
import app.navigation.NavigateToDisputeCenter
import app.navigation.NavigateToEarnedRewards
import app.navigation.NavigateToEwaTransactionDetails
import app.navigation.NavigateToRewardsHistory
import app.navigation.NavigateToTransactionList
import app.navigation.TransactionDetailsViewModel
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsOutput
import java.time.YearMonth

/**
 * An output of one of the coordinator's screens, turned into the coordinator's next step as
 * SideEffectCoroutine.handleTransactionDetailsEvent maps them: close leaves the activity, back goes
 * one screen back, the rest open the next screen. Any other output goes one screen back.
 */
internal fun TransactionDetailsViewModel.onScreenOutput(output: Any?) {
    // Each branch checks a distinct output type, so branch order does not change the result. Month
    // rows from either rewards screen carry their rewardHistoryItem straight into
    // HistoryViewType.Month.
    val next: ViewEffect = when (output) {
        is WalletTransactionDetailsOutput.CloseClicked -> FinishTransactionDetails
        is WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet -> NavigateToTransactionList
        is WalletTransactionDetailsOutput.NavigateToEarnedRewards -> NavigateToEarnedRewards
        is WalletTransactionDetailsOutput.NavigateToDispute -> NavigateToDisputeCenter(output.input)
        is EarnedRewardsOutput.BackClicked -> ConfirmationCoordinatorAction.ConfirmedDismissal
        is EarnedRewardsOutput.CloseClicked -> FinishTransactionDetails
        // A year row opens the history from January of that year.
        is EarnedRewardsOutput.YearRowClicked ->
            NavigateToRewardsHistory(HistoryViewType.Year(YearMonth.of(output.year.toInt(), 1)))
        is EarnedRewardsOutput.MonthRowClicked -> NavigateToRewardsHistory(HistoryViewType.Month(output.rewardHistoryItem))
        is RewardsHistoryOutput.BackClicked -> ConfirmationCoordinatorAction.ConfirmedDismissal
        is RewardsHistoryOutput.CloseClicked -> FinishTransactionDetails
        is RewardsHistoryOutput.MonthRowClicked -> NavigateToRewardsHistory(HistoryViewType.Month(output.rewardHistoryItem))
        is EwaTransactionsOutput.NavigateToTransactionDetails -> NavigateToEwaTransactionDetails(output.transaction)
        is EwaTransactionsOutput.BackClicked -> ConfirmationCoordinatorAction.ConfirmedDismissal
        is EwaTransactionsOutput.CloseClicked -> FinishTransactionDetails
        is EwaTransactionDetailsOutput.BackClicked -> ConfirmationCoordinatorAction.ConfirmedDismissal
        is EwaTransactionDetailsOutput.CloseClicked -> FinishTransactionDetails
        is DisputeCenterOutput.Finished -> ConfirmationCoordinatorAction.ConfirmedDismissal
        else -> {
            // A null or unknown output is logged and still goes one screen back, so the flow does
            // not stall on an output it does not expect.
            logger.logDebug("Unexpected output", null)
            ConfirmationCoordinatorAction.ConfirmedDismissal
        }
    }
    // Exactly one effect is dispatched for each call.
    dispatchAction(next)
}
