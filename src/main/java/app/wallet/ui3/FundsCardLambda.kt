/*
 * Supplies funds-tile content as a three-argument composable function whose meaning depends on
 * kind. Kind 0 takes a callback from value and an enabled flag from p1. It draws an add-funds tile
 * and a savings tile, each wrapped in TourHighlight with a CardIconLambda, with a plain add-money
 * FundsCard between them. Any other kind takes text from value and draws it centered in a
 * full-width Column, colored by highlighted.
 */
package app.wallet.ui3

import I0.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.L0_2
import app.common.CallbackLambda
import app.config.PaletteAccess
import app.config.ThemeHolder
import app.tour.TourImageResources
import app.tour2.TourHighlight
import app.tour2.TourImageState
import app.tour2.rememberAsset
import app.ui3.TextComponents

public class FundsCardLambda(
  public val value: Any,
  public val highlighted: Boolean,
  public val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
  public override fun invoke(p1: Any, p2: Composer, p3: Int) {
    when (kind) {
      0 -> {
        val callback: Function1<Int, Unit> = value as Function1<Int, Unit>
        val booleanValue: Boolean = p1 as Boolean
        val composer: Composer = p2
        // When bits 1–2 of p3 are clear, the Boolean's change state is added: 4 if
        // composer.changed reports a change, else 2. For example, p3 = 0 with a changed value
        // gives dirty = 4.
        val dirty: Int = if ((p3 and 6) == 0) p3 or (if (composer.changed(booleanValue)) 4 else 2) else p3
        // (dirty and 0x13) equals 18 only when bits 1 and 4 are set and bit 0 is clear. For
        // example, dirty = 4 gives 0, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
          // Composer slots are matched by call order, so the sequence of rememberAsset,
          // TourHighlight and rememberedValue calls here must stay the same across recompositions.
          val addFundsState: TourImageState = rememberAsset(TourImageResources.AddFundsLocked, composer, 0)
          TourHighlight(
            addFundsState,
            i_2.d(-733997473, CardIconLambda(highlighted, callback, addFundsState, booleanValue, 0), composer),
            null,
            composer,
            56,
            4
          )
          // The click handler is only re-created when the callback changes.
          val callbackChanged: Boolean = composer.changedInstance(callback)
          var navigationAction: Any? = composer.rememberedValue()
          if (callbackChanged || navigationAction === Composer.Empty) {
            navigationAction = CallbackLambda(callback, 13)
            composer.updateRememberedValue(navigationAction)
          }
          // The enabled bit is shifted into place for FundsCard: dirty = 4 gives (4 shl 9) and
          // 0x1c00 = 0x800. This card is always drawn as not highlighted.
          FundsCard(
            R.drawable.service_card_add_money,
            R.string.fundsTile_addFundsCard,
            navigationAction as () -> Unit,
            booleanValue,
            false,
            composer,
            (dirty shl 9) and 0x1c00,
            16,
          )
          val savingsState: TourImageState = rememberAsset(TourImageResources.SavingsLocked, composer, 0)
          // The savings tile uses CardIconLambda kind 1, which reads the app flavor to choose its
          // icon.
          TourHighlight(
            savingsState,
            i_2.d(67897366, CardIconLambda(highlighted, callback, savingsState, booleanValue, 1), composer),
            null,
            composer,
            56,
            4
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val text: String = value as String
        p1 as ColumnScope
        val composer: Composer = p2
        // The body runs only if shouldExecute allows it. When bit 4 of p3 is set and bit 0 is
        // clear, its first argument is false.
        if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
          Column(
            Modifier.fillMaxWidth(),
            Arrangement.Center,
            Alignment.CenterHorizontally,
          ) {
            val textModifier: Modifier = Modifier.padding(horizontal = 16.dp)
            val color: Long
            // Each color source sits in its own replace group with a distinct key. Toggling
            // highlighted therefore swaps groups rather than reusing the other branch's slots.
            if (highlighted) {
              composer.startReplaceGroup(-915585655)
              color = L0_2.g(ThemeHolder.Companion, composer, false)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(-915519253)
              color = PaletteAccess.textColor(composer)
              composer.endReplaceGroup()
            }
            TextComponents.StyledText(text, textModifier, color, null, 0, 0, null, null, composer, 48, 1016)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
