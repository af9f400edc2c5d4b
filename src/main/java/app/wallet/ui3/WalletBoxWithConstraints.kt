/*
 * Lays out activity cards in a horizontally snapping LazyRow whose item width comes from the
 * parent's constraints. It also copies the first visible item index into the caller's
 * visibleCardIndex state while the list scrolls.
 */
package app.wallet.ui3

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shared.rememberActivityListState
import androidx.compose.ui.unit.isFinite
import app.wallet.ui3.WalletCardsRowViewState as WalletState
import com.alleria.models.api.wallet.ActivityCard

@Composable
fun BoxWithConstraintsScope.WalletBoxWithConstraints(
  walletState: WalletState,
  onCardClick: (ActivityCard) -> Unit,
  visibleCardIndex: MutableState<Int>,
) {
  // Each card is as wide as the box minus the 16dp content padding on both sides. For example, a
  // 360dp box gives 328dp cards. An unbounded width passes infinity through.
  val itemWidth = if (maxWidth.isFinite) {
    maxWidth - 32.dp
  } else {
    Float.POSITIVE_INFINITY.dp
  }
  val listState = rememberActivityListState(walletState.scrollPosition) { onCardClick(it) }

  // The effect is keyed on listState, so collection restarts only for a new state object.
  // snapshotFlow emits each change of the first visible index.
  LaunchedEffect(listState) {
    snapshotFlow { listState.firstVisibleItemIndex }.collect { visibleCardIndex.value = it }
  }

  LazyRow(
    modifier = Modifier.fillMaxWidth(),
    state = listState,
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
    flingBehavior = rememberSnapFlingBehavior(listState)
  ) {
    ActivityCardRow(walletState, itemWidth, onCardClick)
  }
}
