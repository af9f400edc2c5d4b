/*
 * Hosts the transaction-details flow in one activity whose screens are fragments pushed onto its
 * own back stack. onCreate registers each screen factory under a string key, and that same key is
 * used to listen for the screen's fragment results, which go to the view model. The view model
 * answers with effects. handleEffect turns each navigation effect into a push of the matching key,
 * so a key must be registered before its effect can be handled.
 */
package com.alleria.transactiondetails.impl.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import androidx.activity.viewModels
import app.coordinator.CoordinatorViewState
import app.dispute.DisputeNavigator
import app.navigation.CoordinatorEffect as TransactionDetailsCoordinatorViewEffect
import app.navigation.ConfirmationCoordinatorAction.ConfirmedDismissal as Dismiss
import app.navigation.FinishTransactionDetails as Finish
import app.navigation.NavigateToDisputeCenter
import app.navigation.NavigateToEarnedRewards
import app.navigation.NavigateToEwaTransactionDetails
import app.navigation.NavigateToRewardsHistory
import app.navigation.NavigateToTransactionDetails
import app.navigation.NavigateToTransactionList
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import androidx.fragment.app.Fragment
import app.navigation.TransactionDetailsViewModel
import app.sorting.RewardsNavigator
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen factories come from three places: the view model itself and the injected dispute and
 * rewards navigators.
 */
@AndroidEntryPoint
internal class TransactionDetailsCoordinatorActivity :
    EntryPointNavigationActivity(43) {

    @Inject
    lateinit var disputeNavigator: DisputeNavigator

    @Inject
    lateinit var rewardsNavigator: RewardsNavigator

    override val viewModel by viewModels<TransactionDetailsViewModel>()

    /**
     * The framework calls this after construction, so the screens map declared further down is
     * already initialized when registerScreen fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerScreen("transaction_details_key") { input -> viewModel.createTransactionDetailsScreen(input) }

        registerScreen(rewardsNavigator.rewardsHistoryKey) { input ->
            rewardsNavigator.createRewardsHistoryScreen(input)
        }

        registerScreen(rewardsNavigator.earnedRewardsKey) { input ->
            rewardsNavigator.createEarnedRewardsScreen(input)
        }

        registerScreen("ewa_transactions_key") { input -> viewModel.createEwaTransactionsScreen(input) }

        registerScreen("ewa_transaction_details_key") { input ->
            viewModel.createEwaTransactionDetailsScreen(input)
        }

        registerScreen(disputeNavigator.disputeCenterKey) { input ->
            disputeNavigator.createDisputeCenterScreen(input)
        }
    }

    /** The screen factories by key: [navigate] pushes the screen registered under a key. */
    private val screens = HashMap<String, (Any?) -> Fragment>()

    /** Each screen sends its outputs under the key it is registered with; they go to the view model. */
    private fun registerScreen(key: String, factory: (Any?) -> Fragment) {
        // Registering the same key twice replaces the earlier factory in the map.
        screens[key] = factory
        // Outputs arrive as a bundle entry under output_key, and whatever it holds, null included,
        // is passed on unchanged.
        listenForFragmentResult(key) { bundle -> viewModel.onScreenOutput(bundle.get("output_key")) }
    }

    /**
     * A fresh ScreenNavigator is made on each call; it keeps no state of its own and reads the
     * shared screens map.
     */
    private fun navigate(block: (ScreenNavigator) -> Unit) = block(ScreenNavigator())

    /** Pushes registered screens onto this activity's back stack. */
    private inner class ScreenNavigator {
        fun push(key: String, input: Any? = null) {
            // Pushing a key that onCreate did not register throws IllegalStateException instead of
            // silently pushing nothing.
            val factory = checkNotNull(screens[key]) { "No screen registered under $key" }
            // The factory is passed to pushFragment as a lambda that builds the fragment from the
            // given input.
            pushFragment { factory(input) }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // This cast is unchecked at compile time: any other ViewState type throws
        // ClassCastException here. After it, the smart cast gives access to the visibility flags.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)

        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // There are eight branches, and each one maps an effect to a single push, to finish, or to
        // popping the back stack.
        when (val effect = viewEffect as TransactionDetailsCoordinatorViewEffect) {
            is NavigateToTransactionList -> {
                // The transaction list is the EWA list screen, and it is pushed with no input, so
                // its factory receives null.
                navigate { navigator -> navigator.push("ewa_transactions_key") }
            }

            is NavigateToEarnedRewards -> {
                navigate { navigator -> navigator.push(rewardsNavigator.earnedRewardsKey) }
            }

            is NavigateToTransactionDetails -> {
                val transaction = effect.transaction
                navigate { navigator -> navigator.push("transaction_details_key", transaction) }
            }

            is NavigateToEwaTransactionDetails -> {
                val transaction = effect.transaction
                navigate { navigator -> navigator.push("ewa_transaction_details_key", transaction) }
            }

            is NavigateToRewardsHistory -> {
                val historyViewType = effect.historyViewType
                navigate { navigator -> navigator.push(rewardsNavigator.rewardsHistoryKey, historyViewType) }
            }

            is NavigateToDisputeCenter -> {
                // The dispute center receives the whole effect as its input, not a field read from
                // it.
                navigate { navigator -> navigator.push(disputeNavigator.disputeCenterKey, effect) }
            }

            is Finish -> finish()

            is Dismiss -> popBackStackOrFinish()
        }
    }
}
