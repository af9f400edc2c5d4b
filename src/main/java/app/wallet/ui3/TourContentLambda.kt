package app.wallet.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.L0_2
import app.config.PaletteAccess
import app.icons.SpacerLayoutParams
import app.ui2.getStringRes
import app.ui2.painterFor
import app.ui3.TextComponents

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
        // This content runs unless the change bits report the scope as unchanged and bit 0 does
        // not force it. When it is skipped, the earlier output is kept by skipping to the group
        // end.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          TextComponents.SubtitleText(getStringRes(composer, firstRes), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
          TextComponents.LinkText(
            L0_2.k(8, secondRes, composer, composer, Modifier),
            null, 0L, null, 0, 0, null, null, null,
            composer,
            0,
            1022
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Text button content: a tinted icon.
        scope as RowScope
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          val painter = painterFor(firstRes, 0, composer)
          val description: String = getStringRes(composer, secondRes)
          SpacerLayoutParams.TintedIcon(
            painter,
            description,
            null,
            PaletteAccess.currentWhite(composer),
            composer,
            0,
            4
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
