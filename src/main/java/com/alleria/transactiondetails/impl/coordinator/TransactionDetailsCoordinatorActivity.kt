package com.alleria.transactiondetails.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.coordinator.CoordinatorViewState
import app.dispute.DisputeNavigator
import app.navigation.TransactionDetailsCoordinatorViewEffect
import app.navigation.TransactionDetailsViewModel
import app.sorting.RewardsNavigator
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the transaction-details screens; every key pushed in handleEffect must be registered in
 * onCreate.
 */
@AndroidEntryPoint
internal class TransactionDetailsCoordinatorActivity :
    BaseNavigationActivity<TransactionDetailsViewModel, CoordinatorViewState, TransactionDetailsCoordinatorViewEffect>() {

    @Inject
    lateinit var disputeNavigator: DisputeNavigator

    @Inject
    lateinit var rewardsNavigator: RewardsNavigator

    override val viewModel by viewModels<TransactionDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This literal must match the key pushed for NavigateToTransactionDetails.
        registerScreen("transaction_details_key") { input -> viewModel.createTransactionDetailsScreen(input) }

        registerScreen(rewardsNavigator.rewardsHistoryKey) { input ->
            rewardsNavigator.createRewardsHistoryScreen(input)
        }

        registerScreen(rewardsNavigator.earnedRewardsKey) { input ->
            rewardsNavigator.createEarnedRewardsScreen(input)
        }

        // Must match the key pushed for NavigateToTransactionList.
        registerScreen("ewa_transactions_key") { input -> viewModel.createEwaTransactionsScreen(input) }

        // Must match the key pushed for NavigateToEwaTransactionDetails.
        registerScreen("ewa_transaction_details_key") { input ->
            viewModel.createEwaTransactionDetailsScreen(input)
        }

        registerScreen(disputeNavigator.disputeCenterKey) { input ->
            disputeNavigator.createDisputeCenterScreen(input)
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setHeaderVisible(viewState.isHeaderVisible)

        setOverlayVisible(viewState.isOverlayVisible)
    }

    /**
     * Finish closes the activity outright, while Dismiss goes through popBackStackOrFinish.
     */
    override fun handleEffect(effect: TransactionDetailsCoordinatorViewEffect) {
        when (effect) {
            is TransactionDetailsCoordinatorViewEffect.NavigateToTransactionList -> {
                navigate { navigator -> navigator.push("ewa_transactions_key") }
            }

            is TransactionDetailsCoordinatorViewEffect.NavigateToEarnedRewards -> {
                navigate { navigator -> navigator.push(rewardsNavigator.earnedRewardsKey) }
            }

            is TransactionDetailsCoordinatorViewEffect.NavigateToTransactionDetails -> {
                // Read from the effect before the lambda, so the value is captured when the effect
                // is handled.
                val transaction = effect.transaction
                navigate { navigator -> navigator.push("transaction_details_key", transaction) }
            }

            is TransactionDetailsCoordinatorViewEffect.NavigateToEwaTransactionDetails -> {
                val transaction = effect.transaction
                navigate { navigator -> navigator.push("ewa_transaction_details_key", transaction) }
            }

            is TransactionDetailsCoordinatorViewEffect.NavigateToRewardsHistory -> {
                val historyViewType = effect.historyViewType
                navigate { navigator -> navigator.push(rewardsNavigator.rewardsHistoryKey, historyViewType) }
            }

            is TransactionDetailsCoordinatorViewEffect.NavigateToDisputeCenter -> {
                // Unlike the other branches, the whole effect is the screen input, not one field
                // of it.
                navigate { navigator -> navigator.push(disputeNavigator.disputeCenterKey, effect) }
            }

            is TransactionDetailsCoordinatorViewEffect.Finish -> finish()

            is TransactionDetailsCoordinatorViewEffect.Dismiss -> popBackStackOrFinish()
        }
    }
}
