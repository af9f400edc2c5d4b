package walletui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coordinator.ViewState
import app.wallet.ui3.walletMainContent
import com.alleria.wallet.core.impl.main.MainAction
import com.alleria.wallet.core.impl.main.WalletMainViewState

/**
 * The wallet home: one scrolling list of the header, the card row, the quick actions, the content
 * tabs and then the transactions or the cash flow rows (app.wallet.ui3.walletMainContent). Taps
 * come back as [MainAction]s through [handleAction].
 */
@Composable
internal fun WalletLandingScreen(
    state: ViewState,
    handleAction: (MainAction) -> Unit,
) {
    // Where the balance summary sits on screen, for the tour overlay.
    val summaryState = remember { mutableStateOf<Any?>(null) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = walletMainContent(state as WalletMainViewState, { handleAction(it as MainAction) }, summaryState),
    )
}
