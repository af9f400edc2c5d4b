/*
 * Draws a wallet card face in two rows. The top row holds the card image and a tappable cash flow
 * icon. The bottom row holds a down arrow and a link icon. Business accounts get other drawables
 * and the business accent tint. While loading, a spacer replaces the cash flow icon. While locked,
 * the arrow is hidden.
 */
package app.wallet.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R.drawable
import app.R.string
import app.theme.AppColors
import app.theme.AppColors as LocalAppColors
import app.wallet.ui3.businessAccent
import app.ui.modifier.noRippleClickable
import com.alleria.models.api.wallet.CardAccount

@Composable
fun WalletCardContent(
  isLocked: Boolean,
  account: CardAccount,
  isLoading: Boolean,
  onClick: (Unit) -> Unit,
  showLinkIcon: Boolean,
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Image(
        painter = painterResource(
          id = if (account.isBusinessAccount()) drawable.background_card else drawable.card_spend
        ),
        contentDescription = null,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
      )
      if (isLoading) {
        // Keeps the space of the cash flow icon while loading
        Spacer(Modifier.padding(start = 26.dp, top = 24.dp, end = 26.dp, bottom = 12.dp))
      } else {
        // Tapping anywhere in this column calls onClick with Unit and shows no ripple.
        Column(modifier = Modifier.noRippleClickable(onClick = { onClick(Unit) })) {
          // Business accounts use businessAccent. Other accounts use the current theme's primary
          // icon colour.
          val tint = if (account.isBusinessAccount()) {
            ColorFilter.tint(AppColors.businessAccent)
          } else {
            ColorFilter.tint(LocalAppColors.current.iconPrimary)
          }
          Image(
            painter = painterResource(id = drawable.cash_flow),
            contentDescription = stringResource(string.cash_flow_cd),
            modifier = Modifier.padding(start = 26.dp, top = 24.dp, end = 26.dp, bottom = 12.dp),
            colorFilter = tint
          )
        }
      }
    }
    // When locked, the arrow is left out and End pushes any link icon to the right. Unlocked,
    // SpaceBetween puts the arrow at the start and the link icon at the end.
    Row(
      modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
      horizontalArrangement = if (!isLocked) Arrangement.SpaceBetween else Arrangement.End,
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (!isLocked) {
        Image(
          painter = painterResource(id = drawable.carousel_down_arrow),
          contentDescription = null,
          modifier = Modifier.padding(start = 12.dp, top = 4.dp)
        )
      }
      // This needs both showLinkIcon and a primary card id. Business accounts show the billing and
      // expenses drawable instead of link_text, with the same description.
      if (showLinkIcon && account.getPrimaryCardId() != null) {
        Image(
          painter = painterResource(
            id = if (account.isBusinessAccount()) drawable.ic_account_billing_and_expenses else drawable.link_text
          ),
          contentDescription = stringResource(string.link_bank_account_cd)
        )
      }
    }
  }
}
