package app.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.alleria.models.api.wallet.ActivityCard
import scroll.ScrollStateData

/**
 * The list state of the wallet's activity-card row (app.wallet.ui3.WalletBoxWithConstraints),
 * starting where the row was last left ([position]). Card taps are handled by the row's items,
 * which get the same [onCardClick]; the state itself only scrolls.
 */
@Composable
fun rememberActivityListState(
    position: ScrollStateData,
    @Suppress("UNUSED_PARAMETER") onCardClick: (ActivityCard) -> Unit,
): LazyListState = rememberLazyListState(position.firstVisibleItemIndex, position.firstVisibleItemScrollOffset)
