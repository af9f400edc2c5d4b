package app.wallet.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.SpacerLayoutParams
import app.ui2.getStringRes
import app.ui2.painterFor

/**
 * Centers one tinted icon across the full width. text is a string resource used as the content
 * description, and color is the tint as a packed color Long.
 */
public class WalletTextRowLambda(
  public val color: Long,
  public val icon: Int,
  public val text: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, i: Int) {
    if (composer.shouldExecute((i and 3) != 2, i and 1)) {
      Column(
        Modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterHorizontally,
      ) {
        SpacerLayoutParams.TintedIcon(
          painterFor(icon, 0, composer),
          getStringRes(composer, text),
          null,
          color,
          composer,
          0,
          4,
        )
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
