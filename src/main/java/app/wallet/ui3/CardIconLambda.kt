/*
 * Draws one of two alert-icon FundsCard tiles, chosen by kind, as a two-argument composable
 * function. Both branches remember a TileClickAction built from highlighted, callback and state.
 * They then hand that action to FundsCard as its click handler, together with enabled and
 * highlighted.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.wallet.ui3

import androidx.compose.runtime.Composer
import app.config.AppFlavor
import app.config.LocalAppFlavor
import app.citysearch.shouldExecute
import com.alleria.R
import app.tour2.TourImageState

public class CardIconLambda(
  public val highlighted: Boolean,
  public val callback: Function1<Int, Unit>,
  public val state: TourImageState,
  public val enabled: Boolean,
  public val kind: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, i: Int) {
    // Kind 0 uses a fixed alert drawable and content description. Any other kind picks its
    // drawable from the app flavor, so one flavor gets a different icon.
    when (kind) {
      0 -> {
        // The low two bits of i and its lowest bit go to shouldExecute. When it returns false,
        // this branch calls skipToGroupEnd instead of drawing. For example, i = 2 passes false as
        // the first argument.
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
          val highlighted: Boolean = this.highlighted
          val changedValue: Boolean = composer.changed(highlighted)
          val callback: Function1<Int, Unit> = this.callback
          val changedValue_1: Boolean = changedValue or composer.changedInstance(callback)
          val state: TourImageState = this.state
          val invalid: Boolean = changedValue_1 or composer.changed(state)
          var onClick: Any? = composer.rememberedValue()
          // The click action is rebuilt only when highlighted, callback or state changed, or when
          // nothing is stored yet (Composer.Empty). Otherwise the stored action is reused, so
          // FundsCard gets the same object across recompositions.
          if (invalid || onClick === Composer.Empty) {
            // The last TileClickAction argument is 1 here and 0 in the other branch, so the two
            // tiles build distinct actions from the same inputs.
            onClick = TileClickAction(highlighted, callback, state, 1)
            composer.updateRememberedValue(onClick)
          }
          FundsCard(
            R.drawable.ic_default_alert,
            R.string.home_alertDialog_contentDescription,
            onClick as () -> Unit,
            enabled,
            highlighted,
            composer,
            0,
            0,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
          // Reading LocalAppFlavor ties this branch to the flavor provided above it in the
          // composition.
          val flavor: AppFlavor = composer.consume(LocalAppFlavor)
          val alertIconRes: Int = if (flavor == AppFlavor.UberProCard) 2131230987 else 2131231121
          val highlighted: Boolean = this.highlighted
          val changedValue: Boolean = composer.changed(highlighted)
          val callback: Function1<Int, Unit> = this.callback
          val changedValue_1: Boolean = changedValue or composer.changedInstance(callback)
          val state: TourImageState = this.state
          val invalid: Boolean = changedValue_1 or composer.changed(state)
          var onClick: Any? = composer.rememberedValue()
          if (invalid || onClick === Composer.Empty) {
            onClick = TileClickAction(highlighted, callback, state, 0)
            composer.updateRememberedValue(onClick)
          }
          FundsCard(
            alertIconRes,
            R.string.onboarding_routerAlert_toolbarIcon_accessibility,
            onClick as () -> Unit,
            enabled,
            highlighted,
            composer,
            0,
            0,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
