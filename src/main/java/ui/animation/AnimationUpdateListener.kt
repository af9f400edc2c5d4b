/*
 * Routes each animator frame to one of several targets chosen by a kind code, casting target to
 * the type that kind expects; a frame redraws or advances a layer, advances a card's fraction,
 * fades a view, or invalidates a parent view.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View
import app.cards.AddCardAction
import app.effects.ConfirmationEffect
import app.timefilter.ContextHelper
import app.transfer.RunTransferContinuation

/**
 * Forwards animator updates to [target]; [kind] selects how the target is updated.
 */
internal class AnimationUpdateListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The view argument is ignored; this constructor fixes kind to 3.
     */
    constructor(target: ContextHelper, view: View) : this(target, 3)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                target as DetailsAction
                // Mode 2 redraws the whole target; otherwise the layer's progress follows the
                // animator, and a null layer skips the frame.
                if (target.updateMode == 2) {
                    target.invalidateSelf()
                } else {
                    target.layer?.setProgress(target.animator.currentValue())
                }
            }

            1 -> {
                target as AddCardAction
                target.state.setFraction(animation.animatedFraction)
                target.update()
                target.invalidate()
            }

            2 -> {
                target as ConfirmationEffect
                val alpha = animation.animatedValue as Float
                target.view.setAlpha(alpha)
            }

            else -> {
                target as ContextHelper
                (
                    ((target.delegate as RunTransferContinuation).view.parent) as View
                ).invalidate()
            }
        }
    }
}
