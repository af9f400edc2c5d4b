/*
 * Draws one card from the list at the given index inside a 151dp-high box with 16dp vertical
 * padding on the card background colour. The card view's width is set to spacing, and a click on
 * the card reports that card.
 */
package app.wallet.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.wallet.ui3.ActivityCardView as ActivityCardAction
import com.alleria.models.api.wallet.ActivityCard

@Composable
fun ActivityCardItemContent(
  cards: List<ActivityCard>,
  spacing: Dp,
  onCardClick: (ActivityCard) -> Unit,
  index: Int
) {
  // index must be within cards, or this throws.
  val card = cards[index]

  Box(
    modifier = Modifier
      .height(151.dp)
      .padding(vertical = 16.dp)
      .background(AppColors.cardBackground)
  ) {
    ActivityCardAction(
      card,
      { onCardClick(card) },
      Modifier.width(spacing)
    )
  }
}
