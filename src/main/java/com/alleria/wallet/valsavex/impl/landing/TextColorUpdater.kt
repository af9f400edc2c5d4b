/*
 * Sets an AnimatedTextView's color and text. While enabledState is true, it animates once from
 * widthToMeter to updatedText, unless colorHolder already equals a non-null enabledImmediate. It
 * then records enabledImmediate in colorHolder.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.jvm.internal.Ref
import widget.AnimatedTextView

class TextColorUpdater(
  private val textColor: Int,
  private val enabledState: MutableState<Boolean>,
  private val colorHolder: Ref.IntRef,
  private val enabledImmediate: Int?,
  private val widthToMeter: String,
  private val enabledAnimated: Color,
  private val updatedText: String,
  private val holder: ValsaVexLandingViewState,
  private val onChanged: () -> Unit
) : Function1<AnimatedTextView, Unit> {

  override fun invoke(view: AnimatedTextView) {
    view.setTextColor(textColor)
    if (enabledState.value) {
      val existing = colorHolder.element
      // A null enabledImmediate never matches, so an enabled call with null always animates.
      if (enabledImmediate != null && existing == enabledImmediate) {
        view.setText(updatedText)
      } else {
        view.setText(widthToMeter)
        view.setAnimationTextColor(enabledAnimated.toArgb())
        view.animateText(updatedText, true)
        // Clearing the flag makes later calls set updatedText directly, without animation.
        enabledState.value = false
        holder.isStale = true
        onChanged()
      }
    } else {
      view.setText(updatedText)
    }
    // This is stored after the comparison, so the next call compares against this value.
    if (enabledImmediate != null) colorHolder.element = enabledImmediate
  }
}
