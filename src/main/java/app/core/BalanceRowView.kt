package app.core

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The wallet balance row's text view: shows the balance text and, when the balance changed,
 * moves to the new text with a colour animation from [setAnimationTextColor]'s colour back to the
 * text colour.
 */
class BalanceRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var animationTextColor: Int = currentTextColor
    private var animator: ValueAnimator? = null

    /** The colour the text starts from when it animates to a new value. */
    fun setAnimationTextColor(color: Int) {
        animationTextColor = color
    }

    /** Shows [text]; with [animate] its colour runs from the animation colour to the text colour. */
    fun animateToText(text: String, animate: Boolean) {
        animator?.takeIf { it.isRunning }?.end()
        val targetColor = currentTextColor
        setText(text)
        if (!animate) return
        animator = ValueAnimator.ofObject(ArgbEvaluator(), animationTextColor, targetColor).apply {
            duration = ANIMATION_MILLIS
            addUpdateListener { setTextColor(it.animatedValue as Int) }
            start()
        }
    }

    private companion object {
        const val ANIMATION_MILLIS = 600L
    }
}
