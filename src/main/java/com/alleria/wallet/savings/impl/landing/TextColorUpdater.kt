/*
 * Applied to an AnimatedTextView, this sets the text colour and then either animates to the new
 * text or shows the text plainly. It records the shown value in previousValue for the next call.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.compose.runtime.MutableState
import widget.AnimatedTextView
import graphics.ColorUtils
import kotlin.jvm.internal.Ref

class TextColorUpdater(
    val textColor: Int,
    val flagState: MutableState<Boolean>,
    val previousValue: Ref.IntRef,
    val targetValue: Int,
    val text: String,
    val animationColor: Long,
    val plainText: String,
    val viewState: SavingsLandingViewState,
) : (AnimatedTextView) -> Unit {
    override fun invoke(view: AnimatedTextView) {
        view.setTextColor(textColor)
        // The animation runs once per armed flag and only when the value has changed; it then
        // clears the flag and marks the view state stale.
        if (flagState.value && previousValue.element != targetValue) {
            view.setText(text)
            view.setAnimationTextColor(ColorUtils.fromLong(animationColor))
            view.setTextAnimated(plainText, true)
            flagState.value = false
            viewState.isStale = true
        } else {
            view.setText(plainText)
        }
        previousValue.element = targetValue
    }
}
