package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.wallet.core.impl.main.WalletMainFragment
import navigation.BottomNavigationHost
import app.review.InAppReviewManager
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

// A tab change to the wallet (from a deep link or another tab) is handled here, and only while
// the wallet sits in the home screen's bottom navigation. The event is consumed (None) first; the
// deep link pops the current screen unless only the wallet main screen is shown.
private suspend fun WalletCoordinatorFragment.collectStickyEvents() {
    eventHandler.events.collect { event ->
        if (event is StickyEvent.ChangeTab && event.tab is BottomNavigationTab.Wallet && activity is BottomNavigationHost) {
            eventHandler.emitNone()
            val onlyMain = childFragmentManager.fragments.all { fragment -> fragment is WalletMainFragment }
            viewModel.emitAction(HandleDeepLink(event.subAction, !onlyMain))
        }
    }
}

internal suspend fun WalletCoordinatorFragment.observeStickyEvents() {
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

internal suspend fun WalletCoordinatorFragment.emitAccountUpgradeTab() {
    eventHandler.emitEvent(StickyEvent.ChangeTab(BottomNavigationTab.Account, StickyEvent.ChangeTab.SubAction.AccountUpgrade))
}
