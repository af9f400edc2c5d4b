/*
 * Binds a balance row view. It sets the text colour and then shows the balance directly, or it
 * starts from animatedText and animates to text when animation is on and the balance changed.
 */
package app.wallet.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.core.BalanceRowView

class BalanceRowBinder(
  private val textColor: Int,
  private val animate: Boolean,
  private val viewState: WalletBalanceRowViewState,
  private val animatedText: String,
  private val animationColor: Color,
  private val text: String,
  private val onAnimationEnd: () -> Unit,
) : (BalanceRowView) -> Unit {
  override fun invoke(view: BalanceRowView) {
    view.setTextColor(textColor)
    // BigDecimal != compares with equals, which checks scale, so 1.0 and 1.00 count as a change.
    if (animate && viewState.previousBalance != viewState.currentBalance) {
      view.setText(animatedText)
      view.setAnimationTextColor(animationColor.toArgb())
      view.animateToText(text, true)
      onAnimationEnd()
    } else {
      view.setText(text)
    }
  }
}
