package walletui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coordinator.ViewState
import app.wallet.ui3.walletMainContent
import com.alleria.wallet.core.impl.main.MainAction
import com.alleria.wallet.core.impl.main.Refresh
import com.alleria.wallet.core.impl.main.WalletMainViewState
import loaders.BrandPlaceholderLoader
import overlays.LoadingOverlay

/**
 * The wallet home: one scrolling list of the header, the card row, the quick actions, the content
 * tabs and then the transactions or the cash flow rows (app.wallet.ui3.walletMainContent). Taps
 * come back as [MainAction]s through [handleAction]. Until the first load is done the brand
 * placeholder shows instead; pulling the list down refreshes it, and the overlay loader covers it
 * while a fetch runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WalletLandingScreen(
    state: ViewState,
    handleAction: (MainAction) -> Unit,
) {
    val viewState = state as WalletMainViewState
    if (viewState.showFullscreenLoader) {
        BrandPlaceholderLoader()
        return
    }
    // Where the balance summary sits on screen, for the tour overlay.
    val summaryState = remember { mutableStateOf<Any?>(null) }
    Box(modifier = Modifier.fillMaxSize()) {
        PullToRefreshBox(
            isRefreshing = viewState.isRefreshing,
            // Refresh(1): not the first load, a pull-to-refresh.
            onRefresh = { handleAction(Refresh(1)) },
            modifier = Modifier.fillMaxSize(),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = walletMainContent(viewState, { handleAction(it as MainAction) }, summaryState),
            )
        }
        LoadingOverlay(isVisible = viewState.showOverlayLoader)
    }
}
