package widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can show a new text flashed in [setAnimationTextColor]'s colour, fading back to
 * its own text colour (the savings and EBT landing balances use it through TextColorUpdater).
 */
class AnimatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    @ColorInt
    private var animationTextColor: Int = currentTextColor
    private var animator: ValueAnimator? = null

    fun setAnimationTextColor(@ColorInt color: Int) {
        animationTextColor = color
    }

    /** Shows [text]; with [animate] it appears in the animation colour and fades to the text colour. */
    fun animateText(text: String, animate: Boolean) {
        animator?.takeIf { it.isRunning }?.end()
        val restingColor = currentTextColor
        setText(text)
        if (!animate) return
        animator = ValueAnimator.ofObject(ArgbEvaluator(), animationTextColor, restingColor).apply {
            duration = 600L
            addUpdateListener { setTextColor(it.animatedValue as Int) }
            start()
        }
    }

    /** The same as [animateText] (the savings landing's name for it). */
    fun setTextAnimated(text: String, animate: Boolean) = animateText(text, animate)

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
