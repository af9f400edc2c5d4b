package app.wallet.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.currentWhite
import app.ui3.LinkText
import app.ui3.SubtitleText

@Suppress("UNCHECKED_CAST")
public class TourContentLambda(
  public val firstRes: Int,
  public val secondRes: Int,
  public val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
  public override fun invoke(scope: Any, composer: Composer, changed: Int) {
    // kind 0 expects a ColumnScope receiver, and every other kind is treated as RowScope icon
    // content. A scope of the wrong type fails the cast with ClassCastException.
    when (kind) {
      0 -> {
        // Tour step content: subtitle followed by the second text.
        scope as ColumnScope
        // The compiled body (group test, SubtitleText, an 8dp spacer and LinkText with an
        // explicit composer) as a composable lambda run on this composer.
        val content: @Composable () -> Unit = {
          SubtitleText(stringResource(firstRes))
          Spacer(Modifier.height(8.dp))
          LinkText(stringResource(secondRes))
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
      }
      else -> {
        // Text button content: a tinted icon.
        scope as RowScope
        // The compiled body (group test, TintedIcon in the palette's white) as a composable
        // lambda run on this composer.
        val content: @Composable () -> Unit = {
          Icon(painterResource(firstRes), stringResource(secondRes), tint = currentWhite())
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
      }
    }
  }
}
