package app.wallet.ui3

import androidx.compose.foundation.lazy.LazyListScope
import com.alleria.models.api.wallet.ActivityCard
import androidx.compose.ui.unit.Dp
import app.wallet.ui3.WalletCardsRowViewState as WalletState

fun LazyListScope.ActivityCardRow(
  walletState: WalletState,
  spacing: Dp,
  onCardClick: (ActivityCard) -> Unit
) {
  val cardList = walletState.activityCards.orEmpty()
  // Keys by card key so items keep their state when the list reorders. Duplicate keys make LazyRow
  // throw.
  items(cardList.size, key = { index -> cardList[index].rawKey }) { index ->
    ActivityCardItemContent(
      cards = cardList,
      spacing = spacing,
      onCardClick = onCardClick,
      index = index
    )
  }
}
