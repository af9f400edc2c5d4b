package app.wallet.ui3

import androidx.compose.foundation.lazy.LazyListScope
import com.alleria.models.api.wallet.ActivityCard
import androidx.compose.ui.unit.Dp

fun LazyListScope.ActivityCardRow(
  walletState: WalletState,
  spacing: Dp,
  onCardClick: (ActivityCard) -> Unit
) {
  val cardList = walletState.activityCards
  // Keys by card id so items keep their state when the list reorders. Duplicate ids make LazyRow
  // throw.
  items(cardList.size, key = { index -> cardList[index].id }) { index ->
    ActivityCardItemContent(
      cards = cardList,
      spacing = spacing,
      onCardClick = onCardClick,
      index = index
    )
  }
}
