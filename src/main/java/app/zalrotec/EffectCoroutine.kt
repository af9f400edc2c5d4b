package app.zalrotec

import androidx.compose.ui.focus.FocusRequester
import app.conversation2.ConversationScreenViewModel
import app.rewards2.RewardsListViewModel
import app.rewards2.ScrollToTopAction
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.account.connectedaccounts.impl.connectedaccounts.Initialize
import kotlinx.coroutines.delay

/**
 * Requests focus after a short delay, only when [shouldFocus] is set.
 */
internal suspend fun requestFocusAfterDelay(shouldFocus: Boolean, focusRequester: FocusRequester) {
    if (shouldFocus) {
        // The delay runs in the caller's coroutine, so cancelling it skips the focus request.
        delay(200L)
        focusRequester.requestFocus()
    }
}

internal suspend fun updateConversationScreen(viewModel: ConversationScreenViewModel, flag: Boolean) {
    viewModel.update(flag)
}

/**
 * Submits [ScrollToTopAction] when active and the current rewards list is empty.
 */
internal suspend fun scrollRewardsToTopIfEmpty(isActive: Boolean, viewModel: RewardsListViewModel) {
    if (!isActive) return
    // Nothing is submitted while the list still has items.
    if (viewModel.awaitState().items.isEmpty()) {
        viewModel.submitAction(ScrollToTopAction)
    }
}

/**
 * Re-initializes the connected accounts when forced or when the current state asks for it.
 */
internal suspend fun refreshConnectedAccounts(viewModel: ConnectedAccountsViewModel, forceRefresh: Boolean) {
    val shouldRefresh = viewModel.awaitState().shouldRefresh
    if (forceRefresh || shouldRefresh) {
        // Initialize gets the state flag, not forceRefresh, so a forced refresh passes false
        // unless the state also asked.
        viewModel.sendEvent(Initialize(shouldRefresh))
        // Clearing the flag means the next call refreshes only if forced or the flag is set again.
        viewModel.updateState { it.copy(shouldRefresh = false) }
    }
}
