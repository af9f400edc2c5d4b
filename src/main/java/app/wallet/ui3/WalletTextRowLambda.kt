/*
 * Draws a single icon centered horizontally in a full-width Column. The icon field is the drawable
 * resource, text is the string resource for the content description, and color is the tint.
 */
package app.wallet.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

public class WalletTextRowLambda(
  public val color: Long,
  public val icon: Int,
  public val text: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, i: Int) {
    // The compiled body (group test, Column, TintedIcon with an explicit composer) as a
    // composable lambda run on this composer.
    val content: @Composable () -> Unit = {
      Column(
        Modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterHorizontally,
      ) {
        // color is a packed Long; toULong keeps its bits, so Color reads the same packed value.
        Icon(
          painterResource(icon),
          stringResource(text),
          tint = Color(color.toULong()),
        )
      }
    }
    // The incoming changed flags i are passed through unchanged to the composable body.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, i)
  }
}
