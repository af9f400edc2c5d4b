package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.collector.StickyEventCollector
import app.review.InAppReviewManager
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateUpdate
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

private suspend fun WalletCoordinatorFragment.collectStickyEvents() {
    eventHandler.events.collect(StickyEventCollector(this, 11))
}

private suspend fun WalletCoordinatorFragment.observeStickyEvents() {
    // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it on
    // return, so events are not handled while stopped.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStickyEvents()
    }
}

/**
 * The cast throws if reviewManager is not an InAppReviewManager, and requireActivity throws when
 * the fragment is detached.
 */
private suspend fun WalletCoordinatorFragment.requestInAppReview() {
    (reviewManager as InAppReviewManager).requestReview(requireActivity(), false)
}

private suspend fun WalletCoordinatorFragment.updateConnectedAccountsState() {
    viewModel.updateStateHolder(ConnectedAccountsStateUpdate(20))
}

private suspend fun WalletCoordinatorFragment.emitAccountUpgradeTab() {
    eventHandler.emitEvent(StickyEvent.ChangeTab(BottomNavigationTab.Account, StickyEvent.ChangeTab.SubAction.AccountUpgrade))
}
