package app.wallet.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alleria.wallet.core.impl.main.WalletMainViewState

// Content of the fixed items at the top of the wallet list, chosen by index.
internal fun walletLazyItem(
    viewState: WalletMainViewState,
    actionHandler: (Any) -> Unit,
    index: Int
): @Composable LazyItemScope.() -> Unit = {
    when (index) {
        // Only indices 0 to 2 are fixed slots. Any other index, including a negative one, falls
        // through to the content mode tabs.
        0 -> WalletHeader(viewState.isLoading, viewState.headerViewState, actionHandler)
        1 -> WalletCardsRow(viewState.isLoading, viewState.walletCardsRowViewState, actionHandler)
        2 -> WalletQuickActions(viewState.isLoading, actionHandler)
        else -> WalletContentModeTabs(viewState.contentModeOptions, viewState.contentMode, actionHandler)
    }
}
